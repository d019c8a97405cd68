/*
 * Decides whether notifications are ready and whether to show a notification guide, using system
 * notification settings, remote config, shared app state and stored preference values.
 */
package app.tabs;

import android.content.Context;

import com.base.common.util.NotificationUtils;

import app.config.AppConfig;
import app.state.AppState;
import app.prefs.Prefs;

import java.util.concurrent.TimeUnit;

public class NotifyGuide {

    public static boolean isNotifyReady(Context context) {
        return NotificationUtils.isEnabled(context)
                && AppState.notifyState != 0;
    }

    public static boolean shouldShowNotifyGuide(Context context) {
        int notifyInterval = AppConfig.INSTANCE.getConfig().getCommon().notifyInterval;
        boolean notifyGuideSwitch = AppConfig.INSTANCE.getConfig().getCommon().notifyGuideSwitch;
        if (!notifyGuideSwitch) return false;
        long elapsed = System.currentTimeMillis() - Prefs.getLong("last_noti_org_st");
        // A configured interval of 0 means 72 hours; for example, 24 gives 86,400,000 ms.
        long requiredInterval = TimeUnit.HOURS.toMillis(notifyInterval == 0 ? 72 : notifyInterval);
        if (elapsed < requiredInterval) return false;
        // Requires notifications to be off and done_page_sts to be at least 2.
        return !NotificationUtils.isEnabled(context) && Prefs.getInt("done_page_sts") > 1;
    }
}
