package app.cleanstats;

import com.base.common.util.DateUtils;

import app.prefs.Prefs;

/**
 * The bytes cleaned today, kept in Prefs with the day they count for.
 */
public class SizeCalculator {
    public static long getCleanedSize() {
        if (!DateUtils.formatDate(System.currentTimeMillis()).equals(Prefs.getString("cleaned_day"))) {
            return 0;
        }
        return Prefs.getLong("cleaned_size");
    }

    public static void addCleanedSize(long size) {
        long total = getCleanedSize() + size;
        Prefs.putString("cleaned_day", DateUtils.formatDate(System.currentTimeMillis()));
        Prefs.putLong("cleaned_size", total);
    }
}
