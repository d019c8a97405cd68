/*
 * Grid adapter over its own copy of the FileType list given to setData. Each cell shows icon, name
 * and file count; a tap starts FileExplorerActivity for SDCARD or CategoryFilesActivity with the
 * type under the extra key intentMainFunc, then reports the type key to HomeTracker.
 */
package com.fm.filemanager.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;
import com.fm.filemanager.module.category.CategoryFilesActivity;
import com.fm.filemanager.module.fileexplorer.FileExplorerActivity;

import app.analytics.HomeTracker;
import app.clean.model.FileType;

import java.util.ArrayList;
import java.util.List;

/**
 * The file type grid: icon, name and file count of each FileType. A tap opens the type's files;
 * SDCARD opens the storage explorer.
 */
public class MainFuncAdapter extends RecyclerView.Adapter<MainFuncAdapter.FuncHolder> {

    private final Context context;
    /**
     * Final and owned by the adapter; setData refills this list instead of replacing it.
     */
    private final List<FileType> data = new ArrayList<>();

    public MainFuncAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FileType> funcs) {
        data.clear();
        // Copying into the owned list means later changes to the caller's list do not reach the
        // grid until setData runs again; a null argument makes addAll throw.
        data.addAll(funcs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FuncHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FuncHolder(LayoutInflater.from(context).inflate(R.layout.home_item_main_func, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FuncHolder holder, int position) {
        FileType func = data.get(position);
        holder.imgIcon.setImageResource(func.getIconId());
        holder.txtName.setText(func.getFuncName());
        // A count of -1 (SDCARD) is not shown.
        holder.txtCount.setVisibility(func.getFileCount() == -1 ? View.GONE : View.VISIBLE);
        // The text is set even when hidden, so a -1 cell holds "-1" but shows nothing, while any
        // other value, such as 0, is shown.
        holder.txtCount.setText(String.valueOf(func.getFileCount()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent;
            if (func == FileType.SDCARD) {
                intent = new Intent(context, FileExplorerActivity.class);
            } else {
                intent = new Intent(context, CategoryFilesActivity.class);
                // putExtra accepts the type only because FileType is Serializable or Parcelable;
                // the category screen reads it back under this key.
                intent.putExtra("intentMainFunc", func);
            }
            context.startActivity(intent);
            HomeTracker.trackFunctionClick(func.getTypeKey());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class FuncHolder extends RecyclerView.ViewHolder {
        final ImageView imgIcon;
        final TextView txtName;
        final TextView txtCount;

        FuncHolder(@NonNull View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_func_icon);
            txtName = itemView.findViewById(R.id.txt_func_name);
            txtCount = itemView.findViewById(R.id.txt_func_count);
        }
    }
}
