/*
 * Sends two home-page analytics events through Analytics.logEvent, each carrying the given name as
 * a "Name=" parameter.
 */
package app.analytics;

public class HomeTracker {
    public static void trackListShow(String name) {
        Analytics.logEvent("MainPage_List_Show", "Name=" + name);
    }

    public static void trackFunctionClick(String name) {
        Analytics.logEvent("Function_Click", "Name=" + name, "FromSource=HomePageList");
    }
}
