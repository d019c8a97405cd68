/*
 * Walks a file tree, summing file lengths, and reports the running total to a listener on the main
 * thread. computeSizeAsync zeroes the total and runs computeSize on a new thread. Each file, and
 * each empty or unreadable folder, takes a snapshot of the total and posts it through a
 * main-looper Handler to a SizeTicker, whose update listener forwards it to the SizeListener.
 * totalSize is kept between calls, so only the async entry point starts from zero.
 */
package app.filepick;

import android.os.Handler;
import android.os.Looper;

import com.b.common.util.SizeTicker;

import java.io.File;

public class FolderSizeCalculator {
    /**
     * Running sum in bytes, shared by every recursive call and by the posted snapshots; reset only
     * in computeSizeAsync.
     */
    private long totalSize = 0;
    private final Handler mainHandler;
    private final SizeTicker sizeUpdater;

    public FolderSizeCalculator(final SizeListener listener) {
        // Bound to the main looper so ticker updates run on the UI thread even though the walk
        // runs on a background thread.
        mainHandler = new Handler(Looper.getMainLooper());
        sizeUpdater = new SizeTicker();
        // The listener is reached only through this ticker callback; with a null listener every
        // update is dropped.
        sizeUpdater.setUpdateListener(new SizeTicker.UpdateListener() {
            @Override
            public void onUpdate(long size) {
                if (listener != null) {
                    listener.onSizeUpdated(size);
                }
            }
        });
    }

    /**
     * Recurses on the calling thread, adding to the running total. Every file, and every empty or
     * unreadable folder, posts an update.
     */
    public long computeSize(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] subFiles = file.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                for (File subFile : subFiles) {
                    computeSize(subFile.getAbsolutePath());
                }
            } else {
                postSizeUpdate();
            }
        } else {
            // File.length() gives 0 for a path that does not exist. Example: files of 100 and 250
            // bytes post 100, then 350.
            totalSize += file.length();
            postSizeUpdate();
        }

        // The cumulative total, so a direct call after an earlier walk includes that walk's bytes
        // too.
        return totalSize;
    }

    public void computeSizeAsync(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Cleared before walking, so repeated async calls on one calculator each start
                // from zero.
                totalSize = 0;
                computeSize(path);
            }
        }).start();
    }

    private void postSizeUpdate() {
        // the running total as it stands when posted
        final long size = totalSize;
        // Each post carries its own captured value, so later additions to totalSize do not change
        // an update already queued.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sizeUpdater.update(size);
            }
        });
    }
}
