/*
 * The contract through which PickActionBar reaches its screen. The host supplies the context,
 * views, list data and display type. It is called back to reload a folder with sort settings, to
 * redraw after a selection change, to react to mode switches and to handle breadcrumb clicks.
 */
package app.filepick;

import android.content.Context;
import android.view.View;

import app.files.FileItem;
import app.clean.model.FileType;
import app.display.ItemShowType;

import java.util.List;

public interface PickHost {
    /**
     * 获取当前的{@link FileType}类型
     */
    FileType getFunc();

    Context getContext();

    View getViewById(int viewId);

    List<FileItem> getAllData();

    ItemShowType getItemShowType();

    /**
     * 当需要刷新列表数据时会调用
     *
     * @param loadPath 需要加载的目录
     * @param config   文件列表的排序配置
     */
    void onRefreshList(String loadPath, FileSortHelper config);

    /**
     * 当选中状态变更时会调用
     */
    void onDataChanged();

    /**
     * 当模式切换时会调用
     *
     * @param mode 当前模式
     */
    void onModeChanged(PickActionBar.Mode mode);

    void onPathClick(String path);
}
