package app.files;

import com.base.common.util.DateUtils;

import app.media.FileTypes;

import java.io.Serializable;

/**
 * Implements Serializable, so every field must stay serializable for instances to be written out.
 */
public class FileItem implements Serializable {

    private long size;
    private boolean checked;

    private String name;
    private String path;
    private String mimeType;

    private long dateModified;
    private long dateAdded;

    private int type;
    private int mediaType;
    private boolean selected;
    private int position;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    /**
     * Returns the stored type as the category unless the type is one of the mixed lists checked
     * below.
     */
    public int getCategory() {
        int type = this.type;
        // recent, path-matched and prefix-matched lists resolve the category per file
        if (type == 17 || type == 6 || type == 7) {
            return FileTypes.getCategory(this.mimeType, this.path, this.mediaType);
        }
        return type;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String getName() {
        return this.name;
    }

    public long getDateModified() {
        return dateModified;
    }

    public long getDateAdded() {
        return this.dateAdded;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public long getSize() {
        return size;
    }

    public int getPosition() {
        return this.position;
    }


    public void setPosition(int i) {
        this.position = i;
    }


    public void setName(String str) {
        this.name = str;
    }

    public void setDateAdded(long j) {
        this.dateAdded = j;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }


    public void setPath(String path) {
        this.path = path;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }


    public void setSize(long size) {
        this.size = size;
    }

    // the value is not stored
    public void setReserved(long reserved) {
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    /**
     * Buckets the age of dateAdded, which is in milliseconds. Ages under a minute, whole minutes
     * and whole hours each get their own text. Ages from 24 to 48 hours give one day. Older and
     * future times fall through to a full formatted timestamp.
     */
    public String getTimeAgo() {

        // Integer division truncates, so an age of 5400 s gives 1 hour, not 1.5.
        long diffSeconds = (System.currentTimeMillis() - dateAdded) / 1000;
        if (diffSeconds < 60 && diffSeconds >= 0) {
            return "刚刚";
        } else if (diffSeconds >= 60 && diffSeconds < 60 * 60) {
            return diffSeconds / 60 + "分钟前";
        } else if (diffSeconds >= 60 * 60 && diffSeconds < 60 * 60 * 24) {
            return diffSeconds / 60 / 60 + "小时前";
        } else if (diffSeconds >= 60 * 60 * 24 && diffSeconds < 60 * 60 * 24 * 2) {
            return diffSeconds / 60 / 60 / 24 + "天前";
        }else{
            return DateUtils.format(dateAdded,"yyyy-MM-dd HH:mm:ss");
        }
    }
}
