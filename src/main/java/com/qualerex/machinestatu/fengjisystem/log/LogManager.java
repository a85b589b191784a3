/*
 * Forwards error messages to Android's Log.e under the given tag.
 */
package com.qualerex.machinestatu.fengjisystem.log;

import android.util.Log;

public class LogManager {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
