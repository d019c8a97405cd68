package app.features;

import com.base.common.util.DateUtils;

import app.prefs.Prefs;

/**
 * Whether a feature (1 is the junk clean) has been done today.
 */
public class FeatureSwitch {
    public static boolean isEnabled(int feature) {
        return DateUtils.formatDate(System.currentTimeMillis()).equals(Prefs.getString("feature_done_" + feature));
    }

    public static void setEnabled(int feature) {
        Prefs.putString("feature_done_" + feature, DateUtils.formatDate(System.currentTimeMillis()));
    }
}
