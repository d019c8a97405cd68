/*
 * Binds a row for a file or folder, showing its name and icon plus two info texts whose content
 * depends on the hub's display type. Folders show the modification date and a child count. Files
 * show their size, and in other views also the date. For APK files the info text is replaced or
 * extended with package details. The checkbox logic comes from CheckableItemHolder and runs first,
 * and this class then adjusts the row.
 */
package com.fm.filemanager.module.main.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.b.common.util.AppUtils;
import com.b.common.util.SizeFormatter;
import com.base.common.util.DateUtils;
import com.fm.filemanager.R;
import com.kunyu.lib.app_proxy.app.AppProxy;

import app.clean.model.FileType;
import app.files.AppItem;
import app.files.FileItem;
import app.filepick.FileIconHelper;
import app.filepick.PathUtils;
import app.filepick.PickActionBar;
import app.display.ItemShowType;

public class FileCustomHolder extends CheckableItemHolder {

    private final TextView txtName, txtInfo, txtChildCount;
    private final ImageView imageLogo;

    public FileCustomHolder(@NonNull View itemView, @NonNull PickActionBar hub) {
        super(itemView, hub);
        txtName = itemView.findViewById(R.id.txt_name);
        txtInfo = itemView.findViewById(R.id.txt_info);
        imageLogo = itemView.findViewById(R.id.img_logo);
        // A fixed tint on every logo, applied once because the filter stays on the view across
        // binds.
        imageLogo.setColorFilter(Color.parseColor("#10333333"));
        txtChildCount = itemView.findViewById(R.id.txt_child_count);
    }

    @SuppressLint("SetTextI18n")
    private void handleApkData(FileItem fileItem) {
        // If an app entry is found, the info text is rebuilt from its label and its install state,
        // which is looked up by package name. Otherwise a marker is appended to whatever the info
        // text already holds, which is the size or date set just before.
        AppItem appItem = PathUtils.getAppItem(fileItem.getPath());
        if (appItem != null) {
            txtInfo.setText("版本 " + appItem.getLabel() + "   " + (AppUtils.isInstalled(appItem.getPackageName()) ? "已安装" : "未安装"));
        } else {
            txtInfo.setText(txtInfo.getText() + "  已损坏");
        }
    }

    @Override
    public void onBindView(FileItem fileItem, FileIconHelper iconHelper) {
        super.onBindView(fileItem, iconHelper);
        // The checked listener only updates selection on user changes, so a rebound row sets it
        // from the item here.
        itemView.setSelected(fileItem.isChecked());
        txtName.setText(fileItem.getName());
        String dateTime = DateUtils.format(fileItem.getDateModified(), "yyyy-MM-dd HH:mm:ss");
        if (fileItem.isDirectory()) {
            imageLogo.setImageResource(R.mipmap.icon_sort_file_folder);
            txtInfo.setText(dateTime);
            txtChildCount.setVisibility(View.VISIBLE);
            txtChildCount.setText(itemView.getContext().getString(R.string.fm_item_count, fileItem.getChildCount()));
        } else {
            // Spaces are stripped from the formatted size, so a value like "1.2 MB" shows as
            // "1.2MB".
            String formatSize = SizeFormatter.formatSize(AppProxy.getContext(), fileItem.getSize()).replace(" ", "");
            // Both recent views show only the size, in the info text. Every other view moves the
            // size into the child-count text and puts the date in the info text.
            if (itemShowType == ItemShowType.MAIN_RECENT) {
                txtChildCount.setVisibility(View.GONE);
                txtInfo.setText(formatSize);
            } else if (itemShowType == ItemShowType.RECENT_PAGE) {
                txtChildCount.setVisibility(View.GONE);
                txtInfo.setText(formatSize);
            } else {
                txtChildCount.setVisibility(View.VISIBLE);
                txtChildCount.setText(formatSize);
                txtInfo.setText(dateTime);
            }
            iconHelper.loadIcon(fileItem, imageLogo);
            // This runs after the info text is set, so a broken APK gets the marker after its size
            // or date.
            if (fileItem.getCategory() == FileType.APK.getType()) {
                handleApkData(fileItem);
            }
        }
        // This reads the hub's current type rather than the cached field, and it overrides the
        // VISIBLE that the parent set in path-selection mode.
        if (hub.getItemShowType() == ItemShowType.PATH_SELECTED) {
            checkBox.setVisibility(View.GONE);
        }
    }
}
