/*
 * Queries the external media store Files table for file lists, per-type counts and a paged 30-day
 * recent list, and keeps its _data paths in step when files move or are removed. An integer type
 * code picks the SQL selection in buildSelection and the sort order in buildOrderBy. For code 17
 * only, buildDateArgs also supplies two date bounds, and all three are always built from the same
 * code. queryFiles turns cursor rows into FileItem objects tagged with that code, and groupFiles
 * splits an ordered list into runs by category and day. A single lazily created instance holds the
 * MediaScanHelper used to register copied files.
 */
package app.files;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.base.common.util.DateUtils;
import com.blankj.utilcode.util.FileUtils;
import com.kunyu.lib.app_proxy.app.AppProxy;

import app.clean.model.FileGroup;
import app.clean.model.FileType;
import app.filepick.MediaScanHelper;
import app.filepick.PathUtils;

import app.media.FileTypes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FileScanner {

    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile FileScanner instance;
    private final MediaScanHelper scanHelper;

    private FileScanner() {
        scanHelper = new MediaScanHelper(AppProxy.getContext());
    }

    public static FileScanner getInstance() {
        if (instance == null) {
            synchronized (FileScanner.class) {
                if (instance == null) {
                    instance = new FileScanner();
                }
            }
        }
        return instance;
    }

    /**
     * Projects count(*) with the same selection and arguments as the list query for the type, so
     * the stored count matches what queryFilesByType returns. The value of the single row goes
     * into fileType, and the count is left unchanged when the query returns no cursor.
     */
    private void countFiles(FileType fileType) {
        Cursor cursor = AppProxy.getContext().getContentResolver()
                .query(MediaStore.Files.getContentUri("external"),
                        new String[]{"count(*)"},
                        buildSelection(fileType.getType()),
                        buildDateArgs(fileType.getType()),
                        buildOrderBy(fileType.getType()));
        if (cursor != null) {
            while (cursor.moveToNext()) {
                fileType.setFileCount((int) cursor.getLong(0));
            }
            cursor.close();
        }
    }

    /**
     * Builds (mime_type=='a') OR (mime_type=='b') and cuts everything after the last closing
     * bracket to drop the trailing OR. Example: {"x/a","x/b"} gives (mime_type=='x/a') OR
     * (mime_type=='x/b'). An empty array yields an empty string, because lastIndexOf returns -1.
     */
    private String buildMimeSelection(String[] mimes) {
        StringBuilder sb = new StringBuilder();
        for (String mime : mimes) {
            sb.append("(");
            sb.append("mime_type");
            sb.append("=='");
            sb.append(mime);
            sb.append("') OR ");
        }
        int lastIndex = sb.lastIndexOf(")");
        return sb.substring(0, lastIndex + 1);
    }


    /**
     * Matches each extension anywhere in the lowercased _data path. The trailing "OR" is trimmed
     * and the terms are bracketed before the media_type condition is appended to them all.
     */
    private String buildPathLikeSelection() {
        StringBuilder sb = new StringBuilder();
        for (String ext : FileTypes.EDBOOKS) {
            sb.append("(lower(");
            sb.append("_data");
            sb.append(") like '%");
            sb.append(ext);
            sb.append("%') OR");
        }
        int lastIndex = sb.lastIndexOf(")");
        // AND binds tighter than OR, so without the outer brackets the media_type condition would
        // limit only the last extension term.
        return "(" + sb.substring(0, lastIndex + 1) + ") AND media_type <> 0";
    }

    public List<FileItem> queryFilesByType(FileType fileType) {
        return queryFiles(fileType.getType(), buildSelection(fileType.getType()), buildDateArgs(fileType.getType()), buildOrderBy(fileType.getType()));
    }

    /**
     * The projection order fixes the column indices read below: 0 path, 1 size, 2 modified, 3
     * added, 4 display name, 5 mime type, 6 media type, 7 id. Reordering the array means changing
     * every index. orderBy_limit may carry a " limit start,size" suffix, as queryPage appends.
     */
    private List<FileItem> queryFiles(int type, String selection, String[] args, String orderBy_limit) {
        Cursor cursor = AppProxy.getContext().getContentResolver()
                .query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns._ID}, selection, args, orderBy_limit);
        if (cursor != null) {
            List<FileItem> fileItems = new ArrayList<>();
            while (cursor.moveToNext()) {
                FileItem fileItem = new FileItem();
                String data = cursor.getString(0);
                fileItem.setPath(data);
                String displayName = cursor.getString(4);
                fileItem.setSize(cursor.getLong(1));
                // MediaStore stores dates in seconds, hence the multiplication by 1000. getTimeAgo
                // and groupFiles read this value as dateModified.
                fileItem.setDateModified(cursor.getLong(2) * 1000);
                fileItem.setDateAdded(cursor.getLong(3) * 1000);
                // When the display name column is empty, a value derived from the path is used
                // instead.
                if (TextUtils.isEmpty(displayName)) {
                    displayName = FileUtils.getFileName(fileItem.getPath());
                }
                fileItem.setName(displayName);
                fileItem.setMimeType(cursor.getString(5));
                fileItem.setMediaType(cursor.getInt(6));
                fileItem.setId(cursor.getLong(7));
                // The stored code lets FileItem.getCategory decide whether to derive the category
                // per file.
                fileItem.setType(type);

                fileItems.add(fileItem);

            }
            cursor.close();
            return fileItems;
        }
        // Null rather than an empty list when no cursor comes back; groupFiles accepts null, but
        // other callers must check for it.
        return null;
    }

    /**
     * Only code 17 returns bind arguments, matching the two placeholders in its selection, and
     * both bounds are in seconds like date_modified. Example: with now at 1,000,000,000 s, the
     * window is 997,408,000 to 1,000,000,000, since 30 days is 2,592,000 s. The comparisons are
     * strict, so a row at exactly either bound is excluded.
     */
    private String[] buildDateArgs(int filesType) {
        switch (filesType) {
            case 17:
                // 获取30天之前的时间
                long now = System.currentTimeMillis() / 1000;
                long startTime = now - TimeUnit.DAYS.toSeconds(30);
                return new String[]{String.valueOf(startTime), String.valueOf(now)};
            default:
                return null;
        }
    }

    /**
     * First page of ten rows from the recent query, already grouped.
     */
    public List<FileGroup> queryRecentFiles() {
        return queryPage(0, 10);
    }


    /**
     * Rewrites _data only on rows whose path equals oldDataPath exactly. The result is true only
     * when zero rows were updated.
     */
    public boolean updateDataPath(String oldDataPath, String newDataPath) {
        ContentValues values = new ContentValues();
        values.put("_data", newDataPath);
        Uri uri = MediaStore.Files.getContentUri("external");
        ContentResolver contentResolver = AppProxy.getContext().getContentResolver();
        int updated = contentResolver.update(uri, values,
                "_data = ?",
                new String[]{oldDataPath});
        return updated == 0;
    }

    /**
     * Counts are queried one type at a time in list order, and SDCARD gets -1 instead of a query.
     * The FileType values are static constants, so the counts written here remain on them for
     * later readers.
     */
    public List<FileType> loadTypeCounts() {
        List<FileType> types = new ArrayList<>();
        types.add(FileType.APK);
        types.add(FileType.DOC);
        types.add(FileType.IMAGE);
        types.add(FileType.VIDEO);
        types.add(FileType.COMPRESS_FILE);
        types.add(FileType.QQ_FILE);
        types.add(FileType.WECHAT_FILE);
        types.add(FileType.MUSIC);
        types.add(FileType.OTHER);
        types.add(FileType.SDCARD);
        for (FileType fileType : types) {
            if (fileType == FileType.SDCARD) {
                fileType.setFileCount(-1);
            } else {
                countFiles(fileType);
            }
        }
        return types;
    }

    /**
     * The offset is page * size, so page 2 with size 10 gives "limit 20,10". The limit is passed
     * inside the sort order string. Items are tagged 17, so each one's category is derived per
     * file when grouped.
     */
    public List<FileGroup> queryPage(int page, int size) {
        StringBuilder limit = new StringBuilder();
        int start = page * size;
        limit.append(start).append(",").append(size);
        // Keeps APK, document, archive or any media row, all inside the 30-day window. The
        // buildSelection(17) placeholders are the only '?' in the string, so buildDateArgs(17)
        // lines up with them.
        String selection = "(" + buildSelection(FileType.APK.getType()) + " OR (" + buildSelection(FileType.DOC.getType()) + ") OR (" + buildSelection(FileType.COMPRESS_FILE.getType()) + ") OR (media_type <> 0)) AND (" + buildSelection(17) + ")";
        List<FileItem> fileItems = queryFiles(
                17
                , selection
                , buildDateArgs(17),
                buildOrderBy(17) + " limit " + limit.toString());
        return groupFiles(fileItems);
    }

    /**
     * Groups consecutive runs, so the input order decides the groups. A new group starts when the
     * category or the formatted day of dateModified changes. Null input gives an empty list.
     */
    public List<FileGroup> groupFiles(List<FileItem> files) {
        List<FileGroup> fileGroups = new ArrayList<>();
        FileGroup fileGroup = null;
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                // Example: categories A, A, B, A on the same day give three groups, [A, A], [B]
                // and [A], because only neighbouring items are compared.
                if (i == 0 || files.get(i).getCategory() != files.get(i - 1).getCategory()
                        || !TextUtils.equals(DateUtils.formatDate(files.get(i).getDateModified()), DateUtils.formatDate(files.get(i - 1).getDateModified()))) {
                    if (fileGroup != null && fileGroup.getFiles().size() > 0) {
                        fileGroups.add(fileGroup);
                    }
                    fileGroup = new FileGroup();
                    fileGroup.setCategory(files.get(i).getCategory());
                }

                // A group's timestamp ends up as the dateModified of its last file.
                fileGroup.setTimestamp(files.get(i).getDateModified());
                fileGroup.addFile(files.get(i));
            }
            // The last run has no following change to close it, so it is added here.
            if (fileGroup != null) fileGroups.add(fileGroup);
            return fileGroups;
        }
        return fileGroups;
    }

    /**
     * Codes 3 and 4, whose selections match images and videos, and code 17 sort newest first;
     * every other code sorts by display name.
     */
    private String buildOrderBy(int type) {
        if (type == 3 || type == 4 || type == 17) {
            return "date_modified desc";
        }
        return "_display_name";
    }

    /**
     * Maps a type code to a WHERE fragment. Unknown codes give null, which the resolver treats as
     * no filter.
     */
    private String buildSelection(int selectionType) {
        switch (selectionType) {
            case 2:
                // Plain text files count as documents only when their path contains neither "log"
                // nor "tbs_".
                return buildMimeSelection(FileTypes.EDOCUMENTS) + " OR (" + "mime_type" + "= 'text/plain' AND " + "_data" + " not like '%log%' AND " + "_data" + " not like '%tbs_%') ";
            case 3:
                return buildMimeSelection(FileTypes.EIMAGES) + " OR media_type = '1'";
            case 4:
                return buildMimeSelection(FileTypes.EVIDEOS) + " OR media_type = '3'";
            case 8:
                return buildMimeSelection(FileTypes.EAUDIOS) + " OR media_type = '2'";
            case 17:
                return "date_modified >? and date_modified < ? ";
            // APK files are matched by path suffix rather than by mime type.
            case 1:

                return "_data" + " like " + "'%.apk'";
            case 5:
                return buildMimeSelection(FileTypes.ECOMPRESS);
            case 9:
                // Code 9 takes every row not matched by the APK, document, archive, video, music
                // or image fragments, each bracketed so its ORs stay inside the not(). It also
                // drops octet-stream rows and paths containing "log".
                return "not((" + buildSelection(FileType.APK.getType()) + ") OR (" + buildSelection(FileType.DOC.getType()) + ") OR (" + buildSelection(FileType.COMPRESS_FILE.getType()) + ") OR (" + buildSelection(FileType.VIDEO.getType()) + ") OR (" + buildSelection(FileType.MUSIC.getType()) + ") OR (" + buildSelection(FileType.IMAGE.getType()) + "))" + " AND " + "mime_type" + " <> " + "'application/octet-stream'" + " AND " + "_data" + " not like '%log%'";
            case 7:
                // The prefix is lowercased to match the lowercased path, so differences in letter
                // case do not matter.
                return "lower(" + "_data" + ") like '%" + FileTypes.WECHAT_PREFIX.toLowerCase() + "%' and " + "media_type" + "<>" + "0";
            case 6:
                return buildPathLikeSelection();
            default:
                return null;
        }

    }

    // is there a better way to delete this item? a soft delete will be nice.
    public boolean deleteByPath(String path) {
        // Deletes the media store rows whose _data equals path; the result is true only when no
        // row was deleted.
        int result = AppProxy.getContext().getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                "_data" + " = ?",
                new String[]{
                        path
                });

        return result == 0;
    }

    // updates the media store paths of the files found under newPath, recursing into directories
    public void updateDirectoryPaths(String oldPath, String newPath) {
        File newDir = new File(newPath);
        // The new directory is listed, so it must already exist on disk, and each child's old path
        // is rebuilt by joining its name onto oldPath. listFiles gives null for a missing or
        // unreadable directory, which ends that branch. The results of updateDataPath are not
        // checked.
        File[] files = newDir.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.isDirectory()) {
                    updateDirectoryPaths(PathUtils.join(oldPath, f.getName()), PathUtils.join(newPath, f.getName()));
                } else {
                    updateDataPath(PathUtils.join(oldPath, f.getName()), PathUtils.join(newPath, f.getName()));

                }

            }
        }
    }

    /**
     * Hands the file at savePath to the scan helper with the source item's mime type; the item's
     * own path is not used.
     */
    public void scanCopiedFile(FileItem file, String savePath) {
        File outFile = new File(savePath);
        scanHelper.startScan(outFile, file.getMimeType());
    }

}
