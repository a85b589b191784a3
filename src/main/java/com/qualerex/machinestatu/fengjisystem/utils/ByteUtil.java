/*
 * Converts between byte arrays and hex strings through Hex2ByteUtil, giving upper-case hex on
 * output.
 */
package com.qualerex.machinestatu.fengjisystem.utils;

public class ByteUtil {
    public static String Bytes2HexString(byte[] bytes) {
        return Hex2ByteUtil.bytesToHexString(bytes).toUpperCase();
    }

    public static byte[] HexString2Bytes(String hexString) {
        return Hex2ByteUtil.hexStringToBytes(hexString);
    }
}
