package com.qualerex.machinestatu.fengjisystem.pakageUtil;

public class DateByteChang {
    /**
     * The payload of a received frame: escapes undone, the 7E markers and the 2 CRC bytes dropped.
     */
    public static byte[] changeRecetiveByteData(byte[] data) {
        Byte[] payload = DataZhuanYiUtil.deleteZhuanYiByteData(data);
        // The CRC is the last two bytes, so only they are cut. The CRC is not checked here.
        byte[] result = new byte[payload.length - 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = payload[i];
        }
        return result;
    }
}
