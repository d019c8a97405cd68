package app.junkscan;

import app.junkmodel.ProcessInfo;

import java.util.List;

/**
 * Hears a JunkScanner's finds, progress and result, on the main thread.
 */
public interface JunkScanListener {
    void onJunkFound(String path, long size);

    void onScanResult(List<ProcessInfo> pids);

    void onScanProgress(int count);
}
