/*
 * Receives running folder-size totals in bytes from FolderSizeCalculator's ticker.
 */
package app.filepick;

public interface SizeListener {
    /**
     * 用来通知外部更新文件夹总大小
     */
    void onSizeUpdated(long size);
}
