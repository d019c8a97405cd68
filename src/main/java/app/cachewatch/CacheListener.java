package app.cachewatch;

import android.graphics.Bitmap;

/**
 * Hears each put (with whether it was stored) and each get (with the bitmap, or null on a miss).
 */
public interface CacheListener {
    void onPut(String url, boolean stored);

    void onGet(String url, Bitmap bitmap);
}
