package app.files;

import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.cleaner.HomeScreens;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.clean.model.FileType;
import app.filepick.PickActionBar;
import media.MediaStoreProvider;

/**
 * External storage for the file-manager tests, indexed by the media-provider stand-in.
 */
public final class StorageFixture {
    public static File root;

    /**
     * Empty storage with access granted. Storage stays at PickActionBar's root, which is fixed
     * when that class loads.
     */
    public static File reset() {
        root = new File(PickActionBar.EXTERNAL_ROOT);
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        delete(root);
        root.mkdirs();
        try {
            // FileProvider keeps the first storage root it saw, which may be another test's
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        HomeScreens.grantStorage();
        return root;
    }

    /** A file of the given size, last modified ageMs ago. */
    public static File file(String path, int size, long ageMs) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(System.currentTimeMillis() - ageMs);
        return file;
    }

    /** Starts the media provider, which indexes what storage holds now. */
    public static void index() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Ticks the rows' check boxes. */
    public static void check(RecyclerView list, int... rows) {
        for (int row : rows) {
            row(list, row).findViewById(com.fm.filemanager.R.id.checkbox_file).performClick();
        }
    }

    /** The laid-out row at position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static List<String> names(List<FileItem> items) {
        List<String> names = new ArrayList<>();
        for (FileItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    /** The paths MediaStore holds for a category. */
    public static List<String> paths(FileType type) {
        List<String> paths = new ArrayList<>();
        for (FileItem item : FileScanner.getInstance().queryFilesByType(type)) {
            paths.add(item.getPath().substring(root.getPath().length()));
        }
        return paths;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
