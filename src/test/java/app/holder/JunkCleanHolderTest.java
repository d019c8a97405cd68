/*
 * Tests the junk-clean card on the home screen. It covers the scan total after storage access is
 * granted, the card states (tap to clean, known junk size, today's cleaned size) and the four
 * shortcuts with the screens they open. JunkManager keeps the junk size between tests, so setUp
 * sets it back to zero. Each state change is shown by pausing and resuming the activity and then
 * idling.
 */
package app.holder;

import static com.vallelia.cleaner.HomeScreens.click;
import static com.vallelia.cleaner.HomeScreens.idle;
import static com.vallelia.cleaner.HomeScreens.screen;
import static com.vallelia.cleaner.HomeScreens.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.b.common.util.SizeFormatter;
import com.fm.filemanager.R;
import com.fm.filemanager.module.category.CategoryFilesActivity;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.picturecompress.gallery.GalleryActivity;
import com.mf.mainfunctions.modules.wxjunkclean.WxJunkCleanActivity;
import com.vallelia.cleaner.HomeScreens;
import com.vallelia.cleaner.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.clean.model.FileType;
import app.cleanstats.SizeCalculator;
import app.features.FeatureSwitch;
import app.junk.JunkManager;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanHolderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Without this, a size set by an earlier test would replace the "tap to clean" text.
     */
    @Before
    public void noKnownJunk() {
        JunkManager.getInstance().setJunkSize(0);
    }

    @Test
    public void withStoragePermissionTheScanTicksUpToTheJunkFound() throws Exception {
        // Only the log, the app cache file and the thumbnail count as junk: 10 + 30 + 5 = 45;
        // keep.txt's 50 bytes stay out.
        write("a.log", 10);
        write("Android/data/x/cache/b.dat", 30);
        write("DCIM/.thumbnails/c.jpg", 5);
        write("keep.txt", 50);
        HomeScreens.grantStorage();
        TextView size = HomeScreens.start().get().findViewById(R.id.txt_size);
        // The card shows the short format of 45 bytes, and the test waits until the scan has
        // ticked up to it.
        String expected = SizeFormatter.formatShortSize(app, 45);
        HomeScreens.waitFor(() -> expected.equals(size.getText().toString()));
        assertEquals(45, JunkManager.getInstance().getJunkSize());
    }

    @Test
    public void cardShowsTapToCleanThenTheKnownSizeThenTodaysCleanedSize() {
        ActivityController<MainActivity> controller = HomeScreens.start();
        MainActivity activity = controller.get();
        TextView size = activity.findViewById(R.id.txt_size);
        assertEquals(app.getString(R.string.fm_click_to_clean), size.getText().toString());

        JunkManager.getInstance().setJunkSize(2048);
        // Pause and resume make the card read the new junk size again.
        controller.pause().resume();
        idle();
        assertEquals(SizeFormatter.formatShortSize(app, 2048), size.getText().toString());
        // With junk still to clean, the button is not in its selected state.
        assertFalse(activity.findViewById(R.id.btn_clean).isSelected());

        // With the switch on and bytes cleaned today, the card swaps the size for the "cleaned
        // today" line and the cleaned icon, and selects the button.
        FeatureSwitch.setEnabled(1);
        SizeCalculator.addCleanedSize(5000);
        controller.pause().resume();
        idle();
        TextView state = activity.findViewById(R.id.txt_state);
        assertEquals(app.getString(R.string.fm_today_clean_size, SizeFormatter.formatSize(app, 5000)), state.getText().toString());
        assertEquals(View.GONE, size.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_cleaned).getVisibility());
        assertTrue(activity.findViewById(R.id.btn_clean).isSelected());
    }

    @Test
    public void fourTapsOpenTheirScreens() {
        MainActivity activity = HomeScreens.start().get();
        // Each tap goes through HomeScreens.click and yields the started intent; the video
        // shortcut also passes VIDEO in "intentMainFunc".
        assertEquals(WxJunkCleanActivity.class.getName(), screen(click(activity, R.id.we_chat_wrapper)));
        Intent video = click(activity, R.id.video_wrapper);
        assertEquals(CategoryFilesActivity.class.getName(), screen(video));
        assertEquals(FileType.VIDEO, video.getSerializableExtra("intentMainFunc"));
        assertEquals(GalleryActivity.class.getName(), screen(click(activity, R.id.image_wrapper)));
        assertEquals(JunkCleanActivity.class.getName(), screen(click(activity, R.id.rl_clean_top)));
    }
}
