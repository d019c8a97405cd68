package app.analytics;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the analytics service, which is not rebuilt here: each event is written to the log.
 */
public class Analytics {
    public static void logEvent(String event, String... params) {
        Log.i("Analytics", event + " " + Arrays.toString(params));
    }
}
