package app.process;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.kunyu.lib.app_proxy.app.AppProxy;

import app.junkmodel.ProcessInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user apps of a list: this app, system apps and apps no longer installed are dropped.
 */
public class ProcessFilter {
    public static List<ProcessInfo> filter(List<ProcessInfo> apps) {
        PackageManager pm = AppProxy.getContext().getPackageManager();
        String self = AppProxy.getContext().getPackageName();
        List<ProcessInfo> kept = new ArrayList<>();
        for (ProcessInfo app : apps) {
            if (self.equals(app.getPackageName())) {
                continue;
            }
            try {
                if ((pm.getApplicationInfo(app.getPackageName(), 0).flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    kept.add(app);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Uninstalled since it was listed.
            }
        }
        return kept;
    }
}
