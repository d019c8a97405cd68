/*
 * Picks one icon source for each file row by category: a Glide thumbnail, the APK archive's own
 * icon, or the FileType resource.
 */
package app.filepick;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.clean.model.FileType;
import app.files.AppItem;
import app.files.FileItem;

import java.io.File;

/**
 * Icons of file rows: thumbnails for images and videos, the package icon for APKs, else the
 * category's icon.
 */
public class FileIconHelper {

    public void loadIcon(FileItem item, ImageView imageView) {
        int category = item.getCategory();
        if (category == FileType.IMAGE.getType() || category == FileType.VIDEO.getType()) {
            Glide.with(imageView.getContext()).load(new File(item.getPath())).into(imageView);
            return;
        }
        // An unreadable archive, or one with no icon, falls through to the category icon.
        if (category == FileType.APK.getType()) {
            AppItem appItem = PathUtils.getAppItem(item.getPath());
            if (appItem != null && appItem.getIcon() != null) {
                imageView.setImageDrawable(appItem.getIcon());
                return;
            }
        }
        // Each FileType whose code matches sets its resource, so the last match wins; an unknown
        // category sets nothing.
        for (FileType type : FileType.values()) {
            if (type.getType() == category) {
                imageView.setImageResource(type.getIconId());
            }
        }
    }
}
