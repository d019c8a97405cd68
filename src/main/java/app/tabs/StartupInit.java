/*
 * Provides a startup hook that takes the Application and currently does nothing.
 */
package app.tabs;

import android.app.Application;

public class StartupInit {

    public static void init(Application application) {
    }

}
