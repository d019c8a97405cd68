/*
 * Shows the recent-files card, a vertical list of file groups that the user can hide behind a
 * placeholder. The hidden choice is saved in preferences and restored when the views are built.
 * The holder also acts as the PickHost for the list's pick action bar, passing mode and path
 * changes to PickBarHelper. It forwards lifecycle calls to the adapter, and its more button opens
 * the full recent list or first asks for storage permission.
 */
package app.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;
import com.fm.filemanager.module.main.adapter.TimeSortFileAdapter;
import com.fm.filemanager.module.recent.RecentFileActivity;

import app.analytics.Analytics;
import app.clean.model.FileGroup;
import app.clean.model.FileType;
import app.filepick.FileSortHelper;
import app.filepick.PickActionBar;
import app.filepick.PickBarHelper;
import app.filepick.PickHost;
import app.files.FileItem;
import app.holderbase.BaseHolder;
import app.prefs.Prefs;
import app.display.ItemShowType;
import app.util.PermissionUtils;

import java.util.List;

public class RecentFilesHolder extends BaseHolder implements View.OnClickListener, PickHost {

    private ImageView moreButton;
    private ImageView eyeButton;
    private RelativeLayout hiddenView;
    private RecyclerView fileList;
    private TimeSortFileAdapter adapter;

    public RecentFilesHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(View rootView) {
        moreButton = rootView.findViewById(R.id.image_more);
        eyeButton = rootView.findViewById(R.id.image_eye);
        hiddenView = rootView.findViewById(R.id.rl_hidden_view);
        fileList = rootView.findViewById(R.id.list_recent_file);
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        fileList.setLayoutManager(llm);
        // The adapter gets a pick bar hosted by this holder, so the PickHost methods below answer
        // that bar's calls.
        adapter = new TimeSortFileAdapter(context,
                new PickActionBar(this));
        fileList.setAdapter(adapter);

        eyeButton.setOnClickListener(this);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission, only a permission request with code 111 is made, and
                // the user has to tap again after granting. The event is logged either way.
                if(PermissionUtils.hasPermissions(context, PermissionUtils.STORAGE_PERMISSIONS)) {
                    context.startActivity(new Intent(context, RecentFileActivity.class));
                } else {
                    PermissionUtils.requestPermissions((Activity) context,
                            "请授予存储权限", 111,
                            PermissionUtils.STORAGE_PERMISSIONS);
                }
                Analytics.logEvent("mainRecentClicked");
            }
        });
        // Restores the saved hidden state. The key must match the one written in setHidden.
        setHidden(Prefs.getBoolean("mmkv_main_recent_hide"));
    }

    public void onDestroy() {
        // The adapter is null until initViews runs, so lifecycle calls made before that are
        // ignored.
        if(adapter != null) {
            adapter.onDestroy();
        }
    }

    public void onPause() {
        if(adapter != null) {
            adapter.onPause();
        }
    }

    public void onResume() {
        if(adapter != null) {
            adapter.onResume();
        }
    }

    private void setHidden(boolean hidden) {
        eyeButton.setSelected(!hidden);
        hiddenView.setVisibility(hidden ? View.VISIBLE : View.GONE);
        fileList.setVisibility(hidden ? View.GONE : View.VISIBLE);
        // The choice is written back to preferences on every call, including the restore in
        // initViews.
        Prefs.putBoolean("mmkv_main_recent_hide", hidden);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.image_eye) {
            // The eye is selected while the list is visible, so passing its state as the hidden
            // value flips it: a visible list (selected) becomes hidden, and the reverse.
            setHidden(eyeButton.isSelected());
        }
    }

    public void setData(List<FileGroup> data) {
        adapter.setData(data);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ItemShowType getItemShowType() {
        return ItemShowType.MAIN_RECENT;
    }

    @Override
    public List<FileItem> getAllData() {
        return null;
    }

    @Override
    public FileType getFunc() {
        return PickBarHelper.createFunc(this);
    }

    @Override
    public void onModeChanged(PickActionBar.Mode mode) {
        PickBarHelper.applyMode(this, mode);
    }

    @Override
    public void onPathClick(String path) {
        PickBarHelper.applyPath(this, path);
    }

    /**
     * Redraws the whole list when the pick bar reports a change.
     */
    @Override
    public void onDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshList(String path, FileSortHelper sortHelper) {
    }

    @Override
    public View getViewById(int id) {
        // Looks the id up in the whole Activity layout, not just this card, so the context must be
        // an Activity.
        return ((Activity) context).findViewById(id);
    }
}
