/*
 * Swaps the two-character halves of a four-character string and upper-cases the result, so "a1b2"
 * becomes "B2A1".
 */
package com.qualerex.machinestatu.fengjisystem.pakageUtil;

public class StringUtil {
    public static String  changePosition(String data){

        String result = null;
        // Null, or any length other than four, returns null.
        if(data == null){
            return  result;
        }else if((data.length()) != 4) {
            return result;
        }

        String before = data.substring(0, 2).toUpperCase();
        String after = data.substring(2, 4).toUpperCase();

        result = after + before;

        return  result;

    }
}
