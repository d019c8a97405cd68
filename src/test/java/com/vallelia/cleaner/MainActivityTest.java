/*
 * Checks on Robolectric that MainActivity's two bottom tabs swap the fragment in the tab container
 * and mark which tab is selected. Each test starts the activity with HomeScreens.start, which
 * already runs the main looper, and every click idles the looper again, so a fragment transaction
 * has landed before its assertions run. The shown helper reads whatever fragment sits in the tab
 * container at that moment.
 */
package com.vallelia.cleaner;

import static com.vallelia.cleaner.HomeScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.anxin.file.manager.speed.R;
import com.vallelia.cleaner.fragment.CustomMainFragment;
import com.vallelia.cleaner.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns null when nothing has been added to the container yet.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_tab_content);
    }

    @Test
    public void startsOnMainFragmentAndTheBottomButtonsSwitchTabs() {
        MainActivity activity = HomeScreens.start().get();
        View tabMain = activity.findViewById(R.id.tab_main);
        View tabCustom = activity.findViewById(R.id.tab_custom);
        assertTrue(shown(activity) instanceof MainFragment);
        assertTrue(tabMain.isSelected());

        click(activity, R.id.tab_custom);
        assertTrue(shown(activity) instanceof CustomMainFragment);
        assertTrue(tabCustom.isSelected());
        assertFalse(tabMain.isSelected());

        click(activity, R.id.tab_main);
        assertTrue(shown(activity) instanceof MainFragment);
        assertTrue(tabMain.isSelected());
    }

    @Test
    public void tabFragmentsAreCachedAndReselectingRunsNoTransaction() {
        MainActivity activity = HomeScreens.start().get();
        Fragment main = shown(activity);
        View mainView = main.getView();
        click(activity, R.id.tab_main);
        // Clicking the tab that is already selected must keep the same view object; a replace
        // transaction would build a new view and make assertSame fail.
        assertSame(mainView, main.getView());

        click(activity, R.id.tab_custom);
        Fragment custom = shown(activity);
        // Leaving a tab detaches its fragment instead of removing it, so it stays in the manager
        // for reuse.
        assertTrue(main.isDetached());
        click(activity, R.id.tab_main);
        click(activity, R.id.tab_custom);
        assertSame(custom, shown(activity));
        // After main, custom, main and custom clicks, only the two first instances exist; a new
        // fragment per switch would raise this count.
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
    }
}
