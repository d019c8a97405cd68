/*
 * Base list cell for file items, holding the PickActionBar that every subclass uses for selection
 * and display type. Subclasses fill the cell in onBindView for each FileItem, and may override
 * onViewRecycled to release per-item work.
 */
package com.fm.filemanager.module.main.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.files.FileItem;
import app.filepick.FileIconHelper;
import app.filepick.PickActionBar;

public abstract class AbsFileItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shared with subclasses, which read the display type from it and report check changes to it.
     */
    protected PickActionBar hub;

    public AbsFileItemViewHolder(@NonNull View itemView, @NonNull PickActionBar hub) {
        super(itemView);
        this.hub = hub;
    }

    public abstract void onBindView(FileItem fileItem, FileIconHelper iconHelper);

    public void onViewRecycled() {

    }
}
