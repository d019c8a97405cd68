/*
 * Adapter over FileGroup sections, each bound into a TimeSortHolder with a nested RecyclerView.
 * Every bind gives the nested list a fresh layout manager and a FileItemAdapter over the group's
 * files, all sharing one FileIconHelper and the hub. setData replaces groups, addData appends
 * them, getFileItemList flattens them, and the lifecycle methods forward to Glide.
 */
package com.fm.filemanager.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fm.filemanager.R;
import com.fm.filemanager.module.main.holder.AbsFileItemViewHolder;
import com.fm.filemanager.module.main.holder.FileImageHolder;
import com.fm.filemanager.module.main.holder.TimeSortHolder;

import app.clean.model.FileGroup;
import app.clean.model.FileType;
import app.files.FileItem;
import app.filepick.FileIconHelper;
import app.filepick.PickActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per FileGroup: its relative time, its file count and its files in a nested list, as a
 * grid of thumbnails for image and video groups and as file rows otherwise.
 */
public class TimeSortFileAdapter extends RecyclerView.Adapter<TimeSortHolder> {

    private final Context context;
    private final PickActionBar hub;
    private final FileIconHelper iconHelper = new FileIconHelper();
    private final List<FileGroup> data = new ArrayList<>();

    public TimeSortFileAdapter(Context context, PickActionBar hub) {
        this.context = context;
        this.hub = hub;
    }

    public void setData(List<FileGroup> groups) {
        data.clear();
        // Clearing first and then reusing addData means one notifyDataSetChanged covers the whole
        // replacement.
        addData(groups);
    }

    public void addData(List<FileGroup> groups) {
        // New groups follow the existing ones, and the whole list is redrawn, not only the added
        // range.
        data.addAll(groups);
        notifyDataSetChanged();
    }

    public List<FileGroup> getData() {
        return data;
    }

    /**
     * Every group's files, in list order.
     */
    public List<FileItem> getFileItemList() {
        // A new list on each call, so callers can change it without touching the groups; for two
        // groups of 3 and 2 files it holds 5 items, the first group's three first.
        List<FileItem> items = new ArrayList<>();
        for (FileGroup group : data) {
            items.addAll(group.getFiles());
        }
        return items;
    }

    @NonNull
    @Override
    public TimeSortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeSortHolder(LayoutInflater.from(context).inflate(R.layout.fm_item_time_sort, parent, false), hub);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSortHolder holder, int position) {
        FileGroup group = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_time_where)).setText(group.getRelativeTime());
        ((TextView) holder.itemView.findViewById(R.id.txt_count)).setText(context.getString(R.string.fm_item_count, group.getFiles().size()));
        RecyclerView files = holder.itemView.findViewById(R.id.list_main_recent_file);
        // Groups whose category equals the IMAGE or VIDEO type number get a four-column grid whose
        // anonymous FileItemAdapter swaps in FileImageHolder thumbnails; every other category gets
        // a vertical list of FileCustomHolder rows.
        if (group.getCategory() == FileType.IMAGE.getType() || group.getCategory() == FileType.VIDEO.getType()) {
            files.setLayoutManager(new GridLayoutManager(context, 4));
            files.setAdapter(new FileItemAdapter(context, group.getFiles(), iconHelper, hub) {
                @NonNull
                @Override
                public AbsFileItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new FileImageHolder(LayoutInflater.from(context).inflate(R.layout.fm_item_file_image, parent, false), hub);
                }
            });
        } else {
            files.setLayoutManager(new LinearLayoutManager(context));
            files.setAdapter(new FileItemAdapter(context, group.getFiles(), iconHelper, hub));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void onPause() {
        Glide.with(context).pauseRequests();
    }

    public void onResume() {
        Glide.with(context).resumeRequests();
    }

    public void onDestroy() {
        // clearMemory empties Glide's shared in-memory cache for the whole app, not just this
        // list's images.
        Glide.get(context).clearMemory();
    }
}
