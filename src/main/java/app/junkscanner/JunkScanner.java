package app.junkscanner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.junk.JunkManager;
import app.junkmodel.ProcessInfo;
import app.junkscan.JunkScanListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks external storage for junk off the main thread: .log, .tmp, .temp and .bak files, and every
 * file inside a folder named cache or .thumbnails. Each find, and the number of files checked after
 * each folder, reach the listener on the main thread. The total is stored in JunkManager, then the
 * running processes are reported.
 */
public class JunkScanner {

    private static final String[] JUNK_EXTENSIONS = {".log", ".tmp", ".temp", ".bak"};

    private final Context context;
    private final JunkScanListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private JunkScanner(Context context, JunkScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static ScannerBuilder newBuilder(Context context) {
        return new ScannerBuilder(context);
    }

    public void scan() {
        new Thread(() -> {
            long total = walk(Environment.getExternalStorageDirectory(), false, new int[1]);
            JunkManager.getInstance().setJunkSize(total);
            List<ProcessInfo> processes = getRunningProcesses();
            handler.post(() -> listener.onScanResult(processes));
        }).start();
    }

    /**
     * Returns the junk bytes under dir. checked counts the files looked at so far.
     */
    private long walk(File dir, boolean inJunkFolder, int[] checked) {
        File[] files = dir.listFiles();
        if (files == null) return 0;
        long total = 0;
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                total += walk(file, inJunkFolder || name.equals("cache") || name.equals(".thumbnails"), checked);
                continue;
            }
            checked[0]++;
            if (inJunkFolder || isJunkName(name)) {
                String path = file.getPath();
                long size = file.length();
                total += size;
                handler.post(() -> listener.onJunkFound(path, size));
            }
        }
        int count = checked[0];
        handler.post(() -> listener.onScanProgress(count));
        return total;
    }

    private static boolean isJunkName(String name) {
        String lower = name.toLowerCase();
        for (String extension : JUNK_EXTENSIONS) {
            if (lower.endsWith(extension)) return true;
        }
        return false;
    }

    private List<ProcessInfo> getRunningProcesses() {
        List<ProcessInfo> result = new ArrayList<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // The system answers null when no process runs.
        if (processes == null) return result;
        PackageManager pm = context.getPackageManager();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            ProcessInfo info = new ProcessInfo();
            info.setPackageName(process.processName);
            try {
                info.setLabel(pm.getApplicationInfo(process.processName, 0).loadLabel(pm).toString());
            } catch (PackageManager.NameNotFoundException e) {
                // A process named apart from its package keeps its name as label.
                info.setLabel(process.processName);
            }
            result.add(info);
        }
        return result;
    }

    public static class ScannerBuilder {
        private final Context context;
        private JunkScanListener listener;

        ScannerBuilder(Context context) {
            this.context = context;
        }

        public ScannerBuilder setListener(JunkScanListener listener) {
            this.listener = listener;
            return this;
        }

        public JunkScanner build() {
            return new JunkScanner(context, listener);
        }
    }
}
