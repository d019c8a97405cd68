/*
 * Tests the home tab's MainFragment: that it nests FileMainFragment, requests permissions on start
 * and opens the notification and settings screens. The other two tests cover the notification
 * entrance, which shows a count badge when the app holds notification-listener access and a red
 * dot when it does not. The badge counts rows of the "record" table in ExpressDatabase. That table
 * is emptied before each test, and rows are added while the activity runs. A pause and resume of
 * the controller, followed by an idle, is what makes the screen show the new count.
 */
package com.vallelia.cleaner.fragment;

import static com.vallelia.cleaner.HomeScreens.click;
import static com.vallelia.cleaner.HomeScreens.idle;
import static com.vallelia.cleaner.HomeScreens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.anxin.file.manager.speed.R;
import com.data.database.db.ExpressDatabase;
import com.fm.filemanager.module.main.FileMainFragment;
import com.mf.mainfunctions.modules.notifyorg.NotifyOriActivity;
import com.vallelia.cleaner.HomeScreens;
import com.vallelia.cleaner.MainActivity;
import com.vallelia.cleaner.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened by emptyRecords before each test and written by addRecords.
     */
    private SQLiteDatabase records;

    @Before
    public void emptyRecords() {
        records = ExpressDatabase.getInstance(app).getWritableDatabase();
        // A null where clause deletes every row, so each count below equals the rows the test
        // itself adds.
        records.delete("record", null, null);
    }

    /**
     * Only title is set, as "n0", "n1" and so on; the assertions depend on the number of rows
     * alone.
     */
    private void addRecords(int count) {
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            values.put("title", "n" + i);
            records.insert("record", null, values);
        }
    }

    @Test
    public void hostsTheHomeListOpensItsScreensAndAsksForPermissions() {
        MainActivity activity = HomeScreens.start().get();
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content);
        assertTrue(main.getChildFragmentManager().findFragmentById(R.id.fl_content) instanceof FileMainFragment);
        // The request code that the permission request made during start must carry.
        assertEquals(2222, shadowOf(activity).getLastRequestedPermission().requestCode);

        assertEquals(NotifyOriActivity.class.getName(), screen(click(activity, R.id.rl_notify_manager)));
        assertEquals(SettingActivity.class.getName(), screen(click(activity, R.id.action_setting)));
    }

    @Test
    public void withListenerAccessTheBadgeShowsTheRecordCountUpTo99() {
        // The setting lists package/class component names; naming a component in the app's package
        // grants it listener access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/app.Listener");
        ActivityController<MainActivity> controller = HomeScreens.start();
        TextView badge = controller.get().findViewById(R.id.tv_notify);
        // With access but an empty table, neither the badge nor the dot shows.
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.red_dot).getVisibility());

        addRecords(5);
        // Pausing and resuming makes the screen read the table again, and idle lets the new text
        // land.
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());

        // 5 + 95 gives 100 rows, past the 99 cap, so the text becomes "99+".
        addRecords(95);
        controller.pause().resume();
        idle();
        assertEquals("99+", badge.getText().toString());
    }

    @Test
    public void withoutListenerAccessTheRedDotShowsUntilTheEntranceIsClicked() {
        // No listener setting here, so the red dot shows and the badge stays hidden.
        ActivityController<MainActivity> controller = HomeScreens.start();
        View redDot = controller.get().findViewById(R.id.red_dot);
        assertEquals(View.VISIBLE, redDot.getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.tv_notify).getVisibility());

        // The started screen is ignored; only the click matters, and it must hide the dot after
        // the next resume.
        click(controller.get(), R.id.rl_notify_manager);
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, redDot.getVisibility());
    }
}
