package com.fm.filemanager.module.main;

import android.os.Bundle;
import android.view.View;

import com.cc.base.BaseFragment;
import com.fm.filemanager.R;

import app.analytics.HomeTracker;
import app.files.FileScanner;
import app.holder.JunkCleanHolder;
import app.holder.MainFuncHolder;
import app.holder.RecentFilesHolder;
import app.holder.ToolsHolder;
import bolts.Task;

/**
 * The home list: the junk card, the file type grid, the recent files and the tools grid.
 */
public class FileMainFragment extends BaseFragment {

    private JunkCleanHolder junkCleanHolder;
    private MainFuncHolder mainFuncHolder;
    private RecentFilesHolder recentFilesHolder;

    @Override
    protected int getLayoutResID() {
        return R.layout.home_file_main;
    }

    /**
     * The four cards have distinct ids, so each holder looks its views up in the whole list.
     */
    @Override
    protected void findView(View root, Bundle savedInstanceState) {
        junkCleanHolder = new JunkCleanHolder(root);
        mainFuncHolder = new MainFuncHolder(root);
        recentFilesHolder = new RecentFilesHolder(root);
        new ToolsHolder(root);
        HomeTracker.trackListShow("JunkClean");
        HomeTracker.trackListShow("MainFunc");
        HomeTracker.trackListShow("RecentFiles");
        HomeTracker.trackListShow("Tools");
    }

    /**
     * The counts and the recent files are read from MediaStore off the main thread, then handed to
     * their cards on it.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        Task.callInBackground(() -> FileScanner.getInstance().loadTypeCounts())
                .onSuccess(task -> {
                    mainFuncHolder.setFuncs(task.getResult());
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
        Task.callInBackground(() -> FileScanner.getInstance().queryRecentFiles())
                .onSuccess(task -> {
                    recentFilesHolder.setData(task.getResult());
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        junkCleanHolder.refreshState();
        recentFilesHolder.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        recentFilesHolder.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recentFilesHolder.onDestroy();
    }
}
