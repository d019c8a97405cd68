/*
 * Stores the Application in a static field that stays null until onCreate runs. It hands the
 * Application to AppProxy as the shared context, then registers InnerSofReceiver and runs
 * StartupInit.
 */
package com.vallelia.cleaner;

import android.app.Application;

import com.kunyu.lib.app_proxy.app.AppProxy;

import app.receiver.InnerSofReceiver;
import app.tabs.StartupInit;

public class IDOApp extends Application {
    private static IDOApp instance;

    public static IDOApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppProxy.setContext(this);
        InnerSofReceiver.register(this);
        StartupInit.init(this);
    }
}
