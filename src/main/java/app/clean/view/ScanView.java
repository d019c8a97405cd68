/*
 * Presenter contract bound to a ScanProgressView, adding scan start, scan finish and result
 * display calls.
 */
package app.clean.view;

import app.mvp.IPresenter;
import app.scan.model.ScanGroup;

import java.util.List;

public interface ScanView extends IPresenter<ScanProgressView>{
    void showScanResult(List<ScanGroup> group);
    void onScanStarted();
    void onScanFinished();
}
