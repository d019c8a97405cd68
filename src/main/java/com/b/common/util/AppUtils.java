/*
 * Tells whether a package is installed by asking PackageManager for its info.
 */
package com.b.common.util;

import android.content.pm.PackageManager;

import com.kunyu.lib.app_proxy.app.AppProxy;

public class AppUtils {
    public static boolean isInstalled(String packageName) {
        // Null never matches and never reaches PackageManager.
        if (packageName == null) return false;
        try {
            AppProxy.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
