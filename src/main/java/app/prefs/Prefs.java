/*
 * Static getters and putters over one SharedPreferences file named app_prefs, looked up through
 * AppProxy's context on every call.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.kunyu.lib.app_proxy.app.AppProxy;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class Prefs {
    /**
     * The system caches the instance for each name, so each lookup returns the same object.
     */
    private static SharedPreferences sp() {
        return AppProxy.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false here, and as 0 in getLong and getInt.
     */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, and a get right after already sees the new
        // value.
        sp().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * Null for a missing key, so a day comparison such as SizeCalculator's equals check comes out
     * false.
     */
    public static String getString(String key) {
        return sp().getString(key, null);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
