/*
 * Adds a selection checkbox to a file cell and keeps the checked flag in three places in step: the
 * FileItem, the checkbox and the cell's selected state. Each change is reported to the shared
 * PickActionBar. Subclasses react to a change through checkedChanged.
 */
package com.fm.filemanager.module.main.holder;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.fm.filemanager.R;

import app.files.FileItem;
import app.filepick.FileIconHelper;
import app.filepick.PickActionBar;
import app.display.ItemShowType;

public class CheckableItemHolder extends AbsFileItemViewHolder {


    public final AppCompatCheckBox checkBox;
    /**
     * Read from the hub once, when the cell is created, so a cell keeps the display type it was
     * built with.
     */
    protected final ItemShowType itemShowType;


    public CheckableItemHolder(@NonNull View itemView, @NonNull PickActionBar hub) {
        super(itemView, hub);
        checkBox = itemView.findViewById(R.id.checkbox_file);
        itemShowType = hub.getItemShowType();
    }

    @Override
    public void onBindView(FileItem fileItem, FileIconHelper iconHelper) {
        // The checkbox's visibility is set again on every bind, because a recycled cell may carry
        // the visibility set for another item.
        if (itemShowType == ItemShowType.MAIN_RECENT) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // The old listener is removed first, so setting the checked state for this item does not
        // write that state into the previous item or notify the hub.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(fileItem.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                itemView.setSelected(isChecked);
                fileItem.setChecked(isChecked);
                hub.onItemChecked(fileItem);
                // Runs after the item and hub are updated, so an override sees the new state.
                checkedChanged(isChecked);
            }
        });
    }

    protected void checkedChanged(boolean isChecked) {

    }
}
