/*
 * Turns byte counts into readable sizes with Android's Formatter.
 */
package com.b.common.util;

import android.content.Context;
import android.text.format.Formatter;

public class SizeFormatter {
    public static String formatSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Uses the same units as formatSize but shows fewer digits.
     */
    public static String formatShortSize(Context context, long size) {
        return Formatter.formatShortFileSize(context, size);
    }
}
