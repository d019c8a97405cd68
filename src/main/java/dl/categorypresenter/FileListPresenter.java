package dl.categorypresenter;

import android.os.AsyncTask;

import app.clean.model.FileType;
import app.filepick.FileSortHelper;
import app.files.FileItem;
import app.files.FileScanner;
import app.mvp.BasePresenter;
import bolts.Task;
import dl.categoryview.FileListView;

import java.util.List;

/**
 * Loads one category's files through FileScanner, off the main thread, in call order.
 */
public class FileListPresenter extends BasePresenter<FileListView> {

    /**
     * Nothing found shows the empty view; images, videos, QQ and WeChat files come in time groups,
     * the other categories as one list in the helper's order.
     */
    public void loadFiles(FileType fileType, FileSortHelper sortHelper) {
        Task.call(() -> FileScanner.getInstance().queryFilesByType(fileType), AsyncTask.SERIAL_EXECUTOR)
                .continueWith(task -> {
                    List<FileItem> files = task.getResult();
                    if (view == null) {
                        return null;
                    }
                    if (files == null || files.isEmpty()) {
                        view.showEmptyView();
                    } else if (fileType == FileType.IMAGE || fileType == FileType.VIDEO
                            || fileType == FileType.QQ_FILE || fileType == FileType.WECHAT_FILE) {
                        view.showGridList(FileScanner.getInstance().groupFiles(files));
                    } else {
                        sortHelper.sort(files);
                        view.showFileList(files);
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }
}
