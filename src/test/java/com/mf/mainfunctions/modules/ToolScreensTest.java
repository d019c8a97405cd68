/*
 * Opens each tool screen the way the app starts it and checks what it shows or does. The safety
 * scan finishes during setup and lists risk and safe sections with working action buttons. The
 * battery saver lists user apps only. Junk cleaning runs from the home card through scan and
 * clean, and the card then reports the size cleaned. The remaining screens are checked by title,
 * and rows lays a list out and flattens each row into text for comparison.
 */
package com.mf.mainfunctions.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.draining.DrainingAppsPresenterTest.install;
import static com.vallelia.cleaner.HomeScreens.grantStorage;
import static com.vallelia.cleaner.HomeScreens.text;
import static com.vallelia.cleaner.HomeScreens.waitFor;
import static com.vallelia.cleaner.HomeScreens.write;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.b.common.util.SizeFormatter;
import com.mf.mainfunctions.R;
import com.mf.mainfunctions.modules.antivirus.AntiVirusActivity;
import com.mf.mainfunctions.modules.battery.BatterySaverActivity;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.wxjunkclean.WxJunkCleanActivity;
import com.vallelia.cleaner.SettingActivity;
import com.wx.widget.view.cleanbutton.RotateFanCleanView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cleanstats.SizeCalculator;
import app.clean.model.ToolModule;
import app.holder.JunkCleanHolder;
import app.junk.JunkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tool screens as the app starts them, one test a job.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void safetyScanShowsProgressAndResultSections() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "my password"));
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        AntiVirusActivity activity = Robolectric.buildActivity(AntiVirusActivity.class).setup().get();

        // The scan is already complete once setup returns.
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.pb_scan)).getProgress());
        assertEquals("发现 2 项风险", text(activity, R.id.txt_risk_count));
        RecyclerView list = activity.findViewById(R.id.result_list);
        // Each row reads title, then description, then any visible extra and action text; section
        // headers have only a title.
        assertEquals(Arrays.asList("风险", "剪贴板有内容|剪贴板中的内容可能泄露隐私|my password|立即清除", "实时保护未开启|通知已关闭，无法及时提醒风险|去开启",
                "安全", "浏览器安全|未发现浏览记录风险", "未发现病毒|已扫描 1 个应用"), rows(list));
        // Child 1, the clipboard row, clears the clipboard.
        list.getChildAt(1).findViewById(R.id.btn_action).performClick();
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        // Child 2, the protection row, opens the app's notification settings.
        list.getChildAt(2).findViewById(R.id.btn_action).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void batterySaverListsInstalledUserApps() throws Exception {
        install("com.example.notes", "Notes", 0);
        // The app flagged FLAG_SYSTEM is left out of the list.
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);

        BatterySaverActivity activity = Robolectric.buildActivity(BatterySaverActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.app_list);
        // The adapter is set after setup, so the test waits for it.
        waitFor(() -> list.getAdapter() != null);

        assertEquals(Arrays.asList("Notes|com.example.notes"), rows(list));
    }

    @Test
    public void junkCleanScansThenCleansTheJunkFound() throws Exception {
        grantStorage();
        // a.log and the cache file add up to 300 + 700 = 1000 bytes of junk; notes.txt is not
        // junk.
        File log = write("a.log", 300);
        File cached = write("app/cache/b.dat", 700);
        File kept = write("notes.txt", 50);

        // A bare activity hosts the home card, so the intent started by the click can be taken
        // from it to build the clean screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        View card = LayoutInflater.from(home).inflate(R.layout.home_card_junk_clean, null);
        JunkCleanHolder holder = new JunkCleanHolder(card);
        card.findViewById(R.id.rl_clean_top).performClick();
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RotateFanCleanView fan = activity.findViewById(R.id.fan_view);
        // One draw advances the rotation of the scan fan.
        fan.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertTrue(fan.getScanDegree() > 0);
        View clean = activity.findViewById(R.id.btn_clean);
        // The clean button is enabled once the scan has finished.
        waitFor(clean::isEnabled);
        assertEquals(SizeFormatter.formatShortSize(activity, 1000), text(activity, R.id.txt_junk_size));

        // Cleaning completes within the click: the files are gone, 1000 bytes count as cleaned and
        // the screen finishes.
        clean.performClick();

        assertFalse(log.exists() || cached.exists());
        assertTrue(kept.exists());
        assertEquals(1000, SizeCalculator.getCleanedSize());
        assertEquals(0, JunkManager.getInstance().getJunkSize());
        assertTrue(activity.isFinishing());
        // The card reads the cleaned size when refreshed.
        holder.refreshState();
        assertEquals(home.getString(R.string.fm_today_clean_size, SizeFormatter.formatSize(home, 1000)), ((TextView) card.findViewById(R.id.txt_state)).getText().toString());
    }

    @Test
    public void plainToolScreensOpenWithTheirTitles() {
        // These four screens take their title from the tool name of their ToolModule.
        for (ToolModule module : Arrays.asList(ToolModule.PIC_COMPRESS, ToolModule.PHONE_BOOST, ToolModule.NOTIFY_MANAGER, ToolModule.CPU_COOLER)) {
            Activity screen = Robolectric.buildActivity(module.getTargetClass().asSubclass(Activity.class)).setup().get();
            assertEquals(module.getToolsName(), text(screen, R.id.txt_title));
        }
        assertEquals("微信清理", text(Robolectric.buildActivity(WxJunkCleanActivity.class).setup().get(), R.id.txt_title));
        assertEquals("设置", text(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.txt_title));
    }

    /** Lays the list out and reads each row as "title" or "title|description", adding any shown extra and action. */
    private static List<String> rows(RecyclerView list) {
        // A fixed 1080 by 4000 layout lets the list create children for every row, since
        // getChildAt sees only laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView desc = list.getChildAt(i).findViewById(R.id.txt_desc);
            // Rows without a description view give the title alone.
            String row = ((TextView) list.getChildAt(i).findViewById(R.id.txt_title)).getText() + (desc == null ? "" : "|" + desc.getText());
            for (int id : new int[]{R.id.txt_extra, R.id.btn_action}) {
                View view = list.getChildAt(i).findViewById(id);
                // An extra or action is added only when it is present and visible.
                row += view != null && view.getVisibility() == View.VISIBLE ? "|" + ((TextView) view).getText() : "";
            }
            rows.add(row);
        }
        return rows;
    }
}
