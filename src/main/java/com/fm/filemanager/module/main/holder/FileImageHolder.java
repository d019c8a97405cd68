/*
 * Binds a grid cell that shows a picture or a video as a thumbnail loaded by Glide from the file
 * path. For videos it also shows a duration badge. The thumbnail tint follows the checked state,
 * both when the user toggles the checkbox and whenever the cell is rebound. A pending load is
 * cleared when the cell is recycled.
 */
package com.fm.filemanager.module.main.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fm.filemanager.R;
import com.wx.widget.SquareImageView;

import app.clean.model.FileType;
import app.files.FileItem;
import app.filepick.FileIconHelper;
import app.filepick.PathUtils;
import app.filepick.PickActionBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class FileImageHolder extends CheckableItemHolder {

    private final TextView txtVideoTime;
    private final SquareImageView imgPic;
    private final RelativeLayout videoWrapper;

    public FileImageHolder(@NonNull View itemView, @NonNull PickActionBar hub) {
        super(itemView, hub);
        imgPic = itemView.findViewById(R.id.img_pic);
        videoWrapper = itemView.findViewById(R.id.video_wrapper);
        txtVideoTime = itemView.findViewById(R.id.txt_video_time);
        // This is the unchecked tint, the same one checkedChanged restores when an item is
        // unchecked.
        imgPic.setColorFilter(Color.parseColor("#10333333"));
    }

    /**
     * Formats a millisecond duration as minutes and seconds, for example 65000 ms becomes "01:05",
     * with hours in front from one hour on.
     */
    private String formatDuration(long ms) {
        // The switch happens at exactly one hour: 3,599,000 ms gives "59:59", and 3,600,000 ms
        // gives "01:00:00".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(ms >= 3600_000 ? "HH:mm:ss" : "mm:ss", Locale.getDefault());
        // a duration, not a wall-clock time: no zone offset
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(ms);
    }

    @Override
    protected void checkedChanged(boolean isChecked) {
        if (isChecked) {
            imgPic.setColorFilter(Color.parseColor("#AA333333"));
        } else {
            imgPic.setColorFilter(Color.parseColor("#10333333"));
        }
    }

    @Override
    public void onBindView(FileItem fileItem, FileIconHelper iconHelper) {
        super.onBindView(fileItem, iconHelper);
        // A recycled cell may still hold the tint of its last item, so the tint follows this item.
        checkedChanged(fileItem.isChecked());
        // The same file load is used for both images and videos. Only the badge below differs.
        Glide.with(itemView.getContext()).load(new File(fileItem.getPath())).into(imgPic);
        if (fileItem.getCategory() == FileType.VIDEO.getType()) {
            long videoDuration = PathUtils.getVideoDuration(fileItem.getPath());
            txtVideoTime.setText(formatDuration(videoDuration));
            videoWrapper.setVisibility(View.VISIBLE);
        } else {
            videoWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled() {
        // Clearing stops a load still in progress, so it cannot land in this view after the cell
        // has been given to another item.
        Glide.with(itemView.getContext()).clear(imgPic);
    }
}
