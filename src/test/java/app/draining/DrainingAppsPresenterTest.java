/*
 * Tests the battery-saver app list. ProcessFilter is expected to keep installed, non-system
 * packages other than this app, in input order. DrainingAppsPresenter hands its loaded list to the
 * attached view, but a load that finishes after detachView must not reach the view. Apps are
 * registered through Robolectric's shadow package manager, so the filter and presenter see them as
 * installed packages.
 */
package app.draining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.vallelia.cleaner.HomeScreens.waitFor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.junkmodel.ProcessInfo;
import app.process.ProcessFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Which apps the battery saver keeps, and when its result reaches the view.
 */
@RunWith(RobolectricTestRunner.class)
public class DrainingAppsPresenterTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void filterDropsThisAppSystemAppsAndUninstalledOnes() {
        install("com.example.notes", "Notes", 0);
        install("com.example.maps", "Maps", 0);
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);

        // The input mixes two kept apps with this app's own package, a system-flagged app and a
        // package never installed; only maps and notes should remain, in the order given.
        List<ProcessInfo> kept = ProcessFilter.filter(Arrays.asList(app("com.example.maps"), app(app.getPackageName()),
                app("com.example.system"), app("com.example.gone"), app("com.example.notes")));

        List<String> names = new ArrayList<>();
        for (ProcessInfo info : kept) {
            names.add(info.getPackageName());
        }
        assertEquals(Arrays.asList("com.example.maps", "com.example.notes"), names);
    }

    @Test
    public void resultArrivingAfterDetachIsDropped() throws Exception {
        install("com.example.notes", "Notes", 0);
        List<List<ProcessInfo>> shown = new ArrayList<>();
        DrainingAppsPresenter presenter = new DrainingAppsPresenter(app);
        presenter.attachView(shown::add);

        presenter.loadDrainingApps();
        // The first load must reach the view before the second starts, so only the second can
        // finish after detach.
        waitFor(() -> shown.size() == 1);
        presenter.loadDrainingApps();
        presenter.detachView();
        // The sleep gives the second load time to finish, and idling the main looper runs anything
        // it posted; a delivery to the detached view would raise the count to 2.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shown.size());
        assertEquals("Notes", shown.get(0).get(0).getLabel());
    }

    private static ProcessInfo app(String packageName) {
        ProcessInfo info = new ProcessInfo();
        info.setPackageName(packageName);
        return info;
    }

    /**
     * Registers a package with the shadow package manager; flags such as FLAG_SYSTEM mark it as a
     * system app, and the label is what getLabel returns in the presenter test.
     */
    public static void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
