/*
 * Builds hex-string command packets for the device from lists of ControlModel entries. makePckage
 * writes a fixed header, a per-packet counter from getMsgMark, a request marker and an operation
 * code. It then appends one segment per model, produced by makeFunTionString, which routes reads
 * to makeRead and both sets and alarms to makeSet. Each segment is a one-byte length (value bytes
 * plus 3), the function ID passed through StringUtil.changePosition, and the value bytes. The
 * counter msgMak is static, so every packet built in the process draws from it.
 */
package com.qualerex.machinestatu.fengjisystem.pakageUtil;

import android.util.Log;

import com.qualerex.machinestatu.fengjisystem.byteModel.ControlModel;
import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;

import java.util.List;

/*
* 用于读/设置 数据包的组装
**/
public class BytePackageUtil {

    private static final String TAG = BytePackageUtil.class.getSimpleName();
    /**
     * Fixed prefix placed at the start of every packet, before the message counter.
     */
    private static String firstPark = "010100000000FF";
    /**
     * Counter behind getMsgMark; it is incremented before each use, so the first packet carries 1.
     */
    private static int msgMak = 0;
    private static String requestMarkStatue = "8001";

    private static String askMark = "";
    /**
     * Appended right after the operation code in every packet, before the first segment.
     */
    private static String  responMark = "FF" ;


    /***
     * 小端模式
     * 取出int的高低位
     * @param value
     * @return
     */
    public static byte[] intToByteArray(Long value, int size) {
        // Splits value into size bytes, least significant first: 1000 (0x03E8) with size 2 gives
        // {0xE8, 0x03}. Bits above size*8 are dropped, and size 0 yields null.
        byte[] b = null;
        if (size == 0) {
            return null;
        } else {
            b = new byte[size];
            for (int offset = 0; offset < size; offset++) {
                if (offset == 0) {
                    b[offset] =(byte) (value & 0xFF);
                } else {
                    // Byte n takes bits 8n to 8n+7 of the value; the offset 0 branch is the same
                    // expression with no shift.
                    b[offset] = (byte) ((value >> offset * 8) & 0xFF);
                }

            }
        }
        return b;
    }

    /**
     * Prints three sample little-endian conversions through Hex2ByteUtil for checking by hand.
     */
    public static void main(String[] args) {
        System.out.println(Hex2ByteUtil.bytesToHexString(intToByteArray(1000L, 2)));
        System.out.println(Hex2ByteUtil.bytesToHexString(intToByteArray(9L, 2)));

        System.out.println(Hex2ByteUtil.bytesToHexString(intToByteArray(458962148L, 4)));
    }


    /***
     * 如果成功就返回组包好的进行返回
     *
     * @param model
     * @param mark  "READ"、"SET" 或 "ALARM"
     * @return
     */
    private static String makeFunTionString(ControlModel model, String mark) {
        // SET and ALARM share makeSet, so an alarm segment is built exactly like a set segment.
        // Any other mark, or a null argument, gives null, which makePckage logs and skips.
        String result = null;
        if (model == null || mark == null) {
            Log.d(TAG, "makeFunTionString: model == null || mark == null");
            return null;
        }
        if (mark.equals("READ")) {
            result = makeRead(model);
        } else if (mark.equals("SET") || mark.equals("ALARM")) {
            result = makeSet(model);
        } else {
            Log.e(TAG, "未知组包标志，不是read或set：" + mark);
            result = null;
        }
        return result;
    }

    /***
     * 组装进行读的指令包位数
     *
     * @param model
     * @return 返回组好的包，或者null
     */
    private static String makeRead(ControlModel model) {
        // A read segment carries no real value: its value field is functionValueLength bytes of
        // zeros. For length 2 the result is "05", then the converted ID, then "0000". A null ID or
        // a zero length gives null.
        String result = null;
        String functionID = model.getFunctionID();
        if (functionID == null) {
            System.err.println(model.getFunctionName() + "功能id为null");
            return null;
        }
        int functionValueLength = model.getFunctionValueLength();
        if (functionValueLength == 0) {
            Log.e(TAG, model.getFunctionName() + "值字节长度为0");
            return null;
        }
        //内容值字节长度+功能id长度2+操作标志长度1
        String sumLengthHex = String.format("%02x", functionValueLength + 2 + 1);
        result = sumLengthHex.toUpperCase() + StringUtil.changePosition(functionID)
                + makeReadValue(functionValueLength);
        return result;
    }

