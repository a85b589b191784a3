/*
 * Reorders the bytes of a function packet received from the server. getRealData keeps byte 0,
 * swaps bytes 1 and 2 (the function ID) and reverses every byte after index 2, joining the pieces
 * with concat. main traces 07 3A 04 D2 04 00 00 to 07 04 3A 00 00 04 D2.
 */
package com.qualerex.machinestatu.fengjisystem.pakageUtil;

import com.qualerex.machinestatu.fengjisystem.utils.Hex2ByteUtil;

import java.util.Arrays;

/*
* 对于服务器返回的功能函数包进行操作
**/
public class FuntionParkParseUtil {
    public static void main(String[] args) {
        byte[] bytes = Hex2ByteUtil.hexStringToBytes("073A04D2040000");
        getRealData(bytes);
    }

    // 单个byte[]颠倒顺序
    private static byte[] byteChangePosition(byte[] array) {
        byte[] bytes = null;
        // A one-element array gives null instead of a copy; a longer array gives a new, reversed
        // array.
        int i = array.length - 1;
        if (i == 0) {
            return null;
        } else {
            bytes = new byte[array.length];
            for (int j = 0; j <= i; j++) {
                bytes[j] = array[i - j];
            }
        }
        return bytes;
    }


    /***
     * 这边进行 功能码的获取
     *
     * @param data
     * @return
     */
    public static byte[] getRealData(byte[] data) {
        //开始解析
        int length = data.length;
        byte[] result = null;
        // Inputs of 4 bytes or fewer only get the ID swap, done in place on the caller's array,
        // and fewer than 3 bytes throw ArrayIndexOutOfBoundsException. Longer inputs are copied
        // first, so the caller's array is untouched.
        if (length <= 4) {
            result = changefunTionId(data);
        } else {
            //把前3位放在一块进行操作
            byte[] front = new byte[3];
            System.arraycopy(data, 0, front, 0, front.length);
            byte[] front_changePosition = changefunTionId(front);
            byte[] behind = new byte[length - 3];
            System.arraycopy(data, 3, behind, 0, behind.length);
            byte[] behind_changePosition = byteChangePosition(behind);
            result = concat(front_changePosition, behind_changePosition);
        }
        return result;
    }

    //功能id调顺序
    private static byte[] changefunTionId(byte[] data) {
        byte temp = data[1];
        data[1] = data[2];
        data[2] = temp;
        return data;
    }

    /***
     * 两个byte[] 数组进行合并
     * @param a
     * @param b
     * @return
     */
    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c;
        // When either side is null or empty, the other array itself is returned, not a copy.
        if (a == null || a.length == 0) {
            c = b;
        } else if (b == null || b.length == 0) {
            c = a;
        } else {
            c = Arrays.copyOf(a, a.length + b.length);
            System.arraycopy(b, 0, c, a.length, b.length);
        }
        return c;
    }
}
