/*
 * Holds one safety-check row: an icon, a description, an action text, an extra text and a safe
 * flag.
 */
package app.scan.bean;

import com.base.common.bean.BaseItemBean;

/**
 * The result of one safety check.
 */
public class SafetyItem extends BaseItemBean {
    private boolean safe;
    /**
     * A resource id, 0 until set.
     */
    private int iconRes;
    /**
     * The text fields stay null until set.
     */
    private String description;
    private String actionText;
    private String extraText;

    public void setSafe(boolean safe) {
        this.safe = safe;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }
}