    private static String makeReadValue(int length) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            stringBuilder.append("00");
        }
        return stringBuilder.toString();
    }


    /***
     * 组装最终字符的地方
     *
     * @param model
     * @return
     */
    private static String makeSet(ControlModel model) {
        // Picks one of two encodings by the description suffix. Descriptions ending in 设置 or 设定
        // are treated as integers, written as valueLength little-endian bytes. Every other
        // description is treated as a one-byte 0/1 switch value.
        String result;
        String value = model.getValue();
        if (value == null || value.equals("")) {
            Log.e(TAG, model.getFunctionName() + "值 为null");
            return null;
        }
        int valueLength = model.getFunctionValueLength();
        String funtionDesc = model.getFuntionDesc();
        //对于 设置的 控件发送
        if (funtionDesc.endsWith("设置") || funtionDesc.endsWith("设定")) {
            //用于设置整型的数据包的发送
            long fanwei = jiSuanFanWei(valueLength);
            // jiSuanFanWei returns 0 for 8 or more bytes, because the doubling passes 2^63 and
            // wraps; this check rejects those lengths.
            if (fanwei == 0) {
                System.err.println(model.getFunctionName() + "值长度的字节有问题，不应该等于0");
                return null;
            }
            try {
                //传入的值进行范围比较
                Log.d(TAG, "makeSet: " + value);
                long setValue = Long.parseLong(value);
                // The accepted range is 0 to fanwei-1, e.g. 0..65535 for 2 value bytes. "1000"
                // with 2 bytes passes and is sent as bytes E8 03 after the length byte and ID.
                if (setValue >= fanwei || setValue < 0) {
                    Log.e(TAG, model.getFunctionName() + "设置的值，超过长度字节的要求范围：" + setValue);
                    return null;
                }
                // With valueLength 0, fanwei is 1, so only 0 gets here; intToByteArray then
                // returns null for size 0, which lands in the else branch.
                byte[] bytes = intToByteArray(setValue, valueLength);
                if (bytes != null) {
                    String sumLengthHex = String.format("%02x", valueLength + 2 + 1);
                    result = sumLengthHex.toUpperCase() + StringUtil.changePosition(model.getFunctionID())
                            + Hex2ByteUtil.bytesToHexString(bytes);
                    return result;
                } else {
                    Log.e(TAG, model.getFunctionName() + "进行高低位转换组byte[]数组是为null");
                    return null;
                }
            } catch (Exception e) {
                // Any parse failure, such as non-numeric text or a number past the long range,
                // returns null instead of propagating.
                Log.e(TAG, model.getFunctionName() + "在进行整形值转化时出现异常：" + e.getMessage());
                return null;
            }
        } else {//这边是 进行 set 操作时，对于按钮的0 1 的传输进行。
            //这边进行 按钮的 设置
            StringBuilder stringBuilder = new StringBuilder();
            // The length byte uses valueLength, while the payload appended below is always a
            // single byte.
            String sumLengthHex = String.format("%02x", valueLength + 2 + 1);
            stringBuilder.append(sumLengthHex.toUpperCase() + StringUtil.changePosition(model.getFunctionID()));
            // "0" and "1" are padded to "00" and "01"; the two-digit forms are used as they are.
            if (value.equals("0")) {
                stringBuilder.append("0" + value);
            } else if (value.equals("00")) {
                stringBuilder.append(value);
            } else if (value.equals("1")) {
                stringBuilder.append("0" + value);
            } else if (value.equals("01")) {
                stringBuilder.append( value);
            } else {
                try {
                    Log.e(TAG, model.getFunctionName() + "按钮进行set操作时value不在0/1范围 " + value);
                    // Other numeric values above 1 are sent as "01". Numeric values of 1 or less
                    // written some other way, such as "-1" or "001", give null, as does
                    // non-numeric text.
                    long l = Long.parseLong(value);
                    if (l <= 1) {
                        return null;
                    }
                    stringBuilder.append("01");
                } catch (Exception e) {
                    Log.e(TAG, model.getFunctionName() + "按钮进行set操作时value不在0/1范围，且不能转化为整型： " + value);
                    return null;
                }
            }
            result=stringBuilder.toString();
        }
        return result;
    }


    /***
     * 依照字节长度来计算 数字的范围
     *
     * @param byteLength
     * @return 2的(字节长度*8)次方，溢出时返回 0
     */
    private static long jiSuanFanWei(int byteLength) {
        // Doubles a long byteLength*8 times: 1 byte gives 256, 4 bytes give 4294967296 and 0 bytes
        // give 1. From 8 bytes on, the 64th doubling wraps the value to 0 and it stays 0.
        long result = 1;
        int i = byteLength * 8;
        for (int j = 0; j < i; j++) {
            result *= 2;
        }

        return result;
    }


    /**
     * The header order is prefix, counter, request marker, operation code (02 READ, 03 SET, 01
     * ALARM), then responMark. The counter is consumed before mark is checked, so an unknown mark
     * still advances it before returning null. Models whose segment fails are logged and left out,
     * so a packet can end with the header alone.
     */
    public static String makePckage(List<ControlModel> modelList, String mark) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(firstPark + getMsgMark() + requestMarkStatue);
        if (mark.equals("READ")) {
            stringBuilder.append("02");
        } else if (mark.equals("SET")) {
            stringBuilder.append("03");
        } else if (mark.equals("ALARM")) {
            stringBuilder.append("01");
        } else {
            return null;
        }
        stringBuilder.append(responMark);
        String funTionString;
        for (ControlModel model : modelList) {
            funTionString = makeFunTionString(model, mark);
            if (funTionString != null) {
                stringBuilder.append(funTionString);
            } else {
                Log.e(TAG, model.getFunctionName() + "set组包时出错");
            }
        }
        String result = stringBuilder.toString();
        if (result.trim().equals("")) {
            Log.e(TAG, "所组的set指令包是空的，无法发送");
            result = null;
        }
        return result;
    }

    private static String getMsgMark() {
        return Hex2ByteUtil.bytesToHexString(Hex2ByteUtil.intToBytes(++msgMak));
    }


    /**
     * Concatenates only the READ segments, with no header, counter or operation code, and logs
     * when none were produced.
     */
    public void read(List<ControlModel> modelList) {
        StringBuilder stringBuilder = new StringBuilder();
        String funTionString;
        for (ControlModel model : modelList) {
            funTionString = makeFunTionString(model, "READ");
            if (funTionString != null) {
                stringBuilder.append(funTionString);
            } else {
                Log.e(TAG, model.getFunctionName() + "set组包时出错");
            }
        }
        String result = stringBuilder.toString();
        if (result.trim().equals("")) {
            Log.e(TAG, "所组的read指令包是空的，无法发送");
        }
    }


}
