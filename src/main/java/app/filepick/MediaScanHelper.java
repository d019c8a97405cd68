/*
 * Hands a single file or a whole folder tree to the Android media scanner over one
 * MediaScannerConnection. startScan records the target, then either connects or, if already
 * connected, calls the connected callback directly. That callback walks the tree, submits each
 * regular file and counts it in pendingScans; each onScanCompleted lowers the count and
 * disconnects at zero. The helper's own monitor guards the count across startScan and the scanner
 * callbacks.
 */
package app.filepick;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanHelper {

    private ScanClient scanClient = null;
    private MediaScannerConnection scanConnection = null;

    private File pendingFile = null;
    private String pendingMime = null;
    // files handed to the scanner and not yet reported, so the connection stays until the last
    private int pendingScans = 0;

    /**
     * Builds the client and the connection once; the connection is not opened until startScan.
     */
    public MediaScanHelper(Context context) {
        if (scanClient == null) {
            scanClient = new ScanClient();
        }
        if (scanConnection == null) {
            scanConnection = new MediaScannerConnection(context, scanClient);
        }
    }

    public synchronized void startScan(File file, String mimeType) {
        pendingFile = file;
        pendingMime = mimeType;
        // connect() calls back only once per connection, so a connected helper scans at once
        if (scanConnection.isConnected()) {
            scanClient.onMediaScannerConnected();
        } else {
            scanConnection.connect();
        }
    }

    /**
     * Connection callbacks that run the recursive scan and close the connection once every
     * submitted file has been reported.
     */
    class ScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

        @Override
        public void onMediaScannerConnected() {

            // With no target recorded, the connection is dropped at once and nothing is scanned.
            if (pendingFile == null) {
                scanConnection.disconnect();
                return;
            }

            // Held while submitting, so completions arriving during the walk cannot bring the
            // count to zero before every file is counted.
            synchronized (MediaScanHelper.this) {
                scanRecursive(pendingFile, pendingMime);
                // nothing was handed to the scanner, so no completion will disconnect
                if (pendingScans == 0) {
                    scanConnection.disconnect();
                }
            }
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            synchronized (MediaScanHelper.this) {
                // Example: a folder holding three files sets the count to 3, and only the third
                // completion disconnects.
                if (--pendingScans == 0) {
                    scanConnection.disconnect();
                }
            }
        }

        /**
         * Any path that is not a regular file is treated as a folder, and every file beneath it is
         * submitted with the same MIME type.
         */
        private void scanRecursive(File file, String mimeType) {
            if (file.isFile()) {
                pendingScans++;
                scanConnection.scanFile(file.getAbsolutePath(), mimeType);
            } else {
                File[] children = file.listFiles();
                // An unreadable folder, or a path that does not exist, gives null and adds nothing
                // to the count.
                if (children == null) {
                    return;
                }
                for (File child : children) {
                    scanRecursive(child, mimeType);
                }
            }
        }
    }
}
