/*
 * Keeps a list of file items together with one timestamp and a category. The list is created on
 * the first add. The timestamp is shown as a relative-time label, or as a formatted date once it
 * is older than two days.
 */
package app.clean.model;

import com.base.common.util.DateUtils;

import app.files.FileItem;

import java.util.ArrayList;
import java.util.List;

public class FileGroup {

    private long timestamp;

    private List<FileItem> files;

    private int category;

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public String getRelativeTime(){
        // This is elapsed whole seconds. A future timestamp gives a negative interval, which fails
        // every range check and falls through to the date format.
        long interval = (System.currentTimeMillis() - timestamp) / 1000;
        if(interval < 60 && interval >= 0){
            return "刚刚";
        } else if(interval >= 60 && interval < 60 * 60){
            return interval / 60 + "分钟前";
        } else if(interval >= 60 * 60 && interval < 60 * 60 * 24){
            return interval / 60 / 60 + "小时前";
        } else if(interval >= 60 * 60 * 24 && interval < 60 * 60 * 24 * 2){
            // Only the 24 to 48 hour window reaches this branch, so the day count is always 1; for
            // example, 100000 / 86400 = 1.
            return interval / 60 / 60 / 24 + "天前";
        } else {
            return DateUtils.format(timestamp, "yyyy-MM-dd");
        }
    }

    public void addFile(FileItem fileItem){
        if(files == null){
            files = new ArrayList<>();
        }
        files.add(fileItem);
    }

    public List<FileItem> getFiles() {
        // Null until the first addFile call.
        return files;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
