/*
 * Shows short toasts with the application context from AppProxy.
 */
package app.util;

import android.widget.Toast;

import com.kunyu.lib.app_proxy.app.AppProxy;

public class ToastUtil {
    public static void show(String text) {
        Toast.makeText(AppProxy.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
