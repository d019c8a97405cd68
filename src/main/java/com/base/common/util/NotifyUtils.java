/*
 * Reads this app's notification settings through NotificationManagerCompat.
 */
package com.base.common.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotifyUtils {
    /**
     * Whether this app has notification-listener access.
     */
    public static boolean isNotifyPermissionGranted(Context context) {
        // Compares package names only, so any listener service of this package counts.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
