/*
 * Sets the status bar color and switches its icons to dark.
 */
package com.b.common.util;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {
    public static void setColor(Activity activity, int color) {
        // Takes an ARGB color int, not a resource id.
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Dark status bar icons, for a light page.
     */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs the flag into the current bits so that the other system UI flags stay set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
