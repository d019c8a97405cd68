/*
 * Decorates another image cache by passing each put and get straight to it and then reporting the
 * key and the outcome to an optional listener. The listener sees the wrapped call's own result,
 * such as false for a refused put or null for a miss. With no listener the class is a plain
 * pass-through.
 */
package app.cache;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import app.cachebase.ImageCache;
import app.cachewatch.CacheListener;

public class ListenedCache implements ImageCache {

    private final CacheListener listener;
    private final ImageCache wrapped;

    public ListenedCache(ImageCache wrapped) {
        this(wrapped, null);
    }

    public ListenedCache(ImageCache wrapped, CacheListener listener) {
        this.wrapped = wrapped;
        this.listener = listener;
    }

    @Override
    public @Nullable boolean put(String url, Bitmap bmp) {
        boolean result = wrapped.put(url, bmp);
        if(listener != null) {
            listener.onPut(url, result);
        }
        return result;
    }

    @Override
    public @Nullable Bitmap get(String url) {
        Bitmap result = wrapped.get(url);
        if(listener != null) {
            listener.onGet(url, result);
        }
        return result;
    }
}
