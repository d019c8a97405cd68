/*
 * Holds raw byte arrays in memory keyed by URL and evicts the least recently used ones once their
 * total length passes the constructor's maxSize, so the limit is in bytes.
 */
package app.cache;

import android.util.LruCache;

import androidx.annotation.Nullable;

import app.cachebase.ByteCache;

public class ByteArrayLruCache implements ByteCache {

    private int maxBitmapSize;
    private LruCache<String, byte[]> cache;

    public ByteArrayLruCache(int maxSize, int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
        cache = new LruCache<String, byte[]>(maxSize) {
            @Override
            protected int sizeOf(String key, byte[] value) {
                return value.length;
            }
        };
    }

    @Override
    public @Nullable boolean put(String url, byte[] bytes) {
        // A null URL or array is skipped and reported as false, because LruCache would throw on
        // null.
        if(bytes != null && url != null) {
            cache.put(url, bytes);
            return true;
        }
        return false;
    }

    @Override
    public @Nullable byte[] get(String url) {
        return cache.get(url);
    }
}
