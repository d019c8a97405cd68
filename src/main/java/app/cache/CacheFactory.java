/*
 * Creates image caches wrapped in a ListenedCache. Both methods wrap without a listener, so the
 * wrapper only forwards calls.
 */
package app.cache;

import app.cachebase.ImageCache;

public class CacheFactory {
    public static ImageCache createBitmapCache(int maxSize) {
        return new ListenedCache(new BitmapLruCache(maxSize, Integer.MAX_VALUE));
    }

    public static ImageCache wrap(ImageCache cache) {
        return new ListenedCache(cache);
    }
}
