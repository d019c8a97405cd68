package com.vallelia.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.R;
import com.vallelia.cleaner.fragment.MainFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startShowsTheFileHomeWithItsCards() throws Exception {
        File notes = folder.newFile("notes.txt");
        Files.write(notes.toPath(), "notes".getBytes());
        // the recent list takes files modified before the current second
        notes.setLastModified(System.currentTimeMillis() - 3600_000);
        MainActivity activity = StartApp.start(folder.getRoot().getPath());

        assertTrue(RuntimeEnvironment.getApplication() instanceof IDOApp);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MainFragment);
        assertTrue(activity.findViewById(R.id.txt_state).isShown());
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_main_functions)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.list_recent_file)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.list_tools)).getAdapter().getItemCount());
    }
}
