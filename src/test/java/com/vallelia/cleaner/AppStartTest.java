/*
 * Starts the app over a temporary storage folder of small files and checks that the file home
 * screen comes up with its function, recent-file and tool lists filled. The files span apps,
 * documents, images, videos, archives, audio and others, each with its own size and an age over an
 * hour.
 */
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * Native graphics mode runs real bitmap and canvas code instead of Robolectric's shadowed
 * graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * A fresh folder for each test, deleted afterwards, serves as the storage root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startShowsTheFileHomeWithItsCards() throws Exception {
        // zero-filled APKs, pictures and videos: APK rows are read while the thumbnails decode
        String[] names = ("Download/app1.apk Download/app2.apk Documents/report.pdf Documents/notes.txt"
                + " Documents/sheet.xlsx Documents/debug.log DCIM/Camera/p1.jpg Pictures/p2.png Movies/v1.mp4"
                + " Movies/v2.mkv Download/pack.zip Download/pack2.7z tencent/QQfile_recv/q1.jpg"
                + " tencent/QQfile_recv/q2.pdf tencent/MicroMsg/w1.jpg tencent/MicroMsg/w2.mp4 tencent/MicroMsg/w3.txt"
                + " Music/s1.mp3 Music/s2.flac Download/data.json Download/page.html Download/README"
                + " Documents/changelog.txt").split(" ");
        // The 23 files run from 100 to 122 bytes, and each is one second older than the one
        // before.
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder.getRoot(), names[i]);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[100 + i]);
            // the recent list takes files modified before the current second
            file.setLastModified(System.currentTimeMillis() - 3600_000 - i * 1000);
        }
        // StartApp.start takes the storage root and returns the MainActivity.
        MainActivity activity = StartApp.start(folder.getRoot().getPath());

        assertTrue(RuntimeEnvironment.getApplication() instanceof IDOApp);
        // The home fragment is the first one added.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof MainFragment);
        assertTrue(activity.findViewById(R.id.txt_state).isShown());
        // Item counts of the function grid, the recent-file list and the tools list.
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_main_functions)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.list_recent_file)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.list_tools)).getAdapter().getItemCount());
    }
}
