package dl.explorerpresenter;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import app.filepick.FileSortHelper;
import app.filepick.PathUtils;
import app.files.FileItem;
import app.files.FileScanner;
import app.media.FileTypes;
import app.mvp.BasePresenter;
import bolts.Task;
import dl.explorerview.FileExplorerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists folders and copies or moves files for the explorer, off the main thread and in call
 * order. MediaStore follows every change through FileScanner.
 */
public class FileExplorerPresenter extends BasePresenter<FileExplorerView> {

    /**
     * sameDir refreshes the list on screen; otherwise the folder opens as a new level.
     */
    public void loadFiles(String path, FileSortHelper sortHelper, boolean sameDir) {
        view.showLoadingView();
        Task.call(() -> listFiles(path, sortHelper), AsyncTask.SERIAL_EXECUTOR).continueWith(task -> {
            if (view != null) {
                view.hideLoadingView();
                if (sameDir) {
                    view.updateCurrentList(task.getResult());
                } else {
                    view.showFileList(task.getResult());
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Items whose name exists in dir are handed back through targetExits; the rest are copied or
     * moved ("typeCopy" or "typeMove"), then moveOrCopySuccess reports them.
     */
    public void moveOrCopy(List<FileItem> items, String dir, String type) {
        List<FileItem> conflicts = new ArrayList<>();
        Task.call(() -> {
            int done = 0;
            for (FileItem item : items) {
                if (PathUtils.exists(PathUtils.join(dir, new File(item.getPath()).getName()))) {
                    conflicts.add(item);
                } else {
                    transfer(item, dir, type);
                    done++;
                }
            }
            return done;
        }, AsyncTask.SERIAL_EXECUTOR).continueWith(task -> {
            if (view != null) {
                if (!conflicts.isEmpty()) {
                    view.targetExits(conflicts);
                }
                if (task.getResult() != null && task.getResult() > 0) {
                    view.moveOrCopySuccess(type);
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Replaces what stands at the item's name in dir, then copies or moves the item there.
     */
    public void overwrite(FileItem item, String dir, String type) {
        Task.call(() -> {
            File source = new File(item.getPath());
            File target = new File(dir, source.getName());
            if (!PathUtils.isSamePath(source.getPath(), target.getPath())) {
                if (target.isDirectory()) {
                    PathUtils.deleteDirectory(target);
                } else {
                    PathUtils.deleteFile(target);
                }
                transfer(item, dir, type);
            }
            return null;
        }, AsyncTask.SERIAL_EXECUTOR).continueWith(task -> {
            if (view != null) {
                view.moveOrCopySuccess(type);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void transfer(FileItem item, String dir, String type) {
        File source = new File(item.getPath());
        String target = PathUtils.join(dir, source.getName());
        if (TextUtils.equals(type, "typeMove")) {
            // rename moves the MediaStore rows along
            PathUtils.rename(source.getPath(), target);
        } else {
            FileUtils.copy(source, new File(target));
            FileScanner.getInstance().scanCopiedFile(item, target);
        }
    }

    /**
     * The folder's files as FileItems (see FileItem for what each field holds), sorted.
     */
    private static List<FileItem> listFiles(String path, FileSortHelper sortHelper) {
        List<FileItem> items = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                FileItem item = new FileItem();
                item.setPath(file.getAbsolutePath());
                item.setName(file.getName());
                item.setDateModified(file.lastModified());
                item.setDirectory(file.isDirectory());
                if (file.isDirectory()) {
                    String[] children = file.list();
                    item.setChildCount(children == null ? 0 : children.length);
                } else {
                    String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            FileUtils.getFileExtension(file.getName()).toLowerCase());
                    item.setMimeType(mime);
                    item.setSize(file.length());
                    item.setType(FileTypes.getCategory(mime, file.getName(), 0));
                }
                items.add(item);
            }
        }
        sortHelper.sort(items);
        return items;
    }
}
