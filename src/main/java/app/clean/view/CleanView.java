/*
 * Presenter contract for a CleanCompleteView that also receives scan groups to show.
 */
package app.clean.view;

import app.mvp.IPresenter;
import app.scan.model.ScanGroup;

import java.util.List;

public interface CleanView extends IPresenter<CleanCompleteView> {
    void showItems(List<ScanGroup> groups);
}
