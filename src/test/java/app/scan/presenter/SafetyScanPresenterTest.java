/*
 * Drives SafetyScanPresenter through its clipboard, real-time protection, browser and virus checks
 * against a view that records only risk counts and the final item list. The checks run in that
 * order with the virus scan last, and the result list arrives through allFinished; a risk section,
 * when present, comes before the safe section. A check run before a view is attached leaves no
 * row, and no list is delivered without a view.
 */
package app.scan.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.base.common.bean.BaseItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.extra.ExtraItem;
import app.scan.bean.HeaderItem;
import app.scan.bean.SafetyItem;
import app.scan.contract.ISafetyScanView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The risk count and the result sections of the safety scan.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyScanPresenterTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds one entry per changeRiskCount call, so an empty list means the presenter never
     * reported a risk.
     */
    private final List<Integer> riskCounts = new ArrayList<>();
    /**
     * Stays null until allFinished runs.
     */
    private List<BaseItemBean> results;

    @Test
    public void allChecksPassingGiveOnlyTheSafeSection() {
        runAllChecks(presenter());

        assertEquals(Arrays.asList(), riskCounts);
        assertEquals(Arrays.asList("[安全]", "剪贴板安全", "实时保护已开启", "浏览器安全", "未发现病毒"), titles());
        // Index 4 is the virus row, after the header and the three other safe rows.
        assertEquals("已扫描 1 个应用", ((SafetyItem) results.get(4)).getDescription());
    }

    @Test
    public void eachFailedCheckRaisesTheRiskCountButAClipWithoutTextIsSafe() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(
                new ClipData("", new String[]{"text/plain"}, new ClipData.Item(new Intent())));
        // Notifications off make the real-time protection check fail.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        runAllChecks(presenter());

        // Only the notification check counts: the clip holds an Intent and no text, so the
        // clipboard stays safe and a single report of 1 follows.
        assertEquals(Arrays.asList(1), riskCounts);
        assertEquals(Arrays.asList("[风险]", "实时保护未开启", "[安全]", "剪贴板安全", "浏览器安全", "未发现病毒"), titles());
    }

    @Test
    public void checksWithoutAViewRecordNoBrowserEntryAndBuildNoResults() {
        SafetyScanPresenter presenter = new SafetyScanPresenter(app);
        presenter.checkBrowserHistory();
        presenter.scanVirus();
        // With no view, the virus scan delivers nothing.
        assertNull(results);

        presenter.attachView(new RecordingView());
        presenter.checkClipboard();
        presenter.checkInTimeProtect();
        presenter.scanVirus();

        // The browser check ran before attachView, so only three rows follow the header.
        assertEquals(Arrays.asList("[安全]", "剪贴板安全", "实时保护已开启", "未发现病毒"), titles());
    }

    private SafetyScanPresenter presenter() {
        SafetyScanPresenter presenter = new SafetyScanPresenter(app);
        presenter.attachView(new RecordingView());
        return presenter;
    }

    /**
     * The result list is read after scanVirus, which runs last.
     */
    private static void runAllChecks(SafetyScanPresenter presenter) {
        presenter.checkClipboard();
        presenter.checkInTimeProtect();
        presenter.checkBrowserHistory();
        presenter.scanVirus();
    }

    /** Section headers in brackets, other rows by title. */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (BaseItemBean item : results) {
            // Headers are bracketed so the sections can be told apart from the rows in one flat
            // list.
            titles.add(item instanceof HeaderItem ? "[" + item.getTitle() + "]" : item.getTitle());
        }
        return titles;
    }

    /**
     * Callbacks other than changeRiskCount and allFinished are left empty.
     */
    private class RecordingView implements ISafetyScanView {
        public void copyBoardComplete(List<CharSequence> clipList) {
        }

        public void changeRiskCount(int riskCount) {
            riskCounts.add(riskCount);
        }

        public void protectInTimeComplete(boolean enabled) {
        }

        public void browserHistoryComplete(boolean safe) {
        }

        public void virusItemScan(String packageName, String label, int progress) {
        }

        public void virusItemScanFinished(List<ExtraItem> extraItems) {
        }

        public void allFinished(List<BaseItemBean> items) {
            results = items;
        }
    }
}
