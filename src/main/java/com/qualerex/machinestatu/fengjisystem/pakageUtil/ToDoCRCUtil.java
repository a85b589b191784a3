/*
 * Verifies the trailing two-byte check value of a received frame and returns the frame without it.
 */
package com.qualerex.machinestatu.fengjisystem.pakageUtil;

import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;

public class ToDoCRCUtil {
    /**
     * Computes CRC16Util.GetCrc16 over all but the last two bytes and compares it with
     * Hex2ByteUtil.bytesToInt of those two bytes; on a mismatch it returns null. Example: a 6-byte
     * input gives back bytes 0–3.
     */
    public static byte[] afterRecivedDataDoCRC(Byte[] data)  {
        byte[] change = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            change[i] = data[i];
        }
        byte[] newData = new byte[data.length - 2];
        byte[] jiaoYanData = new byte[2];
        System.arraycopy(change, 0, newData, 0, newData.length);
        System.arraycopy(change, data.length - 2, jiaoYanData, 0, jiaoYanData.length);
        int getCrc16 = CRC16Util.GetCrc16(newData);

        int bytesToInt = Hex2ByteUtil.bytesToInt(jiaoYanData,0);
        if (getCrc16 != bytesToInt) {
             newData =null;
        }

        return newData;
    }
}
