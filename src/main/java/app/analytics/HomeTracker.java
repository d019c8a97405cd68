package app.analytics;

import app.stats.Analytics;

/**
 * Sends home-page analytics events. Parameters are passed as "key=value" strings.
 */
public class HomeTracker {
    public static void trackListShow(String position) {
        Analytics.onEvent("MainPage_List_Show", "Name=" + position);
    }

    public static void trackFunctionClick(String name) {
        Analytics.onEvent("Function_Click", "Name=" + name, "FromSource=HomePageList");
    }
}
