package com.b.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands size updates to its listener on the main thread; stop() drops the ones not yet delivered.
 */
public class SizeTicker {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UpdateListener listener;

    public interface UpdateListener {
        void onUpdate(long size);
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void update(final long size) {
        handler.post(() -> {
            if (listener != null) listener.onUpdate(size);
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
