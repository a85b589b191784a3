package com.qualerex.machinestatu.fengjisystem.pakageUtil;

import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModel;
import com.qualerex.machinestatu.fengjisystem.fragmentPager.alarm.AlarmBytePackage;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;

import java.util.List;

public class Make_ParseBytePackageUtil {
    /**
     * The fields of a reply as hex strings, or null (see AlarmBytePackage.paserPackage).
     */
    public static List<String> paserPackage(byte[] bytes) {
        return AlarmBytePackage.paserPackage(bytes);
    }

    /**
     * A whole frame for the models: BytePackageUtil's payload, its CRC low byte first, escapes and
     * the 7E markers, as upper-case hex.
     */
    public static String makePackage(List<ControlModel> modelList, String mark) {
        byte[] bytes = Hex2ByteUtil.hexString2Bytes(BytePackageUtil.makePckage(modelList, mark));
        // The CRC covers the payload before escaping and is appended low byte first.
        byte[] crc = Hex2ByteUtil.intToBytes(CRC16Util.GetCrc16(bytes));
        // Escaping runs after the CRC is appended, so CRC bytes are escaped too.
        return Hex2ByteUtil.bytesToHexString(DataZhuanYiUtil.addZhuanYiByteData(Hex2ByteUtil.concat(bytes, crc))).toUpperCase();
    }
}
