/*
 * Describes one file or directory as a serializable record filled through setters, mostly from one
 * media store cursor row built by FileScanner.queryFiles. getCategory either returns the stored
 * type code or, for codes 17, 6 and 7, works the category out through FileTypes from the mime
 * type, name and media type. getTimeAgo turns dateModified, held in milliseconds, into relative
 * text or a formatted timestamp.
 */
package app.files;

import com.base.common.util.DateUtils;

import app.media.FileTypes;

import java.io.Serializable;

public class FileItem implements Serializable {

    private long id;
    private boolean checked;

    private String path;
    private String name;
    private String mimeType;

    private long size;
    private long dateModified;

    /**
     * Type code of the query that produced the item; getCategory returns it unchanged unless it is
     * 17, 6 or 7.
     */
    private int type;
    /**
     * Media type column value, read only when getCategory derives the category through FileTypes.
     */
    private int mediaType;
    private boolean directory;
    private int childCount;

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }


    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * FileScanner.groupFiles starts a new group whenever this value differs between neighbouring
     * items.
     */
    public int getCategory() {
        // recent, path-matched and prefix-matched lists resolve the category per file
        if (type == 17 || type == 6 || type == 7) {
            return FileTypes.getCategory(this.mimeType, this.name, this.mediaType);
        }
        return type;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public String getPath() {
        return this.path;
    }

    public long getSize() {
        return size;
    }

    public long getDateModified() {
        return this.dateModified;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public boolean isDirectory() {
        return this.directory;
    }

    public long getId() {
        return id;
    }

    public int getChildCount() {
        return this.childCount;
    }


    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }


    public void setPath(String path) {
        this.path = path;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }


    public void setId(long id) {
        this.id = id;
    }

    // the value is not stored
    public void setDateAdded(long dateAdded) {
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    /**
     * Buckets the age of dateModified, which is in milliseconds. Ages under a minute, whole minutes
     * and whole hours each get their own text. Ages from 24 to 48 hours give one day. Older and
     * future times fall through to a full formatted timestamp.
     */
    public String getTimeAgo() {

        // Example: a file modified 7,500 seconds ago is at least an hour and under a day, so it
        // gives 7500 / 60 / 60 = 2 hours, with the remainder dropped.
        long diffSeconds = (System.currentTimeMillis() - dateModified) / 1000;
        if (diffSeconds < 60 && diffSeconds >= 0) {
            return "刚刚";
        } else if (diffSeconds >= 60 && diffSeconds < 60 * 60) {
            return diffSeconds / 60 + "分钟前";
        } else if (diffSeconds >= 60 * 60 && diffSeconds < 60 * 60 * 24) {
            return diffSeconds / 60 / 60 + "小时前";
        } else if (diffSeconds >= 60 * 60 * 24 && diffSeconds < 60 * 60 * 24 * 2) {
            // Within this range the division always yields 1.
            return diffSeconds / 60 / 60 / 24 + "天前";
        }else{
            // Negative differences, from modification times later than now, also land here.
            return DateUtils.format(dateModified,"yyyy-MM-dd HH:mm:ss");
        }
    }
}
