package com.qualerex.machinestatu.fengjisystem.utils;

public class ItegerUtil {
    /**
     * An integer or a decimal, such as "12", "-3" or "2.5".
     */
    public static boolean isNumber(String str) {
        // Null throws. "+1", "1." and ".5" do not match.
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * A number with a fraction part, such as "2.5"; "12" is not.
     */
    public static boolean isDouble(String str) {
        return str.matches("-?\\d+\\.\\d+");
    }
}
