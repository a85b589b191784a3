package com.qualerex.machinestatu.fengjisystem.pakageUtil;

public class CRC16Util {
    /**
     * CRC-16/XMODEM: polynomial 0x1021, initial value 0, no reflection, no final xor.
     */
    public static int GetCrc16(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            // The mask stops negative bytes from sign-extending into the high bits.
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        // Shifts run past bit 15, so only the low 16 bits are kept. An empty array gives 0.
        return crc & 0xffff;
    }
}
