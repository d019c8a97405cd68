/*
 * Tests FileExplorerActivity as a folder browser and as the destination picker for copy and move.
 * The helpers find the list of the level on show, tap rows and read the breadcrumb. Every change
 * is awaited with waitFor, because loading finishes after the click. Each test starts from the
 * same indexed files, where Backup already holds a b.txt whose name matches Download/b.txt.
 */
package com.fm.filemanager.module.fileexplorer;

import static com.vallelia.cleaner.HomeScreens.waitFor;
import static app.files.StorageFixture.check;
import static app.files.StorageFixture.file;
import static app.files.StorageFixture.names;
import static app.files.StorageFixture.paths;
import static app.files.StorageFixture.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;
import com.fm.filemanager.module.category.CategoryFilesActivity;
import com.fm.filemanager.module.category.CategoryFilesActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.model.FileType;
import app.files.StorageFixture;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerActivityTest {

    @Before
    public void setUp() throws Exception {
        StorageFixture.reset();
        file("DCIM/Camera/p.jpg", 5, 60_000);
        file("Download/a.txt", 10, 60_000);
        file("Download/b.txt", 10, 60_000);
        file("Download/c.txt", 10, 60_000);
        file("Download/pics/q.jpg", 7, 60_000);
        file("Backup/b.txt", 1, 60_000);
        StorageFixture.index();
    }

    /**
     * A null intent opens plain browsing; the intent of a copy or move is passed the same way to
     * open the picker.
     */
    public static FileExplorerActivity open(Intent intent) {
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        waitFor(() -> list(activity) != null);
        return activity;
    }

    /** The list of the top level. */
    public static RecyclerView list(FileExplorerActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Searches from the end, so the newest list fragment with a view is taken as the level on
        // show.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof FileListFragment && fragments.get(i).getView() != null) {
                return fragments.get(i).getView().findViewById(R.id.list_file_list);
            }
        }
        // Null until some list fragment has a view, which open polls for.
        return null;
    }

    /** Taps the row of the named file or folder and waits for what it opens. */
    public static void tap(FileExplorerActivity activity, String name, String... expected) {
        // The name must be in the current data; indexOf gives -1 otherwise.
        StorageFixture.row(list(activity), names(activity.getAllData()).indexOf(name)).performClick();
        // Matches the whole list in order; with no expected names it waits for an empty level.
        waitFor(() -> names(activity.getAllData()).equals(List.of(expected)));
    }

    private static List<String> crumbs(Activity activity) {
        LinearLayout wrapper = activity.findViewById(R.id.current_path_wrapper);
        List<String> crumbs = new ArrayList<>();
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            crumbs.add(((TextView) wrapper.getChildAt(i)).getText().toString());
        }
        return crumbs;
    }

    @Test
    public void foldersOpenAsLevelsAndBreadcrumbOrBackReturn() throws Exception {
        // Adds a second DCIM folder, so DCIM shows two entries to come back to.
        file("DCIM/Shots/s.jpg", 5, 60_000);
        FileExplorerActivity activity = open(null);
        // The top level lists folders by name.
        assertEquals(List.of("Backup", "DCIM", "Download"), names(activity.getAllData()));
        tap(activity, "DCIM", "Camera", "Shots");
        tap(activity, "Shots", "s.jpg");
        // Selects s.jpg, the only row.
        check(list(activity), 0);
        activity.findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        waitFor(() -> activity.getAllData().isEmpty());
        // Back leaves the emptied Shots folder, which is still listed in DCIM.
        activity.onBackPressed();
        waitFor(() -> names(activity.getAllData()).equals(List.of("Camera", "Shots")));
        tap(activity, "Camera", "p.jpg");
        // Parent crumbs end in " >"; the crumb of the folder on show has none.
        assertEquals(List.of("DCIM >", "Camera"), crumbs(activity));

        ((LinearLayout) activity.findViewById(R.id.current_path_wrapper)).getChildAt(0).performClick();
        waitFor(() -> names(activity.getAllData()).equals(List.of("Camera", "Shots")));
        assertEquals(List.of("DCIM"), crumbs(activity));
        activity.onBackPressed();
        waitFor(() -> names(activity.getAllData()).equals(List.of("Backup", "DCIM", "Download")));
        // At the top level the breadcrumb has no entries.
        assertEquals(List.of(), crumbs(activity));
    }

    @Test
    public void newFolderIsMadeAndAnExistingNameRefused() {
        FileExplorerActivity activity = open(null);
        activity.findViewById(R.id.create_folder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edit_dialog_input);
        input.setText("Download");
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        // An existing name shows a toast and keeps the dialog open for another try.
        assertEquals("已存在同名文件夹", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        input.setText("Music");
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        // The folder is made on disk, the dialog closes and the list gains the new entry.
        assertTrue(new File(root, "Music").isDirectory());
        assertFalse(dialog.isShowing());
        waitFor(() -> names(activity.getAllData()).contains("Music"));
    }

    @Test
    public void copyGoesIntoTheShownFolderAndAnExistingNameAsksToOverwrite() {
        CategoryFilesActivity docs = CategoryFilesActivityTest.open(FileType.DOC);
        // Selects a.txt, b.txt and c.txt from Download and leaves Backup/b.txt unselected.
        for (int i = 0; i < docs.getAllData().size(); i++) {
            if (docs.getAllData().get(i).getPath().contains("Download")) {
                check(docs.findViewById(R.id.file_list_view), i);
            }
        }
        docs.findViewById(R.id.img_copy).performClick();
        ShadowActivity.IntentForResult started = shadowOf(docs).getNextStartedActivityForResult();
        // Copy starts the picker for a result with request code 456.
        assertEquals(456, started.requestCode);

        FileExplorerActivity picker = open(started.intent);
        // The picker intent makes the selected-path bar show.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.path_selected_wrapper).getVisibility());
        tap(picker, "Backup", "b.txt");
        // Confirm copies into the folder on show, Backup.
        picker.findViewById(R.id.img_confirm).performClick();
        waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // A copy leaves the source in place.
        assertTrue(new File(root, "Download/a.txt").exists());
        assertEquals(10, new File(root, "Backup/a.txt").length());
        // The new copies are indexed as documents; b.txt waits on its overwrite dialog.
        waitFor(() -> paths(FileType.DOC).containsAll(List.of("/Backup/a.txt", "/Backup/c.txt")));

        // b.txt was there already: its dialog asks, and confirming overwrites it
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // Backup/b.txt grows from 1 byte to the 10 bytes of the copy.
        waitFor(() -> new File(root, "Backup/b.txt").length() == 10);

        check(docs.findViewById(R.id.file_list_view), 0);
        // Delivering RESULT_OK to the category screen hides its pick bar, even with a row selected
        // again.
        shadowOf(docs).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(View.GONE, docs.findViewById(R.id.file_pick_info_wrapper).getVisibility());
    }

    @Test
    public void moveTakesFilesAndFoldersAlongWithTheirMediaStoreRows() {
        FileExplorerActivity source = open(null);
        tap(source, "Download", "a.txt", "b.txt", "c.txt", "pics");
        // Rows 0 and 3 are a.txt and the pics folder.
        check(list(source), 0, 3);
        source.findViewById(R.id.img_move).performClick();

        FileExplorerActivity picker = open(shadowOf(source).getNextStartedActivityForResult().intent);
        // Backup starts with just b.txt.
        tap(picker, "Backup", "b.txt");
        picker.findViewById(R.id.img_confirm).performClick();
        waitFor(() -> "移动成功".equals(ShadowToast.getTextOfLatestToast()));
        // A move removes the source, and a folder moves with its contents.
        assertFalse(new File(root, "Download/a.txt").exists());
        assertTrue(new File(root, "Backup/pics/q.jpg").exists());
        // The picker list refreshes to show both moved entries next to b.txt.
        assertEquals(List.of("a.txt", "b.txt", "pics"), names(picker.getAllData()));
        // Index rows follow the move, both for documents and for the image inside the moved
        // folder.
        assertTrue(paths(FileType.DOC).contains("/Backup/a.txt"));
        assertFalse(paths(FileType.DOC).contains("/Download/a.txt"));
        assertTrue(paths(FileType.IMAGE).contains("/Backup/pics/q.jpg"));
    }
}
