/*
 * Checks the two NotifyGuide decisions against system notification state, stored prefs, a shared
 * config and AppState. Before each test every condition for showing the guide is met, and each
 * test then breaks one condition at a time. The shared config and state are reset afterwards.
 */
package app.tabs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import app.prefs.Prefs;
import app.state.AppState;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NotifyGuideTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A shared config object whose fields the tests change, so restoreConfig puts them back.
     */
    private final AppConfig.Common common = AppConfig.INSTANCE.getConfig().getCommon();

    private void setNotificationsEnabled(boolean enabled) {
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(enabled);
    }

    private void lastGuideHoursAgo(int hours) {
        // Records the last guide as shown the given number of hours before now.
        Prefs.putLong("last_noti_org_st", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours));
    }

    @Before
    public void guideWouldShow() {
        setNotificationsEnabled(false);
        Prefs.putInt("done_page_sts", 2);
        lastGuideHoursAgo(73);
    }

    @After
    public void restoreConfig() {
        // Interval 0 behaves as 72 hours: 73 hours shows the guide, 71 hours does not.
        common.notifyInterval = 0;
        common.notifyGuideSwitch = true;
        AppState.notifyState = 0;
    }

    @Test
    public void notifyIsReadyWithNotificationsOnAndANotifyState() {
        assertTrue(NotifyGuide.shouldShowNotifyGuide(app));
        setNotificationsEnabled(true);
        // Notifications on with notifyState 0 is not yet ready.
        assertFalse(NotifyGuide.isNotifyReady(app));
        AppState.notifyState = 1;
        assertTrue(NotifyGuide.isNotifyReady(app));
        setNotificationsEnabled(false);
        assertFalse(NotifyGuide.isNotifyReady(app));
    }

    @Test
    public void guideWaitsTheIntervalWith0Meaning72Hours() {
        lastGuideHoursAgo(71);
        assertFalse(NotifyGuide.shouldShowNotifyGuide(app));
        // A 70-hour interval lets 71 hours pass, while 69 hours is too soon.
        common.notifyInterval = 70;
        assertTrue(NotifyGuide.shouldShowNotifyGuide(app));
        lastGuideHoursAgo(69);
        assertFalse(NotifyGuide.shouldShowNotifyGuide(app));
    }

    @Test
    public void guideNeedsTheSwitchNotificationsOffAndTwoDonePages() {
        common.notifyGuideSwitch = false;
        assertFalse(NotifyGuide.shouldShowNotifyGuide(app));
        common.notifyGuideSwitch = true;
        setNotificationsEnabled(true);
        assertFalse(NotifyGuide.shouldShowNotifyGuide(app));
        setNotificationsEnabled(false);
        // One done page is below the two the guide needs.
        Prefs.putInt("done_page_sts", 1);
        assertFalse(NotifyGuide.shouldShowNotifyGuide(app));
    }
}
