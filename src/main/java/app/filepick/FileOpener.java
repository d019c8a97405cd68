package app.filepick;

import android.content.Context;
import android.content.Intent;

import app.files.FileItem;

/**
 * Hands a file to the app that views its type.
 */
public class FileOpener {

    /**
     * ACTION_VIEW with the file's FileProvider uri and its mime type, read permission granted.
     */
    public static void open(Context context, FileItem item) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(PathUtils.getUriForPath(item.getPath()), item.getMimeType() == null ? "*/*" : item.getMimeType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * The more menu's open entry, the same as a tap on the file.
     */
    public static void openFromMenu(Context context, FileItem item) {
        open(context, item);
    }
}
