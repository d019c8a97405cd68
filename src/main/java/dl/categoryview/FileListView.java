package dl.categoryview;

import app.clean.model.FileGroup;
import app.files.FileItem;
import app.mvp.IView;

import java.util.List;

/**
 * The category screen: a flat sorted list, time groups, or nothing found.
 */
public interface FileListView extends IView {
    void showFileList(List<FileItem> fileItems);

    void showGridList(List<FileGroup> fileGroups);

    void showEmptyView();
}
