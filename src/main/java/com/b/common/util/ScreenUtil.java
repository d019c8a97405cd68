/*
 * Screen height in pixels, read from the system display metrics.
 */
package com.b.common.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
