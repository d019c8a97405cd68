/*
 * Shows the files of one category, taken from the "intentMainFunc" extra, in a single
 * RecyclerView. The presenter loads in processLogic with a default sort, and later in
 * onRefreshList with the chosen sort. Results come back through showFileList as a flat list
 * (FileItemAdapter), through showGridList as groups (TimeSortFileAdapter), or through
 * showEmptyView. Each adapter is built on its first call and attached to the list, then only gets
 * new data. The PickActionBar hub is handed to both adapters for selection, and it gets the first
 * chance at every system back press.
 */
package com.fm.filemanager.module.category;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.b.common.util.StatusBarUtil;
import com.fm.filemanager.R;
import com.fm.filemanager.module.main.adapter.FileItemAdapter;
import com.fm.filemanager.module.main.adapter.TimeSortFileAdapter;
import com.mf.mainfunctions.base.BaseModuleMVPActivity;

import dl.categorypresenter.FileListPresenter;
import dl.categoryview.FileListView;
import app.files.FileItem;
import app.filepick.FileIconHelper;
import app.filepick.FileSortHelper;
import app.filepick.PickActionBar;
import app.filepick.PickBarHelper;
import app.filepick.PickHost;
import app.display.ItemShowType;
import app.clean.model.FileGroup;
import app.clean.model.FileType;

import java.util.List;

public class CategoryFilesActivity extends BaseModuleMVPActivity<FileListPresenter> implements FileListView, PickHost {

    private ImageView imgBack;

    private RecyclerView listFileView;

    private FileItemAdapter fileItemAdapter;

    /**
     * The category from the intent, or null when the extra is absent. It sets the title, whether
     * the sort icon shows, the row style and what the presenter loads.
     */
    private FileType func;

    private FileIconHelper fileIconHelper;

    private ImageView imgSort;

    /**
     * Built in initData with this activity as its host and shared with whichever adapter gets
     * built, so selection in the rows and in the action bar use one object.
     */
    private PickActionBar hub;

    private TextView txtTitle;
    private View emptyView;
    private FrameLayout flAd;
    /**
     * Set only by showGridList. While fileItemAdapter exists, getAllData ignores this adapter.
     */
    private TimeSortFileAdapter tsfAdapter;

    @Override
    public void onRefreshList(String path, FileSortHelper sortHelper) {
        // The path argument is ignored because the category, not a directory, decides what is
        // loaded. A refresh reloads func with the new sort.
        mPresenter.loadFiles(func, sortHelper);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onPathClick(String path) {
        PickBarHelper.applyPath(this ,path);
    }

    @Override
    public void onModeChanged(PickActionBar.Mode mode) {
        PickBarHelper.applyMode(this ,mode);
    }
    @Override
    public FileType getFunc() {
        return func;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fm_activity_file_list;
    }

    @Override
    public View getViewById(int id) {
        return findViewById(id);
    }

    /**
     * initData writes to txtTitle and imgSort, so those views must be looked up here before it
     * runs.
     */
    @Override
    protected void findView() {
        StatusBarUtil.setColor(this, Color.TRANSPARENT);
        StatusBarUtil.setLightMode(this);

        flAd = findViewById(R.id.fl_ad);

        listFileView = findViewById(R.id.file_list_view);

        imgBack = findViewById(R.id.img_back);

        emptyView = findViewById(R.id.view_no_file);

        txtTitle = findViewById(R.id.txt_title);

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listFileView.setLayoutManager(llm);

        imgSort = findViewById(R.id.img_sort);

        // The back icon calls finish() directly, so it skips onBackPressed and the hub's
        // handleBack.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public List<FileItem> getAllData() {
        // The flat adapter wins when both exist, so after a showFileList call grid data is never
        // returned here.
        if (fileItemAdapter != null) {
            return fileItemAdapter.getData();
        } else {
            return tsfAdapter.getFileItemList();
        }
    }

    public FileIconHelper getIconHelper() {
        return fileIconHelper;
    }

    @Override
    public ItemShowType getItemShowType() {
        // These four categories use the RECENT_PAGE row style. Every other category, including a
        // null func, uses PHONE_STORAGE.
        if (func == FileType.VIDEO || func == FileType.IMAGE || func == FileType.QQ_FILE || func == FileType.WECHAT_FILE)
            return ItemShowType.RECENT_PAGE;
        else
            return ItemShowType.PHONE_STORAGE;
    }

    @Override
    protected void initData() {
        // Must exist before the first showFileList, which passes it into the FileItemAdapter.
        fileIconHelper = new FileIconHelper();

        hub = new PickActionBar(this);

        if (getIntent() != null) {
            // A missing extra leaves func null, so the title keeps its layout text and the sort
            // icon is hidden.
            func = (FileType) getIntent().getSerializableExtra("intentMainFunc");

            if (func != null) {
                txtTitle.setText(func.getFuncName());
            }
            if (imgSort != null) {
                // Sorting is offered only for APK and DOC. For example, VIDEO hides the icon.
                if (func == FileType.APK || func == FileType.DOC) {
                    imgSort.setVisibility(View.VISIBLE);
                } else {
                    imgSort.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    protected FileListPresenter bindPresenter() {
        return new FileListPresenter();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // The first load always uses a fresh FileSortHelper. A later sort change arrives through
        // onRefreshList.
        mPresenter.loadFiles(func, new FileSortHelper());
    }

    @Override
    protected void activityAnim() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBannerAd(this, flAd,"CateGoryFiles");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from request 456 with RESULT_OK puts the hub back in VIEW mode.
        if (requestCode == 456 && resultCode == RESULT_OK) {
            // 退出选择模式
            hub.setMode(PickActionBar.Mode.VIEW);
        }
    }

    @Override
    public void onBackPressed() {
        // If the hub reports it handled the press, the activity stays open.
        if (hub.handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showFileList(List<FileItem> fileItems) {
        // A later empty result needs showEmptyView to make this visible again.
        emptyView.setVisibility(View.GONE);
        if (fileItemAdapter == null) {
            // The first call builds and attaches the flat adapter. Later calls swap its data in
            // place, so the adapter and its hub stay the same.
            fileItemAdapter = new FileItemAdapter(this, fileItems, fileIconHelper, hub);
            listFileView.setAdapter(fileItemAdapter);
        } else {
            fileItemAdapter.setData(fileItems);
        }
    }

    @Override
    public void onDataChanged() {
        // Both adapters are notified because either one may be the one attached.
        if (fileItemAdapter != null) {
            fileItemAdapter.notifyDataSetChanged();
        }
        if (tsfAdapter != null) {
            tsfAdapter.notifyDataSetChanged();
        }
    }



    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGridList(List<FileGroup> timeSortFileBeanList) {
        emptyView.setVisibility(View.GONE);
        if (tsfAdapter == null) {
            // Built without data; setData below fills it on every call, the first included.
            tsfAdapter = new TimeSortFileAdapter(this, hub);
            listFileView.setAdapter(tsfAdapter);
        }
        tsfAdapter.setData(timeSortFileBeanList);
    }
}
