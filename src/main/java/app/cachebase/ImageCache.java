package app.cachebase;

import android.graphics.Bitmap;

/**
 * A bitmap cache by url; put answers whether the bitmap was stored.
 */
public interface ImageCache {
    boolean put(String url, Bitmap bmp);

    Bitmap get(String url);
}
