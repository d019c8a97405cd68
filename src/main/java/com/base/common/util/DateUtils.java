/*
 * Formats epoch milliseconds as text in the default locale and time zone.
 */
package com.base.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String format(long ms, String pattern) {
        // Builds a new formatter on each call, so no two threads share one.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }

    /**
     * The day of ms, as yyyy-MM-dd.
     */
    public static String formatDate(long ms) {
        // Two times on the same local day give equal strings, which is how SizeCalculator and
        // FeatureSwitch spot a new day.
        return format(ms, "yyyy-MM-dd");
    }
}
