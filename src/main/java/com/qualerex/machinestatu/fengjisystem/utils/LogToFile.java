/*
 * Each e call opens the file in append mode, writes one line with a millisecond timestamp and
 * closes it; the class lock keeps lines from different threads whole.
 */
package com.qualerex.machinestatu.fengjisystem.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends timed lines to log.txt in the app's files folder once init has named it.
 */
public class LogToFile {
    private static File logFile;

    public static void init(Context context) {
        logFile = new File(context.getFilesDir(), "log.txt");
    }

    public static synchronized void e(String tag, String msg) {
        if (logFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " E/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A failed write loses only that line; the caller sees no error, just a printed stack
            // trace.
            e.printStackTrace();
        }
    }
}
