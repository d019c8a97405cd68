package app.filepick;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.kunyu.lib.app_proxy.app.AppProxy;

import app.files.AppItem;
import app.files.FileScanner;

import java.io.File;

/**
 * Path and file helpers. Renames and deletes keep MediaStore in step through FileScanner.
 */
public class PathUtils {

    /**
     * Compares paths as File does, so a trailing separator makes no difference. A null path
     * matches nothing.
     */
    public static boolean isSamePath(String path1, String path2) {
        return path1 != null && path2 != null && new File(path1).getPath().equals(new File(path2).getPath());
    }

    public static String join(String dir, String name) {
        return new File(dir, name).getPath();
    }

    public static String buildPath(String dir, String name) {
        return join(dir, name);
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * On success the MediaStore rows follow: the file's own row, or every file's row under a
     * folder.
     */
    public static boolean rename(String oldPath, String newPath) {
        File newFile = new File(newPath);
        if (!new File(oldPath).renameTo(newFile)) {
            return false;
        }
        if (newFile.isDirectory()) {
            FileScanner.getInstance().updateDirectoryPaths(oldPath, newPath);
        } else {
            FileScanner.getInstance().updateDataPath(oldPath, newPath);
        }
        return true;
    }

    public static boolean deleteFile(File file) {
        boolean deleted = file.delete();
        if (deleted) {
            FileScanner.getInstance().deleteByPath(file.getPath());
        }
        return deleted;
    }

    /**
     * Deletes the folder's content first, then the folder; stops at the first failure.
     */
    public static boolean deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!(child.isDirectory() ? deleteDirectory(child) : deleteFile(child))) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * A content uri of the app's FileProvider, or null for a file outside its paths.
     */
    public static Uri getUriForPath(String path) {
        Context context = AppProxy.getContext();
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Reads an APK archive: label is its versionName. Null when the file is no readable APK.
     */
    public static AppItem getAppItem(String path) {
        PackageManager pm = AppProxy.getContext().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, 0);
        if (info == null) {
            return null;
        }
        AppItem appItem = new AppItem();
        appItem.setLabel(info.versionName);
        appItem.setPackageName(info.packageName);
        ApplicationInfo appInfo = info.applicationInfo;
        if (appInfo != null) {
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;
            appItem.setIcon(appInfo.loadIcon(pm));
        }
        return appItem;
    }

    /**
     * The duration in ms, or 0 when the file holds no readable video.
     */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
