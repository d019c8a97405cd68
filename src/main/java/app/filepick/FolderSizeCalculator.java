package app.filepick;

import android.os.Handler;
import android.os.Looper;

import com.b.common.util.SizeTicker;

import java.io.File;

/**
 * Sums file lengths under a path and reports totals to a SizeListener through the main looper.
 */
public class FolderSizeCalculator {
    private long totalSize = 0;
    private final Handler mainHandler;
    private final SizeTicker sizeUpdater;

    public FolderSizeCalculator(final SizeListener listener) {
        mainHandler = new Handler(Looper.getMainLooper());
        sizeUpdater = new SizeTicker();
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
     * Recurses on the calling thread. Every file, and every empty or unreadable folder, posts an
     * update.
     */
    public long computeSize(String path) {
        totalSize = 0;
        File file = new File(path);
        if (file.isDirectory()) {
            File[] subFiles = file.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                for (File subFile : subFiles) {
                    totalSize += computeSize(subFile.getAbsolutePath());
                }
            } else {
                postSizeUpdate();
            }
        } else {
            totalSize += file.length();
            postSizeUpdate();
        }

        return totalSize;
    }

    public void computeSizeAsync(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                computeSize(path);
            }
        }).start();
    }

    private void postSizeUpdate() {
        // totalSize is read when the Runnable runs on the main thread, not when it is posted, so
        // it reports the value at that moment.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                sizeUpdater.update(totalSize);
            }
        });
    }
}
