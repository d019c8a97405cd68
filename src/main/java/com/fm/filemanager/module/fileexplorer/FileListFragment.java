/*
 * Shows one directory's listing for FileExplorerActivity. getInstance stores the adapter before
 * the view exists, and findView attaches it and shows the empty view when it has no items.
 * updateData replaces the items and sets the empty view, while getData and refreshList pass
 * straight to the adapter.
 */
package com.fm.filemanager.module.fileexplorer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;
import com.fm.filemanager.module.main.adapter.FileItemAdapter;
import com.cc.base.BaseFragment;

import app.files.FileItem;

import java.util.List;

public class FileListFragment extends BaseFragment {

    private RecyclerView listFileView;

    private FileItemAdapter adapter;

    private View emptyView;

    @Override
    protected void findView(View root, Bundle savedInstanceState) {
        listFileView = root.findViewById(R.id.list_file_list);
        emptyView = root.findViewById(R.id.view_no_file);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listFileView.setLayoutManager(llm);
        listFileView.setAdapter(adapter);
        // Without an adapter, updateData(null) only shows the empty view.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // A null or empty list shows the empty view. It is never hidden here, so it keeps the
            // layout's visibility otherwise.
            if (adapter.getData() == null || adapter.getData().size() == 0){
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            updateData(null);
        }
    }

    public static FileListFragment getInstance(FileItemAdapter adapter) {
        FileListFragment fragment = new FileListFragment();
        fragment.setAdapter(adapter);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fm_fragment_file_list;
    }

    public void setAdapter(FileItemAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Uses emptyView, so it must run after findView.
     */
    public void updateData(List<FileItem> fileItems) {
        if (adapter != null){
            adapter.setData(fileItems);
        }

        // Null and empty lists show the empty view; any item hides it.
        if (fileItems == null || fileItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public List<FileItem> getData() {
        return adapter.getData();
    }

    public void refreshList() {
        adapter.notifyDataSetChanged();
    }
}
