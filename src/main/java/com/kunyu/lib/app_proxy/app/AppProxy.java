package com.kunyu.lib.app_proxy.app;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand.
 */
public class AppProxy {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
