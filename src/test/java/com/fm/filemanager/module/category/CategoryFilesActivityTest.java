/*
 * Opens CategoryFilesActivity for a file type over a fixed set of stored files and checks its
 * title, its sort dialog, the time-grouped image list and the empty view. The files are written
 * and indexed before each test. open waits for the list to load, because loading continues after
 * setup returns. FileExplorerActivityTest also uses open.
 */
package com.fm.filemanager.module.category;

import static com.vallelia.cleaner.HomeScreens.waitFor;
import static app.files.StorageFixture.file;
import static app.files.StorageFixture.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;
import com.fm.filemanager.module.main.adapter.TimeSortFileAdapter;
import com.fm.filemanager.module.main.holder.FileImageHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.clean.model.FileType;
import app.files.StorageFixture;

@RunWith(RobolectricTestRunner.class)
public class CategoryFilesActivityTest {
    private static final long DAY = 24 * 3600_000L;

    @Before
    public void setUp() throws Exception {
        StorageFixture.reset();
        file("docs/b.pdf", 30, DAY);
        file("a.txt", 10, DAY);
        file("c.doc", 20, DAY);
        // app.log.txt is a .txt file, yet the document list below leaves it out.
        file("app.log.txt", 5, DAY);
        file("DCIM/p1.jpg", 5, 3600_000L);
        file("DCIM/p2.png", 5, 2 * 3600_000L);
        file("DCIM/p3.jpg", 5, 3 * DAY);
        StorageFixture.index();
    }

    public static CategoryFilesActivity open(FileType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryFilesActivity.class);
        intent.putExtra("intentMainFunc", type);
        CategoryFilesActivity activity = Robolectric.buildActivity(CategoryFilesActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.file_list_view);
        // Done when either the adapter is set or the empty view is visible, so types with no files
        // also return.
        waitFor(() -> list.getAdapter() != null || activity.findViewById(R.id.view_no_file).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void docListSortsByTheDialogChoice() {
        CategoryFilesActivity activity = open(FileType.DOC);
        assertEquals("文档", ((android.widget.TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_sort).getVisibility());
        // All three files are a day old, and they come out by name.
        assertEquals(List.of("a.txt", "b.pdf", "c.doc"), names(activity.getAllData()));

        activity.findViewById(R.id.img_sort).performClick();
        // Size order, descending: 30, 20 and 10 bytes give b.pdf, c.doc, a.txt.
        ShadowDialog.getLatestDialog().<RadioButton>findViewById(R.id.rb_sort_size).setChecked(true);
        ShadowDialog.getLatestDialog().<RadioButton>findViewById(R.id.rb_sort_desc).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> names(activity.getAllData()).equals(List.of("b.pdf", "c.doc", "a.txt")));
    }

    @Test
    public void imagesShowTimeGroupsOfThumbnailCells() {
        CategoryFilesActivity activity = open(FileType.IMAGE);
        assertEquals(View.GONE, activity.findViewById(R.id.img_sort).getVisibility());
        RecyclerView list = activity.findViewById(R.id.file_list_view);
        TimeSortFileAdapter adapter = (TimeSortFileAdapter) list.getAdapter();
        // newest first: the two of today, then the one of three days ago
        assertEquals(2, adapter.getItemCount());
        // Newest first: 1, 2 and 72 hours old.
        assertEquals(List.of("p1.jpg", "p2.png", "p3.jpg"), names(activity.getAllData()));
        // Row 0 is today's group, which holds its own list of cells.
        RecyclerView cells = StorageFixture.row(list, 0).findViewById(R.id.list_main_recent_file);
        // Binds the second cell so its view holder exists to be checked.
        StorageFixture.row(cells, 1);
        assertTrue(cells.findViewHolderForAdapterPosition(1) instanceof FileImageHolder);
    }

    @Test
    public void noFileShowsTheEmptyView() {
        // No music files exist, so the empty view shows.
        assertEquals(View.VISIBLE, open(FileType.MUSIC).findViewById(R.id.view_no_file).getVisibility());
    }
}
