/*
 * Keeps bitmaps in memory keyed by URL and evicts the least recently used ones once their combined
 * size passes the maxSize given to the constructor. Each entry is weighed by byteCountOf, so
 * maxSize is counted in bytes, not in bitmap count.
 */
package app.cache;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

import androidx.annotation.Nullable;

import app.cachebase.ImageCache;

public class BitmapLruCache implements ImageCache {

    private int maxBitmapSize;
    private LruCache<String, Bitmap> cache;

    public BitmapLruCache(int maxSize, int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return byteCountOf(value);
            }
        };
    }

    @Override
    public @Nullable boolean put(String url, Bitmap bmp) {
        // A null URL or bitmap is refused with false, since LruCache throws on null keys and
        // values.
        if(bmp != null && url != null) {
            cache.put(url, bmp);
            return true;
        }
        return false;
    }

    @Override
    public @Nullable Bitmap get(String url) {
        return cache.get(url);
    }

    /**
     * Picks the size measure by platform level: allocation size from API 19, byte count from API
     * 12, otherwise row bytes times height. A null bitmap counts as zero.
     */
    public static int byteCountOf(Bitmap bitmap) {
        if(bitmap == null) return 0;
        int sdkVersion = Build.VERSION.SDK_INT;
        if(sdkVersion >= 19) { //4.4
            return bitmap.getAllocationByteCount();
        } else if(sdkVersion >= 12) { //3.1
            return bitmap.getByteCount();
        } else {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }
}
