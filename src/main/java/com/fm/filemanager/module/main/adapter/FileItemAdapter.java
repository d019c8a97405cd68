/*
 * RecyclerView adapter over a list of FileItem rows, built as FileCustomHolder unless a subclass
 * overrides onCreateViewHolder. Binding hands the item and the shared icon helper to the holder, a
 * tap passes the item and its holder to the PickActionBar hub, and recycled holders get
 * onViewRecycled.
 */
package com.fm.filemanager.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;
import com.fm.filemanager.module.main.holder.AbsFileItemViewHolder;
import com.fm.filemanager.module.main.holder.FileCustomHolder;

import app.files.FileItem;
import app.filepick.FileIconHelper;
import app.filepick.PickActionBar;

import java.util.List;

/**
 * One FileCustomHolder row per file. A tap goes to the pick bar, which opens, enters or toggles.
 */
public class FileItemAdapter extends RecyclerView.Adapter<AbsFileItemViewHolder> {

    private final Context context;
    private List<FileItem> data;
    private final FileIconHelper iconHelper;
    private final PickActionBar hub;

    public FileItemAdapter(Context context, List<FileItem> data, FileIconHelper iconHelper, PickActionBar hub) {
        this.context = context;
        // The list is kept as given, not copied, and getData returns that same reference.
        this.data = data;
        this.iconHelper = iconHelper;
        this.hub = hub;
    }

    public List<FileItem> getData() {
        return data;
    }

    public void setData(List<FileItem> data) {
        this.data = data;
        // notifyDataSetChanged rebinds every row, since no diff of old and new lists is made.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AbsFileItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileCustomHolder(LayoutInflater.from(context).inflate(R.layout.fm_item_file_custom, parent, false), hub);
    }

    @Override
    public void onBindViewHolder(@NonNull AbsFileItemViewHolder holder, int position) {
        FileItem item = data.get(position);
        holder.onBindView(item, iconHelper);
        // The click uses the item captured at bind time; a recycled holder gets a new listener on
        // its next bind.
        holder.itemView.setOnClickListener(v -> hub.onItemClick(item, holder));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onViewRecycled(@NonNull AbsFileItemViewHolder holder) {
        holder.onViewRecycled();
    }
}
