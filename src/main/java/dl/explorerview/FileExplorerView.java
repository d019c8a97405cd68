package dl.explorerview;

import app.files.FileItem;
import app.mvp.IView;

import java.util.List;

/**
 * The explorer: a folder's list as a new level or in place, and the copy/move results.
 */
public interface FileExplorerView extends IView {
    void showFileList(List<FileItem> fileItems);

    void updateCurrentList(List<FileItem> fileItems);

    void moveOrCopySuccess(String type);

    /**
     * The items whose name already exists in the target folder.
     */
    void targetExits(List<FileItem> list);

    void showLoadingView();

    void hideLoadingView();
}
