/*
 * Checks that RecentFileActivity loads recent files ten at a time, groups them by category with
 * the newest first and pages in the rest on scroll, leaving out a file 40 days old.
 */
package com.fm.filemanager.module.recent;

import static com.vallelia.cleaner.HomeScreens.waitFor;
import static app.files.StorageFixture.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;
import com.fm.filemanager.module.main.adapter.TimeSortFileAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.files.StorageFixture;

@RunWith(RobolectricTestRunner.class)
public class RecentFileActivityTest {

    @Test
    public void pagesTheLastMonthsFilesTenAtATimeGroupedByCategory() throws Exception {
        StorageFixture.reset();
        for (int i = 0; i < 12; i++) {
            // f0 is newest at one minute old and f11 oldest at twelve; f0 to f5 are images, f6 to
            // f11 PDFs.
            file("f" + i + (i < 6 ? ".jpg" : ".pdf"), 1, (i + 1) * 60_000L);
        }
        file("old.jpg", 1, 40 * 24 * 3600_000L);
        StorageFixture.index();

        RecentFileActivity activity = Robolectric.buildActivity(RecentFileActivity.class).setup().get();
        // The first page holds f0 to f9: six images and four PDFs.
        waitFor(() -> activity.getAllData().size() == 10);
        RecyclerView list = activity.findViewById(R.id.file_list_view);
        TimeSortFileAdapter adapter = (TimeSortFileAdapter) list.getAdapter();
        // newest first, so the images' group leads
        assertEquals(3, adapter.getData().get(0).getCategory());

        // Binds the last group row, and the scroll then asks for the next page.
        StorageFixture.row(list, adapter.getItemCount() - 1);
        list.smoothScrollBy(0, 100);
        waitFor(() -> activity.getAllData().size() == 12);
        // f11, the oldest, comes last.
        assertEquals("f11.pdf", activity.getAllData().get(11).getName());
        assertFalse(StorageFixture.names(activity.getAllData()).contains("old.jpg"));
    }
}
