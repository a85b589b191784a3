/*
 * Converts between byte arrays and hex strings, and packs 16-bit values low byte first, the order
 * Make_ParseBytePackageUtil uses for the CRC.
 */
package com.qualerex.machinestatu.fengjisystem.utils;

import com.zenbero.jx.protocol.CommonUtil;

public class Hex2ByteUtil {
    /**
     * Lower-case hex, two digits a byte.
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder builder = new StringBuilder();
        for (byte b : src) {
            // b & 0xff turns -1 into 255, printed as ff.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    public static String bytesToHexString(Byte[] src) {
        byte[] bytes = new byte[src.length];
        for (int i = 0; i < src.length; i++) {
            bytes[i] = src[i];
        }
        return bytesToHexString(bytes);
    }

    /**
     * Either case; two hex digits a byte.
     */
    public static byte[] hexStringToBytes(String hexString) {
        // An odd length drops the last digit: "abc" gives one byte, 0xab.
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Values above 7f wrap to negative bytes: "ff" gives -1.
            bytes[i] = (byte) Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static byte[] hexString2Bytes(String hexString) {
        return hexStringToBytes(hexString);
    }

    /**
     * The low 16 bits, low byte first: 9 gives 09 00.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value & 0xff), (byte) ((value >> 8) & 0xff)};
    }

    /**
     * Two bytes from offset, low byte first, unsigned.
     */
    public static int bytesToInt(byte[] src, int offset) {
        // src[offset + 1] is the high byte: 34 12 gives 0x1234.
        return (src[offset] & 0xff) | ((src[offset + 1] & 0xff) << 8);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        return CommonUtil.concat(a, b);
    }
}
