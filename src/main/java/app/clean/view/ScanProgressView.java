/*
 * View callbacks for a scan: per-type group results, per-package size updates, thumbnail group
 * completion, the final group list and clean completion.
 */
package app.clean.view;

import app.mvp.IView;
import app.scan.model.ScanGroup;
import app.thumbnail.ThumbnailGroup;

import java.util.List;

public interface ScanProgressView extends IView {
    void onScan(int scanType, List<ScanGroup> group);
    void onSizeUpdate(int scanType, String packageName, int count, int index, long fileSize);
    void onThumbnailCompleted(int type, ThumbnailGroup group);
    void onAllThumbnailCompleted(int type, ThumbnailGroup group);
    void onScanCompleted(List<ScanGroup> groupsCompleted);
    void onCleanCompleted();
}
