package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Stand-in for Android's media provider (authority "media") on the Robolectric host, where none
 * runs. Its "files" table, in an in-memory SQLite database, holds the columns FileScanner reads.
 * On creation it indexes every file under external storage, as the media scanner does, and the
 * "scan_file" call that MediaScannerConnection makes indexes a file or a folder's files later.
 * Queries, counts, limits, updates and deletes run the callers' SQL as given.
 */
public class MediaStoreProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _size INTEGER,"
                + " date_modified INTEGER, date_added INTEGER, _display_name TEXT, mime_type TEXT, media_type INTEGER)");
        scan(Environment.getExternalStorageDirectory());
        return true;
    }

    /**
     * Indexes a file, or each file under a folder, replacing a row of the same path. Returns the
     * file's uri; null for a folder.
     */
    private Uri scan(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    scan(child);
                }
            }
            return null;
        }
        String name = file.getName();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_size", file.length());
        values.put("date_modified", file.lastModified() / 1000);
        values.put("date_added", System.currentTimeMillis() / 1000);
        values.put("_display_name", name);
        values.put("mime_type", mime);
        // 1 image, 2 audio, 3 video, 0 anything else
        values.put("media_type", mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0);
        long id = db.insertWithOnConflict("files", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("scan_file".equals(method)) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, scan(new File(arg)));
            return out;
        }
        return super.call(method, arg, extras);
    }

    /**
     * The sort order may end in a limit ("date_modified desc limit 20,10"), as MediaStore allows.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    /**
     * A new _data also renames _display_name, as MediaStore derives it from the path.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (values.containsKey("_data")) {
            values.put("_display_name", new File(values.getAsString("_data")).getName());
        }
        return db.update("files", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", selection, selectionArgs);
    }
}
