/*
 * Checks and requests runtime permissions through the AndroidX compat helpers; the storage read
 * and write pair is the required set.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The same array object as STORAGE_PERMISSIONS, not a copy.
     */
    public static final String[] REQUIRED_PERMISSIONS = STORAGE_PERMISSIONS;

    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context counts as not granted.
        if (context == null) return false;
        // Returns false at the first denied permission; an empty list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The rationale is shown as a toast before the system asks.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        ToastUtil.show(rationale);
        requestPermissions(activity, requestCode, permissions);
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        // A null activity is skipped without a request; the answer reaches the activity's
        // onRequestPermissionsResult with requestCode.
        if (activity != null) ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
