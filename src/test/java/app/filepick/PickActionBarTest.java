/*
 * Drives the file pick bar through FileExplorerActivity and CategoryFilesActivity under
 * Robolectric. The tests cover ticking rows, select-all and cancel, and the delete, share, open,
 * detail and rename actions. Each test starts from a fresh tree under Download that the media
 * provider indexes, so results are checked both on disk and in the MediaStore rows. Dialogs,
 * toasts and started intents are read through Robolectric shadows, and results that arrive later
 * are awaited with waitFor.
 */
package app.filepick;

import static com.vallelia.cleaner.HomeScreens.text;
import static com.vallelia.cleaner.HomeScreens.waitFor;
import static app.files.StorageFixture.check;
import static app.files.StorageFixture.file;
import static app.files.StorageFixture.names;
import static app.files.StorageFixture.root;
import static com.fm.filemanager.module.fileexplorer.FileExplorerActivityTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fm.filemanager.R;
import com.fm.filemanager.module.category.CategoryFilesActivity;
import com.fm.filemanager.module.category.CategoryFilesActivityTest;
import com.fm.filemanager.module.fileexplorer.FileExplorerActivity;
import com.fm.filemanager.module.fileexplorer.FileExplorerActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.clean.model.FileType;
import app.files.FileItem;
import app.files.StorageFixture;

@RunWith(RobolectricTestRunner.class)
public class PickActionBarTest {
    /**
     * Content URI prefix under which the app's FileProvider exposes files in Download; shared and
     * opened files must use it rather than raw paths.
     */
    private static final String PROVIDER = "content://com.anxin.file.manager.speed.fileprovider/external/Download/";

    @Before
    public void setUp() throws Exception {
        StorageFixture.reset();
        // Nested sizes are chosen so that a folder sum is unambiguous: sub holds 300 + 400.
        file("Download/a.txt", 100, 60_000);
        file("Download/b.pdf", 200, 60_000);
        file("Download/sub/c.txt", 300, 60_000);
        file("Download/sub/d/e.txt", 400, 60_000);
        StorageFixture.index();
    }

    /**
     * Opens the explorer at the storage root and enters Download, whose rows 0, 1 and 2 are a.txt,
     * b.pdf and the sub folder, as the tests below rely on.
     */
    private static FileExplorerActivity inDownload() {
        FileExplorerActivity activity = FileExplorerActivityTest.open(null);
        FileExplorerActivityTest.tap(activity, "Download", "a.txt", "b.pdf", "sub");
        return activity;
    }

    @Test
    public void checkingRowsPicksAndCountsSelectAllAndCancelEndIt() {
        FileExplorerActivity activity = inDownload();
        check(list(activity), 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.file_pick_info_wrapper).getVisibility());
        assertEquals("已选 1 项", text(activity, R.id.txt_picked_count));
        // Select-all counts the three visible rows; the files inside sub are not counted on their
        // own.
        activity.findViewById(R.id.checkbox_all).performClick();
        assertEquals("已选 3 项", text(activity, R.id.txt_picked_count));

        // Cancel must hide the bar and also untick every item, not just close the bar.
        activity.findViewById(R.id.img_cancel).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.file_pick_info_wrapper).getVisibility());
        for (FileItem item : activity.getAllData()) {
            assertFalse(item.isChecked());
        }
    }

    @Test
    public void deleteAsksThenRemovesFilesAndFoldersAndReloads() {
        FileExplorerActivity activity = inDownload();
        // Rows 0 and 2 are a.txt and the sub folder, so one file and one nested folder are deleted
        // together.
        check(list(activity), 0, 2);
        activity.findViewById(R.id.img_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("删除", ((TextView) dialog.findViewById(R.id.txt_dialog_title)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        // Deletion finishes later, so the test waits for the success toast ("删除成功", deleted)
        // before checking the disk.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(root, "Download/a.txt").exists());
        assertFalse(new File(root, "Download/sub").exists());
        waitFor(() -> names(activity.getAllData()).equals(List.of("b.pdf")));
        // Only b.pdf keeps a DOC row; the rows of a.txt and of c.txt and e.txt inside sub are
        // removed too.
        assertEquals(List.of("/Download/b.pdf"), StorageFixture.paths(FileType.DOC));
    }

    @Test
    public void shareAndOpenHandTheFilesUrisToOtherApps() {
        FileExplorerActivity activity = inDownload();
        check(list(activity), 0, 1);
        activity.findViewById(R.id.img_share).performClick();
        // The started intent carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(List.of(Uri.parse(PROVIDER + "a.txt"), Uri.parse(PROVIDER + "b.pdf")),
                send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        // After sharing, ticking row 1 must leave b.pdf as the item Open acts on, as the
        // assertions below require.
        check(list(activity), 1);
        activity.findViewById(R.id.img_more).performClick();
        activity.findViewById(R.id.txt_open).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(PROVIDER + "b.pdf"), view.getData());
        // The MIME type comes from the .pdf extension.
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void detailOfAFolderSumsItsFiles() {
        FileExplorerActivity activity = inDownload();
        // Row 2 is the sub folder.
        check(list(activity), 2);
        activity.findViewById(R.id.img_more).performClick();
        activity.findViewById(R.id.txt_detail).performClick();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_message);
        assertTrue(content.getText().toString().contains("位置：手机存储/Download/sub"));
        // The folder size is summed over every level, 300 + 400 = 700 B, and it appears later than
        // the location line, hence waitFor.
        waitFor(() -> content.getText().toString().contains("大小：700 B"));
    }

    @Test
    public void renameStaysInTheFilesFolderRefusesAnExistingNameAndAsksOnANewExtension() throws Exception {
        // x.txt is created after setUp indexed storage, so it has no media row; refusing that name
        // shows the clash is checked on disk.
        file("Download/sub/x.txt", 1, 60_000);
        CategoryFilesActivity docs = CategoryFilesActivityTest.open(FileType.DOC);
        List<FileItem> items = docs.getAllData();
        // The position of c.txt in the DOC list is not fixed, so the row is found by path.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPath().endsWith("sub/c.txt")) {
                check(docs.findViewById(R.id.file_list_view), i);
            }
        }
        docs.findViewById(R.id.img_more).performClick();
        docs.findViewById(R.id.txt_rename).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText name = input.findViewById(R.id.edit_dialog_input);
        assertEquals("c.txt", name.getText().toString());
        name.setText("x.txt");
        input.findViewById(R.id.btn_dialog_confirm).performClick();
        // The toast means a file of that name already exists.
        assertEquals("已存在同名文件", ShadowToast.getTextOfLatestToast());

        // Changing the extension opens a confirmation first; until it is confirmed, c.txt is not
        // renamed.
        name.setText("c.pdf");
        input.findViewById(R.id.btn_dialog_confirm).performClick();
        assertTrue(new File(root, "Download/sub/c.txt").exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        assertEquals("重命名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(root, "Download/sub/c.pdf").exists());
        // The new name stays in the file's own folder and is not placed at the storage root.
        assertFalse(new File(root, "c.pdf").exists());
        waitFor(() -> names(docs.getAllData()).contains("c.pdf"));
    }
}
