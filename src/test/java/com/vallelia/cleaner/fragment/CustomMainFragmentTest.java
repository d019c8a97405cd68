/*
 * Opens the custom tab and clicks each of its bound views in turn, checking which activity each
 * click starts through the intent that HomeScreens.click returns. The last part finds the child
 * fragment nested in the custom tab and clicks its button.
 */
package com.vallelia.cleaner.fragment;

import static com.vallelia.cleaner.HomeScreens.click;
import static com.vallelia.cleaner.HomeScreens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.anxin.file.manager.speed.R;
import com.mf.mainfunctions.modules.battery.BatterySaverActivity;
import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.mf.mainfunctions.modules.cpucooler.CpuCoolerActivity;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.notifyorg.NotifyOriActivity;
import com.vallelia.cleaner.HomeScreens;
import com.vallelia.cleaner.MainActivity;
import com.vallelia.cleaner.SettingActivity;
import com.vallelia.cleaner.adsense.mainpagenative.MainCleanButtonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomMainFragmentTest {

    @Test
    public void eachBoundClickOpensItsScreenAndThePagerButtonOpensJunkClean() {
        // Granted before the activity starts, so the app already holds storage permission when it
        // first asks.
        HomeScreens.grantStorage();
        MainActivity activity = HomeScreens.start().get();
        click(activity, R.id.tab_custom);
        // ids and screens are parallel arrays: the view at ids[i] must open screens[i], so an
        // entry added to one needs its match in the other. Two pairs of views share a target, the
        // boost and speed cards and both notify rows.
        int[] ids = {R.id.phone_boost_card, R.id.speed_card, R.id.battery_saver_card, R.id.cpu_cooler_card,
                R.id.check_junk_card, R.id.rl_notify, R.id.rl_notify_manager, R.id.action_setting};
        Class<?>[] screens = {PhoneBoostActivity.class, PhoneBoostActivity.class, BatterySaverActivity.class,
                CpuCoolerActivity.class, JunkCleanActivity.class, NotifyOriActivity.class, NotifyOriActivity.class,
                SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // A view that starts nothing makes click return null, and screen then throws a
            // NullPointerException instead of failing the assertion.
            assertEquals(screens[i].getName(), screen(click(activity, ids[i])));
        }
        // The weather view is bound but starts no activity.
        assertNull(click(activity, R.id.rl_weather));

        CustomMainFragment custom = (CustomMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content);
        // Reads the first child fragment by list index, so the order in which the custom tab adds
        // its children matters.
        assertTrue(custom.getChildFragmentManager().getFragments().get(0) instanceof MainCleanButtonFragment);
        assertEquals(JunkCleanActivity.class.getName(), screen(click(activity, R.id.wave_view_btn)));
    }
}
