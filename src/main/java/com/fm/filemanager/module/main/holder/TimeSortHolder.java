/*
 * Holds a section cell made of a count text, a time label and a nested RecyclerView. The cell
 * looks these views up once when it is created and shares the PickActionBar through the base
 * holder.
 */
package com.fm.filemanager.module.main.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;

import app.files.FileItem;
import app.filepick.FileIconHelper;
import app.filepick.PickActionBar;

public class TimeSortHolder extends AbsFileItemViewHolder {

    private final TextView txtCount, txtTimeWhere;
    private final RecyclerView rvRecent;

    public TimeSortHolder(@NonNull View itemView, @NonNull PickActionBar hub) {
        super(itemView, hub);
        txtCount = itemView.findViewById(R.id.txt_count);
        txtTimeWhere = itemView.findViewById(R.id.txt_time_where);
        rvRecent = itemView.findViewById(R.id.list_main_recent_file);
    }

    @Override
    public void onBindView(FileItem fileItem, FileIconHelper iconHelper) {

    }
}
