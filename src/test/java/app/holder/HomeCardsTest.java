/*
 * Tests three cards on the home list: the file type grid with per-type counts, the recent files
 * list with its hide toggle, and the tools grid. Clicks are checked against the next activity
 * started on the application and against analytics events read from Logcat. startWithFiles writes
 * two APKs and grants storage before starting the media provider, so the provider indexes them and
 * the grid shows a count of 2.
 */
package app.holder;

import static com.vallelia.cleaner.HomeScreens.click;
import static com.vallelia.cleaner.HomeScreens.idle;
import static com.vallelia.cleaner.HomeScreens.screen;
import static com.vallelia.cleaner.HomeScreens.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;
import com.fm.filemanager.module.category.CategoryFilesActivity;
import com.fm.filemanager.module.fileexplorer.FileExplorerActivity;
import com.fm.filemanager.module.recent.RecentFileActivity;
import com.vallelia.cleaner.HomeScreens;
import com.vallelia.cleaner.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.clean.model.FileType;
import app.clean.model.ToolModule;
import media.MediaStoreProvider;

/**
 * The file type grid, the recent files card and the tools grid of the home list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    private MainActivity startWithFiles() throws Exception {
        // The recent query takes files changed before the current second.
        write("Download/a.apk", 100).setLastModified(System.currentTimeMillis() - 3_600_000);
        // b.apk keeps its fresh time, so of the two only a.apk is sure to be older than the
        // current second.
        write("Download/b.apk", 200);
        HomeScreens.grantStorage();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        return HomeScreens.start().get();
    }

    /**
     * Depth-first search for a TextView showing exactly that text; null when none matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Analytics events are checked through Robolectric's ShadowLog entries under the "Analytics"
     * tag.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(item -> item.msg.startsWith(event));
    }

    @Test
    public void fileTypeGridShowsCountsAndOpensEachType() throws Exception {
        RecyclerView grid = startWithFiles().findViewById(R.id.rv_main_functions);
        // Ten cells: the type categories plus the storage entry last, at index 9.
        HomeScreens.waitFor(() -> grid.getChildCount() == 10);
        View apk = grid.getChildAt(0);
        HomeScreens.waitFor(() -> "2".equals(((TextView) apk.findViewById(R.id.txt_func_count)).getText().toString()));
        View storage = grid.getChildAt(9);
        assertEquals(View.GONE, storage.findViewById(R.id.txt_func_count).getVisibility());

        apk.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CategoryFilesActivity.class.getName(), screen(intent));
        // The chosen type travels in the "intentMainFunc" extra.
        assertEquals(FileType.APK, intent.getSerializableExtra("intentMainFunc"));
        assertTrue(logged("Function_Click [Name=apk"));
        storage.performClick();
        assertEquals(FileExplorerActivity.class.getName(), screen(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    @Test
    public void recentCardListsRecentFilesAndOpensOne() throws Exception {
        MainActivity activity = startWithFiles();
        RecyclerView list = activity.findViewById(R.id.list_recent_file);
        HomeScreens.waitFor(() -> findText(list, "a.apk") != null);
        View row = findText(list, "a.apk");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
    }

    @Test
    public void eyeHidesTheRecentListAndTheChoiceStays() {
        MainActivity activity = HomeScreens.start().get();
        click(activity, R.id.image_eye);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_hidden_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list_recent_file).getVisibility());

        // A new activity still has the list hidden, so the eye choice is stored rather than held
        // by the activity.
        MainActivity again = HomeScreens.start().get();
        assertEquals(View.GONE, again.findViewById(R.id.list_recent_file).getVisibility());
        click(again, R.id.image_eye);
        assertEquals(View.VISIBLE, again.findViewById(R.id.list_recent_file).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.rl_hidden_view).getVisibility());
    }

    @Test
    public void moreOpensRecentFilesOnlyWithStoragePermission() {
        MainActivity activity = HomeScreens.start().get();
        click(activity, R.id.image_more);
        // Without storage access, More requests the permission with code 111 instead of opening a
        // screen.
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);
        HomeScreens.grantStorage();
        assertEquals(RecentFileActivity.class.getName(), screen(click(activity, R.id.image_more)));
    }

    @Test
    public void toolsGridOpensEachToolInOrder() throws Exception {
        RecyclerView tools = HomeScreens.start().get().findViewById(R.id.list_tools);
        // Six cells, one for each ToolModule, in ordinal order.
        HomeScreens.waitFor(() -> tools.getChildCount() == 6);
        for (ToolModule tool : ToolModule.values()) {
            View cell = tools.getChildAt(tool.ordinal());
            assertEquals(tool.getToolsName(), ((TextView) cell.findViewById(R.id.txt_tool_name)).getText().toString());
            cell.performClick();
            // Runs pending main-looper work so that the launch has happened before the started
            // intent is read.
            idle();
            assertEquals(tool.getTargetClass().getName(), screen(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
            // The trailing comma stops one tool's name from matching another name that starts with
            // it.
            assertTrue(logged("Function_Click [Name=" + tool.getTypeStr() + ","));
        }
    }
}
