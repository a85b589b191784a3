/*
 * Application subclass that adds nothing to the default startup.
 */
package com.qualerex.machinestatu.fengjisystem.activity;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }


}
