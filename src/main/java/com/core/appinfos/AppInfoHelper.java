package com.core.appinfos;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.kunyu.lib.app_proxy.app.AppProxy;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The apps installed on the device, read from the PackageManager.
 */
public class AppInfoHelper {
    private static final AppInfoHelper INSTANCE = new AppInfoHelper();

    public static AppInfoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Package name to label, for every installed app.
     */
    public Map<String, String> getInstalledApps() {
        PackageManager pm = AppProxy.getContext().getPackageManager();
        Map<String, String> apps = new LinkedHashMap<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            apps.put(info.packageName, info.loadLabel(pm).toString());
        }
        return apps;
    }
}
