/*
 * Maps a one-byte response error code to its message text.
 */
package com.qualerex.machinestatu.fengjisystem.pakageUtil;

import java.util.HashMap;
import java.util.Map;

public class ResponErrorUtil {
    /**
     * Builds a fresh map on each call and scans it for a key equal to code, returning that message
     * or an empty string when none matches; for example, 0x04 yields the CRC-check message and
     * 0x05 yields an empty string.
     */
    public static String findError(Byte code){

        String errorString = "";
        Map<Byte,String> errorMap = getErrorMap();
        for(Map.Entry<Byte,String> entry:errorMap.entrySet())
        {
            if(entry.getKey() == code){
                errorString = entry.getValue();
                break;
            }

        }
        return  errorString;
    }
    /**
     * 获取所有错误
     *
     * @return 错误的map数据
     */
    private  static Map<Byte, String> getErrorMap() {
        Map<Byte, String> map = new HashMap<>();
        map.put((byte) 0x01, "命令被有条件执行");
        map.put((byte) 0x02, "命令编号错");
        map.put((byte) 0x03, "长度错");
        map.put((byte) 0x04, "CRC校验错");
        map.put((byte) 0xfe, "其他错");
        map.put((byte) 0xff, "命令");
        return map;
    }
}
