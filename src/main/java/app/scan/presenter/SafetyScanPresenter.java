/*
 * Runs device safety checks on browser history, clipboard contents, notification permission and
 * installed apps. Each result is sorted into a risk list or a safe list, and risks are counted as
 * they are found. scanVirus walks the installed apps while reporting progress, then has
 * buildResults assemble one combined list for the view. The other checks should run before
 * scanVirus, because only entries recorded by then reach the combined list.
 */
package app.scan.presenter;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.base.common.bean.BaseItemBean;
import com.core.appinfos.AppInfoHelper;
import com.mf.mainfunctions.R;

import app.extra.ExtraItem;
import app.mvp.BasePresenter;
import app.scan.bean.HeaderItem;
import app.scan.bean.SafetyItem;
import app.scan.bean.VirusInfo;
import app.scan.bean.VirusItem;
import app.scan.contract.ISafetyScanPresenter;
import app.scan.contract.ISafetyScanView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SafetyScanPresenter extends BasePresenter<ISafetyScanView> implements ISafetyScanPresenter {
    /**
     * Combined rows for the view. It starts empty, and buildResults only appends to it.
     */
    private List<BaseItemBean> items;
    private List<SafetyItem> riskItems;
    private List<SafetyItem> safeItems;
    private List<VirusInfo> virusItems;
    private List<ExtraItem> extraItems;
    private Context context;
    /**
     * Raised once per check that finds a risk, and sent to the view after each increment.
     */
    private int riskCount = 0;
    /**
     * Installed-app count from scanVirus. It is the progress denominator and the number shown in
     * the no-virus message.
     */
    private int virusAppCount;
    /**
     * Running count of apps visited, reset only in the constructor.
     */
    private int scannedCount;


    public SafetyScanPresenter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        riskItems = new ArrayList<>();
        safeItems = new ArrayList<>();
        virusItems = new ArrayList<>();
        extraItems = new ArrayList<>();
        scannedCount = 0;
    }


    /**
     * The risk entries keep their insertion order, which buildResults later shows unchanged.
     * extraText may be null, as in the notification check.
     */
    private void addRiskItem(int actionTextRes, int iconRes, int descriptionRes, int titleRes, String extraText) {
        SafetyItem item = new SafetyItem();
        item.setActionText(context.getString(actionTextRes));
        item.setSafe(false);
        item.setIconRes(iconRes);
        item.setDescription(context.getString(descriptionRes));
        item.setTitle(context.getString(titleRes));
        item.setExtraText(extraText);
        riskItems.add(item);
    }

    /**
     * The combined order is fixed: the virus section, then risk, then safe. With no virus entries,
     * the no-virus entry is appended to safeItems before they are copied. It therefore lands last
     * in the safe section, after entries from the earlier checks.
     */
    private void buildResults() {
        if (virusItems.size() > 0) {
            HeaderItem header = new HeaderItem();
            header.setTitle(context.getString(R.string.virus));
            items.add(header);
            VirusItem virusItem = new VirusItem();
            virusItem.setTitle(context.getString(R.string.find_virus));
            virusItem.setSafe(false);
            items.add(virusItem);
            // Attaching the list after adding still works, because items holds a reference to this
            // same VirusItem.
            virusItem.setList(virusItems);
        } else {
            addSafeItem(R.drawable.icon_no_virus, context.getString(R.string.x_app_scanned, virusAppCount), R.string.no_virus_danger);
        }

        if (riskItems.size() > 0) {
            HeaderItem header = new HeaderItem();
            header.setTitle(context.getString(R.string.risk));
            items.add(header);
            items.addAll(riskItems);
        }
        if (safeItems.size() > 0) {
            HeaderItem header = new HeaderItem();
            header.setTitle(context.getString(R.string.safe));
            items.add(header);
            items.addAll(safeItems);
        }

        // Without a view, the built list stays in items but is not delivered.
        if (view != null) {
            view.allFinished(items);
        }

    }

    @Override
    public void checkBrowserHistory() {
        // The browser check always reports success. It records a safe entry only when a view is
        // attached; with no view, nothing is recorded.
        if (view != null) {
            view.browserHistoryComplete(true);
            addSafeItemRes(R.drawable.icon_browser_safe, R.string.browser_safe, R.string.browser_safe_title);
        }
    }

    @Override
    public void checkClipboard() {
        List<CharSequence> clipList = new ArrayList<>();
        // The clipboard service may be null, and the primary clip is checked for presence before
        // its items are read.
        ClipboardManager clipboard = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip() != null) {
            for (int i = 0; i < clipboard.getPrimaryClip().getItemCount(); i++) {
                // getText returns null for non-text items, so list entries may be null.
                clipList.add(clipboard.getPrimaryClip().getItemAt(i).getText());
            }
        }
        if (view != null) {
            view.copyBoardComplete(clipList);
        }
        // Only the first clip item decides the result. A non-null first text counts as one risk
        // and becomes the extra text. An empty list or a null first text records a safe entry, so
        // items [null, "abc"] count as safe.
        if (clipList.size() > 0 && clipList.get(0) != null) {
            riskCount++;
            if (view != null) {
                view.changeRiskCount(riskCount);
            }
            addRiskItem(R.string.clean_deep_now, R.drawable.icon_clipboard_has_str, R.string.clip_board_risk, R.string.clip_board_risk_title, clipList.get(0).toString());
        } else {
            addSafeItemRes(R.drawable.icon_clip_board_safe, R.string.icon_clip_board_safe, R.string.icon_clip_board_safe_title);
        }
    }

    @Override
    public void checkInTimeProtect() {
        //setting allow
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // Disabled notifications count as one risk, with no extra text.
            riskCount++;
            if (view != null) {
                view.changeRiskCount(riskCount);
            }
            addRiskItem(R.string.permission_allow, R.drawable.icon_in_time_protect_close, R.string.protect_in_time_close, R.string.protect_in_time_close_title, null);
        } else {
            addSafeItemRes(R.drawable.icon_in_time_protect_open, R.string.protect_in_time_open, R.string.protect_in_time_open_title);
        }
        if (view != null) {
            // True means notifications are enabled, which this presenter treats as the protection
            // being on.
            view.protectInTimeComplete(NotificationManagerCompat.from(context).areNotificationsEnabled());
        }
    }

    @Override
    public void scanVirus() {
        // Map keys are package names, and each key's value is passed to the view with it.
        Map<String, String> installedApps = AppInfoHelper.getInstance().getInstalledApps();
        virusAppCount = installedApps.size();
        for (String packageName : installedApps.keySet()) {
            scannedCount++;
            if (view != null) {
                // Float division keeps the fraction before the cast. For example, 3 of 8 apps
                // gives 3 / 8 * 100 = 37.5, which becomes 37.
                view.virusItemScan(packageName, installedApps.get(packageName), (int) (1.0F * scannedCount / virusAppCount * 100));
            }
        }
        if (view != null) {
            // buildResults runs only when a view is attached, after the finish callback.
            view.virusItemScanFinished(extraItems);
            buildResults();
        }
    }

    private void addSafeItemRes(int drawableRes, int descRes, int titleRes) {
        // Resolves the description resource first, because addSafeItem takes text so that the
        // formatted app-count message can also be passed.
        addSafeItem(drawableRes, context.getString(descRes), titleRes);
    }

    private void addSafeItem(int drawableRes, String desc, int titleRes) {
        // Safe entries get no action text or extra text, unlike risk entries.
        SafetyItem item = new SafetyItem();
        item.setSafe(true);
        item.setIconRes(drawableRes);
        item.setDescription(desc);
        item.setTitle(context.getString(titleRes));
        safeItems.add(item);
    }
}
