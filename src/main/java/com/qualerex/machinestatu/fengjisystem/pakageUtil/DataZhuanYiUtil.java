/*
 * Frames byte packets with 0x7E at both ends and escapes payload bytes so that 0x7E never appears
 * inside a frame: 0x5E becomes 5E 5D and 0x7E becomes 5E 7D. addZhuanYiByteData applies the
 * escaping and adds the flags. deleteZhuanYiByteData strips the end bytes and reverses the
 * escaping, and isCompleteData checks a buffer for the two flags first. Both converters return
 * boxed Byte arrays through listToByteArray. responseDevType separately reads a device type code
 * from the tail of a hex string.
 */
package com.qualerex.machinestatu.fengjisystem.pakageUtil;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataZhuanYiUtil {
    /**
     * Frame flag, and also a byte that must be escaped inside a frame.
     */
    private static byte start_end_target = 0x7e;
    /**
     * Escape prefix: followed by 0x5D it stands for itself, followed by 0x7D for the frame flag.
     */
    private static byte change_target = 0x5e;
    private static byte change_target1 = 0x5d;
    private static byte change_target2 = 0x7d;


    //接受到的数据 去转义
    public static Byte[] deleteZhuanYiByteData(byte[] data) {
        // Skips index 0 and the last index without checking that they are 0x7E, so isCompleteData
        // should be run first. Example: 7E 01 5E 7D 02 7E gives 01 7E 02. Input shorter than 3
        // bytes yields an empty array.
        List<Byte> temp = new ArrayList<>();
        //把开头结尾去掉
        for (int i = 1; i < data.length - 1; i++) {
            if (data[i] == change_target) {
                // An escape byte directly before the closing flag has no partner byte, so it
                // throws a RuntimeException.
                if(i==data.length-2){
                    throw new RuntimeException("数据包异常,有可能是转义数据，但已经到最后一位了");
                }
                // An escape byte followed by any other byte is dropped, and that next byte is
                // handled on its own in the next iteration.
                if (data[i + 1] == change_target1) {
                    //是替换的数据
                    i++;
                    temp.add(change_target);
                } else if (data[i + 1] == change_target2) {
                    i++;
                    temp.add(start_end_target);
                    //是替换的数据
                }
            } else {
                temp.add(data[i]);
            }
        }
        return listToByteArray(temp);

    }

    public static Byte[] addZhuanYiByteData(byte[] data) {
        List<Byte> temp = new ArrayList<>();
        // Escaping runs before the flags are added, so the outer 0x7E bytes stay unescaped.
        // Example: 01 7E 5E becomes 7E 01 5E 7D 5E 5D 7E.
        for (int i = 0; i < data.length; i++) {
            if (data[i] == change_target) {
                temp.add(change_target);
                temp.add(change_target1);
                //是替换的数据
            } else if (data[i] == start_end_target) {
                temp.add(change_target);
                temp.add(change_target2);
            } else {
                temp.add(data[i]);
            }
        }
        //添加 首尾 标志
        temp.add(0, start_end_target);
        temp.add(start_end_target);
        return listToByteArray(temp);
    }

    //判断是否是完整的数据包
    public static boolean isCompleteData(byte[] data) {
        boolean result = false;
        // Needs at least 2 bytes with 0x7E first and last; only those two end bytes are examined.
        if (data.length > 1) {
            byte head = data[0];
            byte last = data[data.length - 1];
            if(head==start_end_target&&last==start_end_target){
                result=true;
            }
        }

        return result;
    }

    public static Byte[] listToByteArray(List<Byte> list) {
        int size = list.size();
        // The elements stay boxed Byte; callers that need a byte[] must unbox them.
        return list.toArray(new Byte[size]);
    }

    public static int responseDevType(String str){
        // Reads hex text by counting two-character fields back from the end, so str must have at
        // least 12 characters or substring throws. Matching is case-insensitive: 24 gives 1, E2
        // gives 2, 1F gives 3, FF gives 0, 1A gives 5, 06 gives 7, FD gives 9, FE gives 8, FB
        // gives 251 and FC gives 252. Anything else gives -1.
        int status = -1;

        // Only strings longer than 44 characters get this first check: fc at 20 characters from
        // the end and 04 at 18, with the type code at 16. If that does not match, the same tail
        // check used for shorter strings follows.
        if(str.length()>44){
            Log.e("==发送数据===","tsetset1111111");
            String msgMark = str.substring(str.length()-20, str.length() - 18);
            String requestMarkStatue = str.substring(str.length()-18, str.length() - 16);
            if("fc".equalsIgnoreCase(msgMark)&&"04".equalsIgnoreCase(requestMarkStatue)){
                Log.e("==发送数据===","test222222222222222222");
                String deviceType = str.substring(str.length()-16, str.length() - 14);
                if("24".equalsIgnoreCase(deviceType)){
                    return 1;
                }else if("E2".equalsIgnoreCase(deviceType)){
                    return 2;
                }else if("1F".equalsIgnoreCase(deviceType)){
                    return 3;
                }else if("FF".equalsIgnoreCase(deviceType)){
                    return 0;
                }else if("1a".equalsIgnoreCase(deviceType)){
                    return 5;
                }else if("06".equalsIgnoreCase(deviceType)){
                    return 7;
                }else if("FD".equalsIgnoreCase(deviceType)){
                    return 9;
                }else if("FE".equalsIgnoreCase(deviceType)){
                    return 8;
                }else if("FB".equalsIgnoreCase(deviceType)){
                    return 251;
                }else if("FC".equalsIgnoreCase(deviceType)){
                    return 252;
                }
            }
            Log.e("==发送数据===","test222222222222222222");
            msgMark = str.substring(str.length()-12, str.length() - 10);
            requestMarkStatue = str.substring(str.length()-10, str.length() - 8);
            // Tail check: 02 at 12 characters from the end and 01 at 10, with the type code at 8.
            // Example: a string ending in 020124 followed by six more characters returns 1.
            if("02".equalsIgnoreCase(msgMark)&&"01".equalsIgnoreCase(requestMarkStatue)){
                String deviceType = str.substring(str.length()-8, str.length() - 6);
                if("24".equalsIgnoreCase(deviceType)){
                    return 1;
                }else if("E2".equalsIgnoreCase(deviceType)){
                    return 2;
                }else if("1F".equalsIgnoreCase(deviceType)){
                    return 3;
                }else if("FF".equalsIgnoreCase(deviceType)){
                    return 0;
                }else if("1a".equalsIgnoreCase(deviceType)){
                    return 5;
                }else if("06".equalsIgnoreCase(deviceType)){
                    return 7;
                }else if("FD".equalsIgnoreCase(deviceType)){
                    return 9;
                }else if("FE".equalsIgnoreCase(deviceType)){
                    return 8;
                }else if("FB".equalsIgnoreCase(deviceType)){
                    return 251;
                }else if("FC".equalsIgnoreCase(deviceType)){
                    return 252;
                }
            }
        }else{
            Log.e("==发送数据===","tsetset22222222");
            String msgMark = str.substring(str.length()-12, str.length() - 10);
            String requestMarkStatue = str.substring(str.length()-10, str.length() - 8);
            if("02".equalsIgnoreCase(msgMark)&&"01".equalsIgnoreCase(requestMarkStatue)){
                String deviceType = str.substring(str.length()-8, str.length() - 6);
                if("24".equalsIgnoreCase(deviceType)){
                    return 1;
                }else if("E2".equalsIgnoreCase(deviceType)){
                    return 2;
                }else if("1F".equalsIgnoreCase(deviceType)){
                    return 3;
                }else if("FF".equalsIgnoreCase(deviceType)){
                    return 0;
                }else if("1a".equalsIgnoreCase(deviceType)){
                    return 5;
                }else if("06".equalsIgnoreCase(deviceType)){
                    return 7;
                }else if("FD".equalsIgnoreCase(deviceType)){
                    return 9;
                }else if("FE".equalsIgnoreCase(deviceType)){
                    return 8;
                }else if("FB".equalsIgnoreCase(deviceType)){
                    return 251;
                }else if("FC".equalsIgnoreCase(deviceType)){
                    return 252;
                }
            }
        }
        return status;
    }


}
