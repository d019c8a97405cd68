/*
 * Screen listing recent files grouped by time. RecentPresenter loads the groups page by page and
 * hands each page to requestSuccess, which adds it to a TimeSortFileAdapter. A PickActionBar built
 * with this activity as its PickHost manages selection and modes, and it shares the adapter's
 * cells. The screen reports RECENT_PAGE as its display type. Back presses, mode changes, path
 * clicks and refreshes are routed through the bar and PickBarHelper.
 */
package com.fm.filemanager.module.recent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.b.common.util.StatusBarUtil;
import com.fm.filemanager.R;
import com.fm.filemanager.module.main.adapter.TimeSortFileAdapter;
import com.mf.mainfunctions.base.BaseModuleMVPActivity;

import app.files.FileItem;
import app.clean.model.FileGroup;
import app.clean.model.FileType;
import app.filepick.FileIconHelper;
import app.filepick.FileSortHelper;
import app.filepick.PickActionBar;
import app.filepick.PickBarHelper;
import app.filepick.PickHost;
import dl.recentpresenter.RecentPresenter;
import dl.recentview.RecentView;
import app.display.ItemShowType;

import java.util.List;

public class RecentFileActivity extends BaseModuleMVPActivity<RecentPresenter> implements RecentView, PickHost {

    private PickActionBar hub;
    private TimeSortFileAdapter adapter;
    private ImageView imgBack;
    private TextView txtTitle;
    private RecyclerView listRecent;
    private FrameLayout flAd;

    @Override
    public int getLayoutResID() {
        return R.layout.fm_activity_file_list;
    }

    @Override
    protected RecentPresenter bindPresenter() {
        return new RecentPresenter();
    }

    @Override
    protected void findView() {
        imgBack = findViewById(R.id.img_back);
        txtTitle = findViewById(R.id.txt_title);
        listRecent = findViewById(R.id.file_list_view);
        flAd = findViewById(R.id.fl_ad);
        View ivRight = findViewById(R.id.img_sort);
        // The sort button is hidden when the layout has one, and the null check allows layouts
        // without it.
        if (ivRight != null) ivRight.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listRecent.setLayoutManager(layoutManager);
        // The same hub goes to the adapter, so check changes in any cell reach this bar.
        hub = new PickActionBar(this);
        adapter = new TimeSortFileAdapter(this, hub);
        listRecent.setAdapter(adapter);
        // loads the next page once the last item has been scrolled into view
        listRecent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // lastVisible is refreshed on every scroll step. prevLastVisible only follows changes
            // and is not read by the paging check.
            int lastVisible = 0, prevLastVisible = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check fires on any scroll-state change while the last item is visible. For
                // example, with 20 items and position 19 showing, 19 + 1 == 20 and the next page
                // is requested. An empty list never matches, because 0 + 1 != 0.
                if (lastVisible + 1 == adapter.getItemCount())
                    mPresenter.loadData();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (Math.abs(layoutManager.findLastVisibleItemPosition() - prevLastVisible) > 0) {
                    prevLastVisible = layoutManager.findLastVisibleItemPosition();
                }
                lastVisible = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void activityAnim() {

    }

    @Override
    protected void initWidget() {
        StatusBarUtil.setColor(this, Color.TRANSPARENT);
        StatusBarUtil.setLightMode(this);
        txtTitle.setText(R.string.fm_recent_file);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // The first page is requested here. Later pages come from the scroll listener.
        mPresenter.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 456 returns the bar to VIEW mode.
        if (requestCode == 456 && resultCode == RESULT_OK) {
            hub.setMode(PickActionBar.Mode.VIEW);
        }
    }

    @Override
    public void onBackPressed() {
        // When the bar reports that it handled back, the activity stays open.
        if (hub.handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is loaded into flAd again on every resume.
        loadBannerAd(this, flAd, "RecentFilePage");
    }

    @Override
    public void onDataChanged() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void requestSuccess(List<FileGroup> groups) {
        // Each page delivered by the presenter, first and later ones alike, arrives here.
        adapter.addData(groups);
    }

    @Override
    public List<FileItem> getAllData() {
        return adapter.getFileItemList();
    }

    @Override
    public void onRefreshList(String path, FileSortHelper sortHelper) {
        // The adapter list is emptied before reloading, so the reloaded groups are not added after
        // the old ones. The path and sort helper are not used on this screen.
        adapter.getData().clear();
        mPresenter.reloadData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onModeChanged(PickActionBar.Mode newMode) {
        PickBarHelper.applyMode(this, newMode);
    }

    @Override
    public FileType getFunc() {
        return PickBarHelper.createFunc(this);
    }

    @Override
    public void onPathClick(String path) {
        PickBarHelper.applyPath(this, path);
    }

    @Override
    public View getViewById(int viewId) {
        return findViewById(viewId);
    }

    public FileIconHelper getIconHelper() {
        return null;
    }

    @Override
    public ItemShowType getItemShowType() {
        // Holders read this type to hide the child count and show only the size.
        return ItemShowType.RECENT_PAGE;
    }
}
