/*
 * Holds a label, icon and package name for one entry through plain getters and setters, with
 * nothing computed or validated, so each field stays null until it is set.
 */
package app.files;

import android.graphics.drawable.Drawable;

public class AppItem {
    private  String label;
    private  Drawable icon;
    private  String packageName;

    public Drawable getIcon() {
        return icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
