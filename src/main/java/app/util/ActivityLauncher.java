/*
 * Starts the target activity from the given one with an explicit Intent.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityLauncher {
    public static void launch(Class<? extends Activity> target, Activity from) {
        from.startActivity(new Intent(from, target));
    }
}
