package com.qualerex.machinestatu.fengjisystem.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppInfoUtil {
    /**
     * The manifest's versionName.
     */
    public static String getAppVersion(Context context) {
        // Null if the manifest sets no versionName.
        return getPackageInfo(context).versionName;
    }

    /**
     * When the package was last installed or updated, as yyyy-MM-dd HH:mm:ss.
     */
    public static String getLastUpdateTime(Context context) {
        long time = getPackageInfo(context).lastUpdateTime;
        // Locale.US keeps the digits ASCII whatever the device language is. The time is in the
        // device's default zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app always finds its own package.
            throw new IllegalStateException(e);
        }
    }
}
