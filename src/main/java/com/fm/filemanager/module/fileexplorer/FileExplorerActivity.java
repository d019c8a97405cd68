/*
 * Browses device storage one directory at a time, stacking a FileListFragment per opened directory
 * in frame_list. The PickActionBar drives navigation through onRefreshList and onPathClick, and
 * linkedList mirrors the fragment back stack while upLevelPath holds the shown path. Presenter
 * results land in showFileList for a new directory or updateCurrentList for the shown one. When
 * "intentViewType" is set, the screen picks a destination for the "intentFileInfo" items. Confirm
 * calls moveOrCopy, targetExits asks about each name clash, and success sets RESULT_OK. onResume,
 * onBackPressed and folder creation reload the current path with the reload flag set.
 */
package com.fm.filemanager.module.fileexplorer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.b.common.util.StatusBarUtil;
import com.blankj.utilcode.util.FileUtils;
import com.fm.filemanager.R;
import com.fm.filemanager.dialog.BottomInputDialog;
import com.fm.filemanager.dialog.SimpleBottomDialog;
import com.fm.filemanager.module.main.adapter.FileItemAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mf.mainfunctions.base.BaseModuleMVPActivity;

import dl.explorerpresenter.FileExplorerPresenter;
import dl.explorerview.FileExplorerView;
import app.files.FileItem;
import app.filepick.FileIconHelper;
import app.filepick.FileSortHelper;
import app.filepick.PathUtils;
import app.filepick.PickActionBar;
import app.filepick.PickBarHelper;
import app.filepick.PickHost;
import app.display.ItemShowType;
import app.clean.model.FileType;
import app.util.ToastUtil;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FileExplorerActivity extends BaseModuleMVPActivity<FileExplorerPresenter> implements PickHost, FileExplorerView , View.OnClickListener {

    private ImageView imgBack;
    private FileItemAdapter adapter;
    /**
     * Last sort from onRefreshList. It stays null until the first refresh, and onResume and
     * onBackPressed reload only once it is set.
     */
    private FileSortHelper sortHelper;
    private PickActionBar fileViewInteractionHub;
    private FileIconHelper iconHelper;
    private TextView txtTitle;
    //操作的file信息
    private List<FileItem> operatorData;
    //操作类型：复制或移动
    private String type;
    // 上次打开的目录
    private String upLevelPath = null;
    /**
     * One path per stacked fragment, with the shown directory last. onBackPressed and onPathClick
     * remove entries together with their fragments.
     */
    private final LinkedList<String> linkedList = new LinkedList<>();

    /**
     * The first listing replaces the container with no back-stack entry, so pressing back in the
     * first directory leaves the activity. Later listings are added and stacked.
     */
    private boolean isRootPath = true;

    private FragmentTransaction transaction;

    private ImageView imgCancel;
    private ImageView imgConfirm;
    private TextView pathSelectTitle;

    private RelativeLayout pathSelectedWrapper;

    private FloatingActionButton createFolder;
    private FrameLayout flAd;
    private FrameLayout loadingView;

    @Override
    public void onRefreshList(String path, FileSortHelper sortHelper) {
        // 返回已打开过的上级目录时不重新加载
        if (upLevelPath != null && upLevelPath.contains(path)) {
            // A path that is a substring of the shown one, such as /sdcard while /sdcard/Download
            // is shown, returns with no load. Only the exact same path goes on to a reload.
            if (!PathUtils.isSamePath(path, upLevelPath)) {
                return;
            }
        }
        // The third argument tells the presenter whether this is the directory already shown, as
        // opposed to a newly opened one.
        mPresenter.loadFiles(path, sortHelper, PathUtils.isSamePath(path, upLevelPath));
        // a reload of the shown directory stacks no fragment, so no entry either
        if (!PathUtils.isSamePath(path, upLevelPath)) {
            linkedList.addLast(path);
        }
        upLevelPath = path;
        this.sortHelper = sortHelper;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onPathClick(String path) {
        // Pops one fragment and one entry per step until the clicked path is last. For example,
        // with [/a, /a/b, /a/b/c], clicking /a pops twice.
        while (!PathUtils.isSamePath(linkedList.getLast(), path)) {
            linkedList.removeLast();
            getSupportFragmentManager().popBackStack();
        }
        upLevelPath = path;
    }

    @Override
    public void onModeChanged(PickActionBar.Mode mode) {
        // Folder creation is hidden while items are being picked.
        if (mode == PickActionBar.Mode.PICK) {
            createFolder.setVisibility(View.GONE);
        } else {
            createFolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public FileType getFunc() {
        return PickBarHelper.createFunc(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fm_activity_file_explorer;
    }

    @Override
    public View getViewById(int id) {
        return findViewById(id);
    }

    @Override
    protected void findView() {
        StatusBarUtil.setColor(this, Color.TRANSPARENT);
        StatusBarUtil.setLightMode(this);

        txtTitle = findViewById(R.id.txt_title);

        imgBack = findViewById(R.id.img_back);

        flAd = findViewById(R.id.fl_ad);

        pathSelectTitle = findViewById(R.id.txt_path_selected_title);

        imgConfirm = findViewById(R.id.img_confirm);

        imgCancel = findViewById(R.id.img_cancel_path_select);

        pathSelectedWrapper = findViewById(R.id.path_selected_wrapper);

        createFolder = findViewById(R.id.create_folder);

        loadingView = findViewById(R.id.loading_view);

        // Both icons go through onBackPressed, so the hub and the fragment stack get the same
        // handling as the system back key.
        imgBack.setOnClickListener(v -> onBackPressed());

        imgCancel.setOnClickListener(v -> onBackPressed());

        txtTitle.setText("手机存储");

        createFolder.setOnClickListener(this);
    }

    @Override
    public List<FileItem> getAllData() {
        return getCurrentFragment().getData();
    }

    public FileIconHelper getIconHelper() {
        return iconHelper;
    }

    @Override
    public ItemShowType getItemShowType() {
        // Any non-empty view type switches the rows to PATH_SELECTED, whatever its value.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("intentViewType"))) {
            return ItemShowType.PATH_SELECTED;
        }
        return ItemShowType.PHONE_STORAGE;
    }

    @Override
    protected void initData() {
        fileViewInteractionHub = new PickActionBar(this);
        iconHelper = new FileIconHelper();

        if (getIntent() != null) {
            type = getIntent().getStringExtra("intentViewType");
            // An unchecked cast. operatorData stays null when the extra is absent.
            operatorData = (List<FileItem>) getIntent().getSerializableExtra("intentFileInfo");
            // Only typeCopy and typeMove set the bar title. Any other non-empty value shows the
            // bar with the layout's title.
            if (!TextUtils.isEmpty(type)) {
                pathSelectedWrapper.setVisibility(View.VISIBLE);
                if (TextUtils.equals(type, "typeCopy")) {
                    pathSelectTitle.setText(R.string.fm_copy_to_current_dir);
                } else if (TextUtils.equals(type, "typeMove")) {
                    pathSelectTitle.setText(R.string.fm_move_to_current_dir);
                }
            }
        }

        imgConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The destination is the hub's current path at the moment of the click, not at
                // launch.
                mPresenter.moveOrCopy(operatorData, fileViewInteractionHub.getCurrentPath(), type);
            }
        });
    }

    @Override
    protected FileExplorerPresenter bindPresenter() {
        return new FileExplorerPresenter();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        fileViewInteractionHub.reloadList();
    }

    @Override
    protected void activityAnim() {

    }

    @Override
    public void moveOrCopySuccess(String type) {
        if (TextUtils.equals(type, "typeCopy")) {
            ToastUtil.show("复制成功");
        } else {
            ToastUtil.show("移动成功");
        }
        // Reloads the shown directory with a default sort, hides the confirm bar and sets
        // RESULT_OK, but leaves the activity open.
        mPresenter.loadFiles(fileViewInteractionHub.getCurrentPath(), new FileSortHelper(), true);
        pathSelectedWrapper.setVisibility(View.GONE);
        setResult(Activity.RESULT_OK, new Intent());
    }

    @Override
    public void targetExits(List<FileItem> list) {
        // Opens one dialog per clashing item, all at once. Each confirm overwrites only its own
        // item into the current path.
        for (FileItem fileItem : list) {
            SimpleBottomDialog dialog = new SimpleBottomDialog(this);
            dialog.setTitle("提示");
            dialog.setMessage(fileItem.getName() + "在该目录中已存在，是否覆盖？");
            dialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.overwrite(fileItem, fileViewInteractionHub.getCurrentPath(), type);
                    dialog.dismiss();
                }
            });
            dialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from request 456 with RESULT_OK puts the hub back in VIEW mode.
        if (requestCode == 456 && resultCode == RESULT_OK) {
            // 退出选择模式
            fileViewInteractionHub.setMode(PickActionBar.Mode.VIEW);
        }
    }

    @Override
    public void onBackPressed() {
        if (fileViewInteractionHub.handleBack()) {
            return;
        }
        // Saved before navigateUp, which changes the shown path, so the check below sees the
        // directory being left.
        String currentPath = upLevelPath;
        // the folder left goes off the list with its fragment
        linkedList.pollLast();
        // The path navigateUp returns becomes the shown path.
        upLevelPath = fileViewInteractionHub.navigateUp();
        // The framework pops the top fragment, or finishes the activity when the back stack is
        // empty.
        super.onBackPressed();
        // Refreshes the directory now on top with the stored sort. It is skipped when the
        // directory left was the hub's root, or when no refresh has happened yet.
        if (sortHelper != null && !PathUtils.isSamePath(currentPath, fileViewInteractionHub.getRootPath())) {
            mPresenter.loadFiles(fileViewInteractionHub.getCurrentPath(), sortHelper, true);
        }
    }

    @Override
    public void showFileList(List<FileItem> fileItems) {
        // Each listing gets its own adapter and fragment, so the previous directory's fragment
        // keeps its list for going back.
        FileItemAdapter adapter = new FileItemAdapter(this, fileItems, iconHelper, fileViewInteractionHub);
        FileListFragment fileListFragment = FileListFragment.getInstance(adapter);
        transaction = getSupportFragmentManager().beginTransaction();
        if (isRootPath) {
            isRootPath = false;
            transaction.replace(R.id.frame_list, fileListFragment);
        } else {
            transaction.add(R.id.frame_list, fileListFragment);
            transaction.addToBackStack(null);
        }
        // Allows the commit even after the state is saved, at the cost of losing it if the state
        // is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void updateCurrentList(List<FileItem> list) {
        getCurrentFragment().updateData(list);
    }

    @Override
    public void onDataChanged() {
        getCurrentFragment().refreshList();
    }

    /**
     * Fragments other than FileListFragment are dropped, and the last one left is the most
     * recently added, which is the shown directory.
     */
    private FileListFragment getCurrentFragment() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.size() > 0) {
            Iterator<Fragment> iterator = fragmentList.iterator();
            while (iterator.hasNext()) {
                Fragment fragment = iterator.next();
                if (!(fragment instanceof FileListFragment)) {
                    iterator.remove();
                }
            }
        }
        return (FileListFragment) fragmentList.get(fragmentList.size() - 1);
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBannerAd(this, flAd,"FileExplore");
        // Reloads on return only after a listing has happened and outside pick mode, so changes
        // made on other screens show up.
        if (upLevelPath != null && sortHelper != null && fileViewInteractionHub.getMode() == PickActionBar.Mode.VIEW) {
            mPresenter.loadFiles(fileViewInteractionHub.getCurrentPath(), sortHelper, true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.create_folder) {
            //弹出创建文件夹dialog
            BottomInputDialog dialog = new BottomInputDialog(this);
            dialog.setTitle("新建文件夹")
                    .setInputHint("请输入文件夹名称")
                    .setOnEditConfirmClickListener(new BottomInputDialog.OnEditConfirmClickListener() {
                        @Override
                        public void onEditConfirmClick(String content, View view) {
                            // Joins the current path and the typed name, e.g. /sdcard + "/" +
                            // "New" gives /sdcard/New.
                            String newFile = fileViewInteractionHub.getCurrentPath() + File.separator + content;
                            // Any existing file or folder with that name stops the creation.
                            if (PathUtils.exists(newFile)) {
                                ToastUtil.show("已存在同名文件夹");
                                return;
                            }
                            // If the directory cannot be created, the dialog stays open and
                            // nothing reloads.
                            if (FileUtils.createOrExistsDir(newFile)) {
                                dialog.dismiss();
                                mPresenter.loadFiles(fileViewInteractionHub.getCurrentPath(), new FileSortHelper(), true);
                            }
                        }
                    })
                    .show();
        }
    }
}
