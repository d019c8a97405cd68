/*
 * Groups static helpers that take a PickHost, for a function type, a mode and a path.
 */
package app.filepick;

import app.clean.model.FileType;

public final class PickBarHelper {

    public static FileType createFunc(PickHost host) {
        return null;
    }

    public static void applyMode(PickHost host, PickActionBar.Mode mode) {
    }

    public static void applyPath(PickHost host, String path) {
    }
}
