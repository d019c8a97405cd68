/*
 * Runs the breadcrumb path bar, the pick bar and the bottom action menu of a file list, and
 * reaches all views and list data through a PickHost. It keeps the shown folder (starting at
 * external storage), a VIEW or PICK mode and the list of picked items. Item clicks either open or
 * navigate, or toggle a checkbox; onItemChecked updates the selection and switches mode, and
 * leaving PICK animates the menu out and clears the selection. Menu actions work on the selection,
 * and reloadList clears it, redraws the breadcrumb, asks the host to load currentPath with the
 * sort settings and returns to VIEW.
 */
package app.filepick;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.b.common.util.SizeFormatter;
import com.b.common.util.ScreenUtil;
import com.blankj.utilcode.util.FileUtils;
import com.fm.filemanager.R;
import com.fm.filemanager.dialog.BottomInputDialog;
import com.fm.filemanager.dialog.CustomSortDialog;
import com.fm.filemanager.dialog.SimpleBottomDialog;
import com.fm.filemanager.module.fileexplorer.FileExplorerActivity;
import com.fm.filemanager.module.main.holder.AbsFileItemViewHolder;
import com.fm.filemanager.module.main.holder.CheckableItemHolder;

import app.display.ItemShowType;
import app.files.FileItem;
import bolts.Task;
import bolts.Continuation;
import app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PickActionBar implements View.OnClickListener {

    /**
     * Read once when the class loads; breadcrumbs, navigateUp and the path shown in the detail
     * dialog are all measured from this root.
     */
    public static final String EXTERNAL_ROOT = Environment.getExternalStorageDirectory().getPath();

    /**
     * The mode decides whether the pick bar is shown and which way the menu animation runs in
     * applyModeChange.
     */
    public enum Mode {
        /**
         * 进入编辑状态
         */
        PICK,

        /**
         * 查看状态（非编辑状态）
         */
        VIEW,
    }

    private final PickHost host;
    private final Context context;
    /**
     * Holds the sort type and order chosen in CustomSortDialog and is handed to the host on every
     * reload.
     */
    private final FileSortHelper sortConfig;

    /**
     * Folder being shown; changed by breadcrumb clicks, folder clicks and navigateUp.
     */
    private String currentPath;
    private Mode mode = Mode.VIEW;
    /**
     * Picked items; selectAll fills it with the objects from host.getAllData(), so clearSelection
     * can uncheck them in place.
     */
    private final List<FileItem> selectedItems = new ArrayList<>();

    private LinearLayout pathWrapper;
    private HorizontalScrollView pathScrollView;
    private TextView rootPathText;

    private AppCompatCheckBox checkAllBox;
    private TextView pickedCountText;
    private ImageView sortImage;
    private ImageView cancelImage;
    private RelativeLayout pickInfoWrapper;

    private View menuView;
    private ObjectAnimator menuAnimator;
    private TextView detailText;
    private TextView renameText;
    private TextView openText;
    private ImageView deleteImage;
    private ImageView shareImage;
    private ImageView copyImage;
    private ImageView moveImage;
    private ImageView moreImage;
    private LinearLayout moreMenu;
    private View backgroundView;

    /**
     * Created on the first delete click and reused after that.
     */
    private SimpleBottomDialog deleteDialog;

    /**
     * Views are resolved once here through the host, so they must already exist when the bar is
     * built.
     */
    public PickActionBar(PickHost host) {
        this.host = host;
        this.context = host.getContext();
        this.sortConfig = new FileSortHelper();
       this.currentPath = EXTERNAL_ROOT;
        initViews();
    }

    /**
     * Callers set currentPath first. Unlike reloadList, this neither clears the selection nor
     * calls onRefreshList, so loading the folder is left to the host's onPathClick.
     */
    private void notifyPathClicked() {
        host.onPathClick(currentPath);
        refreshPathBar();
    }

    /**
     * Items whose isDirectory() is true are treated as folders throughout this class: they are
     * entered on click and deleted with deleteDirectory. This reports whether any of them is
     * picked.
     */
    private boolean hasDirectorySelected() {
        if (selectedItems.size() > 0) {
            for (FileItem item : selectedItems) {
                if (item.isDirectory()) {
                    return true;
                }
            }
        }

        return false;
    }

    private void initViews() {

        initPathBar();
        initPickBar();
        initMenuViews();
    }

    private void initMenuViews() {
        menuView = host.getViewById(R.id.menu_view);
        if(menuView != null){
            // Slides the menu from a full screen height below into place; start() brings it up and
            // reverse() takes it down.
            menuAnimator = ObjectAnimator.ofFloat(menuView, View.TRANSLATION_Y, ScreenUtil.getScreenHeight(), 0);
            menuAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Visibility flips at the start of every run, forward or reverse. setMode
                    // calls applyModeChange only on a real change, which keeps start and reverse
                    // alternating and this flip in step with them.
                    if (menuView != null) {
                        if (menuView.getVisibility() == View.VISIBLE) {
                            menuView.setVisibility(View.GONE);
                        } else {
                            menuView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            menuAnimator.setDuration(100);

            deleteImage = (ImageView) host.getViewById(R.id.img_delete);
            shareImage = (ImageView) host.getViewById(R.id.img_share);
            copyImage = (ImageView) host.getViewById(R.id.img_copy);
            moveImage = (ImageView) host.getViewById(R.id.img_move);
            moreImage = (ImageView) host.getViewById(R.id.img_more);
            detailText = (TextView) host.getViewById(R.id.txt_detail);
            renameText = (TextView) host.getViewById(R.id.txt_rename);
            openText = (TextView) host.getViewById(R.id.txt_open);
            detailText.setOnClickListener(this);
            renameText.setOnClickListener(this);
            openText.setOnClickListener(this);
            backgroundView = host.getViewById(R.id.view_background);
            shareImage.setOnClickListener(this);
            moreMenu = (LinearLayout) host.getViewById(R.id.menu_more);
            // A tap on the dimmed background closes the more menu.
            backgroundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMoreMenuVisible(false);
                }
            });
            deleteImage.setOnClickListener(this);
            copyImage.setOnClickListener(this);
            moveImage.setOnClickListener(this);
            moreImage.setOnClickListener(this);
        }
    }

    private void initPathBar() {
        pathWrapper = (LinearLayout) host.getViewById(R.id.current_path_wrapper);
        pathScrollView = (HorizontalScrollView) host.getViewById(R.id.h_scroll_view);
        rootPathText = (TextView) host.getViewById(R.id.txt_root_path);
        if (rootPathText != null && pathWrapper != null && pathScrollView != null) {
            rootPathText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPath = EXTERNAL_ROOT;
                    notifyPathClicked();
                }
            });
            pathScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs on every layout pass, so the deepest breadcrumb segment stays in view
                    // after the bar is rebuilt.
                    pathScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            });
        }
    }

    private void initPickBar() {
            pickInfoWrapper = (RelativeLayout) host.getViewById(R.id.file_pick_info_wrapper);
            sortImage = (ImageView) host.getViewById(R.id.img_sort);
            checkAllBox = (AppCompatCheckBox) host.getViewById(R.id.checkbox_all);
            pickedCountText = (TextView) host.getViewById(R.id.txt_picked_count);
            cancelImage = (ImageView) host.getViewById(R.id.img_cancel);
            if (sortImage != null) {
                sortImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final CustomSortDialog customSortDialog = new CustomSortDialog(context);
                        customSortDialog.setFunc(host.getFunc());
                        customSortDialog.setOnSortConfirmListener(new CustomSortDialog.OnSortConfirmListener() {
                            @Override
                            public void onSortConfirm(View dialog, String sortType, String order) {
                                // Settings are stored before reloadList, which also clears the
                                // selection and returns to VIEW.
                                sortConfig.setSortType(sortType);
                                sortConfig.setSortOrder(order);
                                reloadList();
                            }
                        });
                        customSortDialog.show();
                    }
                });
            }
            if (cancelImage != null) {
                cancelImage.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Leaving PICK already clears the selection in applyModeChange; the
                        // explicit clear also covers a press while still in VIEW, and it does
                        // nothing on an empty list.
                        setMode(Mode.VIEW);
                        clearSelection();
                    }
                });
            }
            if (checkAllBox != null) {
                checkAllBox.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The box's state after the click decides whether everything is picked or
                        // the selection is cleared.
                        selectAll(checkAllBox.isChecked());
                    }
                });
            }


    }

    private void updatePickedCount() {
        pickedCountText.setText(context.getString(R.string.fm_already_picked_item_count, selectedItems.size()));
    }

    private void refreshPathBar() {
        if (rootPathText != null && pathWrapper != null && pathScrollView != null) {
            // Only the last segment, or the root label when at the root, gets the primary colour;
            // the root label gets a trailing " >" only below the root.
            boolean isRoot = PathUtils.isSamePath(currentPath, EXTERNAL_ROOT);
            rootPathText.setTextColor(ContextCompat.getColor(context, isRoot ? R.color.colorPrimary : R.color.fm_color_a));
            rootPathText.setText(context.getString(R.string.fm_phone_storage, isRoot ? "" : " >"));
            // currentPath must begin with EXTERNAL_ROOT. Example: with root R and currentPath
            // R/DCIM/Camera, the remainder /DCIM/Camera splits into "", "DCIM", "Camera"; the
            // empty entry is skipped, DCIM links to R/DCIM and Camera links to R/DCIM/Camera. At
            // the root the remainder is empty and no segments are added.
            String[] entries = currentPath.substring(EXTERNAL_ROOT.length()).split(File.separator);
            StringBuilder pathBuilder = new StringBuilder(EXTERNAL_ROOT);
            pathWrapper.removeAllViews();
            for (int i = 0; i < entries.length; i++) {
                if (!TextUtils.isEmpty(entries[i])) {
                    pathBuilder.append(File.separator).append(entries[i]);
                    final String path = pathBuilder.toString();
                    // Every segment except the last gets the " >" separator.
                    String text = String.format("%s%s", entries[i], i < entries.length - 1 ? " >" : "");
                    TextView pathItemText = createPathItem(text, path, i == entries.length - 1);
                    pathWrapper.addView(pathItemText);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.img_delete) {
            if (deleteDialog == null) {
                deleteDialog = new SimpleBottomDialog(context);
                deleteDialog.setTitle(R.string.fm_delete);
                deleteDialog.setMessage(R.string.fm_delete_warn);
                deleteDialog.setOnCancelClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The dialog is dismissed only in deleteSelected's continuation, after the
                        // background delete has finished.
                        deleteSelected();
                    }
                });
            }
            deleteDialog.show();
        } else if (view.getId() == R.id.img_share) {
            // Paths that PathUtils cannot turn into a Uri are left out of the share. The share
            // button is hidden whenever a folder is picked, and the bar returns to VIEW either
            // way.
            if (selectedItems.size() > 0) {
                ArrayList<Uri> uris = new ArrayList<>();
                for (FileItem item : selectedItems) {
                    Uri uri = PathUtils.getUriForPath(item.getPath());
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
                Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                share.setType("*/*");
                context.startActivity(Intent.createChooser(share, "分享到："));
            }
            setMode(Mode.VIEW);
        }
        else if (view.getId() == R.id.img_copy) {
                Intent intent = new Intent(context, FileExplorerActivity.class);
                intent.putExtra("intentViewType", "typeCopy");
                // A copy of the selection is put in the intent as a Serializable, since setMode
                // below clears the list itself before a host that does not parcel intents reads
                // it. The cast means context must be an Activity. The result comes back to that
                // activity under request code 456.
                intent.putExtra("intentFileInfo", new ArrayList<>(selectedItems));
                ((Activity)context).startActivityForResult(intent, 456);
                setMode(Mode.VIEW);
        } else if (view.getId() == R.id.img_move) {
                // Same hand-off as copy, but marked as a move; the explicit copy of the list keeps
                // the extra intact after setMode clears the selection.
                Intent intent = new Intent(context, FileExplorerActivity.class);
                intent.putExtra("intentViewType", "typeMove");
                intent.putExtra("intentFileInfo", new ArrayList<>(selectedItems));
                ((Activity)context).startActivityForResult(intent, 456);
                setMode(Mode.VIEW);
        } else if (view.getId() == R.id.img_more) {
            // Toggles the more menu.
            setMoreMenuVisible(moreMenu.getVisibility() != View.VISIBLE);
        } else if (view.getId() == R.id.txt_detail) {
            if (selectedItems.size() == 1) {
                final SimpleBottomDialog simpleBottomDialog = new SimpleBottomDialog(context);
                simpleBottomDialog.setTitle("文件详情");
                simpleBottomDialog.setSingleButton(true);
                final FileItem item = selectedItems.get(0);
                String desc = SizeFormatter.formatSize(context, item.getSize());
                // A folder's size is not known up front, so the dialog first shows a placeholder
                // and the calculator fills it in afterwards.
                if(item.isDirectory()){
                    // Each update rebuilds the whole dialog text from the captured item with the
                    // latest running total. The item is held by the callback, so clearing the
                    // selection later does not affect it.
                    FolderSizeCalculator folderSizeCalculator = new FolderSizeCalculator(new SizeListener() {
                        @Override
                        public void onSizeUpdated(final long size) {
                            simpleBottomDialog.setContent("文件：" + item.getName()
                                    + "\n位置：" + item.getPath().replace(PickActionBar.EXTERNAL_ROOT,"手机存储")
                                    + "\n大小：" + SizeFormatter.formatSize(context,size) +
                                    "\n时间：" + item.getTimeAgo());
                        }
                    });
                    folderSizeCalculator.computeSizeAsync(item.getPath());
                    desc ="计算中...";
                }
                simpleBottomDialog.setContent("文件：" + item.getName()
                        + "\n位置：" + item.getPath().replace(PickActionBar.EXTERNAL_ROOT,"手机存储")
                        + "\n大小：" + desc +
                        "\n时间：" + item.getTimeAgo());
                simpleBottomDialog.show();
            } else {
                ToastUtil.show("仅支持单个文件查看详情");

            }
            // Returns to VIEW as soon as the dialog is shown; the dialog keeps its own copy of the
            // text.
            setMode(Mode.VIEW);


        } else if (view.getId() == R.id.txt_rename) {
            if (selectedItems.size() == 1) {
                final FileItem item = selectedItems.get(0);
                final BottomInputDialog inputDialog = new BottomInputDialog(context);
                // Captured before editing so the new name's extension can be compared with it.
                final String oldExtension = FileUtils.getFileExtension(item.getPath());
                inputDialog.setTitle("重命名")
                        .setInputHint("请输入名称")
                        .setTextContent(item.getName())
                        .setOnEditConfirmClickListener(new BottomInputDialog.OnEditConfirmClickListener() {
                            @Override
                            public void onEditConfirmClick(String text, View confirm) {
                                // The new name is resolved inside the item's own folder.
                                String newPath = PathUtils.buildPath(new File(item.getPath()).getParent(), text);
                                // A name that is already taken only shows a toast, and the input
                                // dialog stays open for another try.
                                if (PathUtils.exists(newPath)) {
                                    ToastUtil.show("已存在同名文件");

                                } else {
                                    String newExtension = FileUtils.getFileExtension(newPath);
                                    // A changed extension, including one added or removed, needs a
                                    // second confirmation. Both dialogs close only when the rename
                                    // succeeds; a failed rename leaves them open without a
                                    // message.
                                    if (!TextUtils.equals(newExtension, oldExtension)) {
                                        final SimpleBottomDialog dialog = new SimpleBottomDialog(context);
                                        dialog.setTitle("提示");
                                        dialog.setMessage("修改文件扩展名可能导致文件无法使用，确认继续吗？");
                                        dialog.setOnConfirmClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {
                                                if (PathUtils.rename(item.getPath(), newPath)) {
                                                    ToastUtil.show("重命名成功");

                                                    reloadList();
                                                    dialog.dismiss();
                                                    inputDialog.dismiss();
                                                }
                                            }
                                        });
                                        dialog.show();
                                    } else if (PathUtils.rename(item.getPath(), newPath)) {
                                        ToastUtil.show("重命名成功");

                                        reloadList();
                                        inputDialog.dismiss();
                                    }
                                }
                            }
                        })
                        .show();
                // Runs right after the input dialog opens, before any confirmation; the callbacks
                // still work because they hold the item itself.
                setMode(Mode.VIEW);


            }

        } else if (view.getId() == R.id.txt_open) {
            // The open entry is shown only for a single file, and this action does not change the
            // mode.
            if (selectedItems.size() == 1) {
                FileItem item = selectedItems.get(0);
                FileOpener.openFromMenu(context,item);
            }
        }

    }

    private void clearSelection() {
        // Each item is unchecked, the list emptied and the host told to redraw; nothing happens on
        // an already empty list, so the host is not called then.
        if (selectedItems.size() > 0) {
            for (FileItem item : selectedItems) {
                item.setChecked(false);
            }
            selectedItems.clear();
            host.onDataChanged();
        }
    }

    private void deleteSelected() {
        if (selectedItems.size() > 0) {
            // Items are deleted one by one on a background thread, and the first failure returns
            // false. Items after it are not tried, and those already deleted stay deleted.
            Task.call(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    for (FileItem item : selectedItems) {
                        File file = new File(item.getPath());
                        boolean deleted = item.isDirectory() ? PathUtils.deleteDirectory(file) : PathUtils.deleteFile(file);
                        if (!deleted) {
                            return false;
                        }
                    }
                    return true;
                }
            }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Boolean, Task<Void>>() {
                @Override
                public Task<Void> then(Task<Boolean> task) throws Exception {
                    // On the UI thread, reloadList clears the selection and refreshes the folder
                    // whether or not every delete succeeded.
                    reloadList();
                    deleteDialog.dismiss();
                    if (task.getResult()) {
                        ToastUtil.show("删除成功");

                    } else {
                        ToastUtil.show("删除失败");

                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    private void applyModeChange() {
        // Entering PICK shows the pick bar and slides the menu in.
        if (mode == Mode.PICK) {
            pickInfoWrapper.setVisibility(View.VISIBLE);
            menuAnimator.start();
        } else {
            // Leaving PICK hides the bar, slides the menu out, closes the more menu and clears the
            // selection; the host hears of the new mode in both cases.
            pickInfoWrapper.setVisibility(View.GONE);
            menuAnimator.reverse();
            setMoreMenuVisible(false);
            clearSelection();

        }

        host.onModeChanged(mode);
    }

    public Mode getMode() {
        return mode;
    }

    public String navigateUp() {
        // Stops at the root. Example: R/DCIM/Camera becomes R/DCIM and reloads, while at R the
        // root is returned without a reload.
        if (!PathUtils.isSamePath(EXTERNAL_ROOT, currentPath)) {
            currentPath = new File(currentPath).getParent();
            reloadList();
        }
        return currentPath;
    }

    public String getRootPath() {
        return EXTERNAL_ROOT;
    }

    /**
     * 处理返回事件，已处理时返回true
     */
    public boolean handleBack() {
        // The open more menu is closed first and PICK mode is left second; only when neither
        // applies does the caller handle back itself.
        if (moreMenu != null && moreMenu.getVisibility() == View.VISIBLE) {
            setMoreMenuVisible(false);
            return true;
        }

        if (mode != Mode.VIEW) {
            setMode(Mode.VIEW);
            return true;
        }
        return false;
    }

    public void reloadList() {
        // The selection is cleared first so the reloaded list shows no checks, then the
        // breadcrumb, then the host reload, and finally VIEW.
        clearSelection();
        refreshPathBar();
        host.onRefreshList(currentPath, sortConfig);
        setMode(Mode.VIEW);
    }

    private void setMoreMenuVisible(boolean visible) {
        if (visible) {
            // The open entry's visibility is set only when exactly one item is picked: hidden for
            // a folder, shown for a file. Otherwise it keeps its last state.
            if (selectedItems.size() == 1) {
                if (selectedItems.get(0).isDirectory()) {
                    openText.setVisibility(View.GONE);
                } else {
                    openText.setVisibility(View.VISIBLE);
                }
            }
            // The more icon swaps between its two images to show whether the menu is open.
            moreMenu.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.VISIBLE);
            moreImage.setImageResource(R.mipmap.button_more_);
        } else {
            moreMenu.setVisibility(View.GONE);
            backgroundView.setVisibility(View.GONE);
            moreImage.setImageResource(R.mipmap.button_more);
        }
    }

    public String getCurrentPath() {
        return currentPath;
    }

    private void selectAll(boolean select) {
        // Marks every item in the host's list. Selecting replaces the selection with the whole
        // list without calling setMode; clearing empties it and leaves PICK.
        List<FileItem> items = host.getAllData();
        for (int index = 0; index < items.size(); index++) {
            items.get(index).setChecked(select);
        }
        if (select) {
            selectedItems.clear();
            selectedItems.addAll(items);
        } else {
            selectedItems.clear();
            setMode(Mode.VIEW);
        }
        updatePickedCount();
        host.onDataChanged();
    }

    public void onItemChecked(FileItem item) {
        // Called after an item's checked flag has changed. Checking enters PICK before appending;
        // applyModeChange clears the selection only when going to VIEW, so the new item survives.
        if (item.isChecked()) {
            setMode(Mode.PICK);
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
            if (selectedItems.size() == 0) {
                setMode(Mode.VIEW);
            }
        }
        // The more button is shown only for exactly one pick. Example: in a list of three, picking
        // two hides more, leaves check-all unticked and shows a count of 2.
        if (selectedItems.size() == 1) {
            ((ViewGroup) moreImage.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((ViewGroup) moreImage.getParent()).setVisibility(View.GONE);
        }

        // Share is hidden while any folder is picked, since the share intent is built from file
        // paths.
        if (shareImage != null && shareImage.getParent() != null) {
            ((ViewGroup) shareImage.getParent()).setVisibility(hasDirectorySelected() ? View.GONE : View.VISIBLE);
        }

        // Check-all is ticked only when the number picked equals the size of the host's list.
        checkAllBox.setChecked(selectedItems.size() == host.getAllData().size());
        updatePickedCount();
    }

    public ItemShowType getItemShowType() {
        return host.getItemShowType();
    }

    public void setMode(Mode targetMode) {
        // A repeated mode is ignored, so the host is not notified twice and the menu animation is
        // not replayed.
        if (mode != targetMode) {
            mode = targetMode;
            applyModeChange();
        }
    }

    private TextView createPathItem(String text, final String path, boolean isSelected) {
        // Inflated without a parent; pathWrapper adds it afterwards.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.fm_path_bar_text_view, null);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.colorPrimary : R.color.fm_color_a));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking a segment shows the folder built for that segment.
                currentPath = path;
                notifyPathClicked();
            }
        });
        return textView;
    }

    public void onItemClick(FileItem item, AbsFileItemViewHolder holder) {
        // In VIEW a folder is entered and reloaded, and a file is passed to FileOpener.
        if (mode == PickActionBar.Mode.VIEW) {
            if (item.isDirectory()) {
                currentPath = item.getPath();
                reloadList();
            } else {
                FileOpener.open(context,item);
            }
        } else {
            // In PICK only the checkbox is flipped; this method does not touch selectedItems
            // itself.
            if (holder instanceof CheckableItemHolder) {
                CheckBox checkBox = ((CheckableItemHolder) holder).checkBox;
                checkBox.setChecked(!checkBox.isChecked());
            }
        }
    }
}
