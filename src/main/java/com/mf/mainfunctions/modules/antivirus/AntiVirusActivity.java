/*
 * Screen driving SafetyScanPresenter through the ISafetyScanView callbacks. processLogic, run by
 * the base onCreate after findView, starts the clipboard, protection and browser checks and then
 * the app scan; virusItemScan moves the bar and shows the app label, changeRiskCount updates the
 * risk text, and allFinished lists the presenter's items through ResultAdapter.
 */
package com.mf.mainfunctions.modules.antivirus;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.bean.BaseItemBean;
import com.mf.mainfunctions.R;
import com.mf.mainfunctions.base.BaseModuleMVPActivity;

import app.extra.ExtraItem;
import app.scan.bean.HeaderItem;
import app.scan.bean.SafetyItem;
import app.scan.contract.ISafetyScanView;
import app.scan.presenter.SafetyScanPresenter;

import java.util.List;

/**
 * Runs the safety checks: the progress bar follows the scan over the installed apps, and the
 * sections the presenter builds (virus, risk, safe) are listed when all checks are done.
 */
public class AntiVirusActivity extends BaseModuleMVPActivity<SafetyScanPresenter> implements ISafetyScanView {

    private ProgressBar pbScan;
    private TextView txtScanApp;
    private TextView txtRiskCount;
    private RecyclerView resultList;

    @Override
    public int getLayoutResID() {
        return R.layout.mf_activity_anti_virus;
    }

    @Override
    protected SafetyScanPresenter bindPresenter() {
        // The presenter gets this activity in its constructor, and the base class also attaches it
        // with attachView before findView runs.
        return new SafetyScanPresenter(this);
    }

    @Override
    protected void findView() {
        pbScan = findViewById(R.id.pb_scan);
        txtScanApp = findViewById(R.id.txt_scan_app);
        txtRiskCount = findViewById(R.id.txt_risk_count);
        resultList = findViewById(R.id.result_list);
        // The layout manager is set here, before allFinished supplies the adapter, so the list can
        // lay out as soon as results arrive.
        resultList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void processLogic() {
        // scanVirus goes last: it builds the result list from what the other checks collected.
        mPresenter.checkClipboard();
        mPresenter.checkInTimeProtect();
        mPresenter.checkBrowserHistory();
        mPresenter.scanVirus();
    }

    @Override
    public void copyBoardComplete(List<CharSequence> clipList) {
    }

    @Override
    public void changeRiskCount(int riskCount) {
        // The count fills the placeholder of risk_count, so 2 risks show that string with 2 in it.
        txtRiskCount.setText(getString(R.string.risk_count, riskCount));
    }

    @Override
    public void protectInTimeComplete(boolean enabled) {
    }

    @Override
    public void browserHistoryComplete(boolean safe) {
    }

    @Override
    public void virusItemScan(String packageName, String label, int progress) {
        // progress goes straight to the bar, so it is read against the bar's max from the layout;
        // the label names the app being checked.
        pbScan.setProgress(progress);
        txtScanApp.setText(label);
    }

    @Override
    public void virusItemScanFinished(List<ExtraItem> extraItems) {
    }

    @Override
    public void allFinished(List<BaseItemBean> items) {
        // A new adapter is built for each result list, holding the items list as given.
        resultList.setAdapter(new ResultAdapter(items));
    }

    /**
     * Header rows show a section title; the other rows show their title, and a safety check's
     * icon and description. A risk row adds its extra text, when there is one, and its action text
     * as the row's button.
     */
    private static class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {
        private final List<BaseItemBean> items;

        ResultAdapter(List<BaseItemBean> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // The layout id doubles as the view type, so onCreateViewHolder inflates it directly:
            // HeaderItem rows get mf_item_scan_header, all others mf_item_tool_row.
            return items.get(position) instanceof HeaderItem ? R.layout.mf_item_scan_header : R.layout.mf_item_tool_row;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            BaseItemBean item = items.get(position);
            holder.title.setText(item.getTitle());
            if (item instanceof HeaderItem) {
                // Header rows stop after the title, so the header layout only needs txt_title; its
                // other holder fields go unused.
                return;
            }
            // A row that is not a SafetyItem gets no icon or description, and hidden extra and
            // action views.
            SafetyItem safety = item instanceof SafetyItem ? (SafetyItem) item : null;
            // Resource id 0 sets no image, which also clears an icon left behind by a recycled
            // row.
            holder.icon.setImageResource(safety != null ? safety.getIconRes() : 0);
            holder.desc.setText(safety != null ? safety.getDescription() : null);
            String extra = safety != null ? safety.getExtraText() : null;
            holder.extra.setText(extra);
            holder.extra.setVisibility(extra != null ? View.VISIBLE : View.GONE);
            String action = safety != null ? safety.getActionText() : null;
            holder.action.setText(action);
            holder.action.setVisibility(action != null ? View.VISIBLE : View.GONE);
            // The action string is captured at bind; runAction matches it against resource
            // strings, so a null or unmatched action does nothing on tap.
            holder.action.setOnClickListener(v -> runAction(v.getContext(), action));
        }

        /**
         * The clipboard row's action clears the clipboard; the notification row's opens this app's
         * notification settings.
         */
        private static void runAction(Context context, String action) {
            // Matching by displayed text means an action label must equal clean_deep_now or
            // permission_allow in the current resources for either branch to run.
            if (context.getString(R.string.clean_deep_now).equals(action)) {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
            } else if (context.getString(R.string.permission_allow).equals(action)) {
                // The context comes from the clicked view inside this activity, so the settings
                // screen starts without a new-task flag.
                context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final ImageView icon;
            final TextView desc;
            final TextView extra;
            final TextView action;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.txt_title);
                icon = itemView.findViewById(R.id.img_icon);
                desc = itemView.findViewById(R.id.txt_desc);
                extra = itemView.findViewById(R.id.txt_extra);
                action = itemView.findViewById(R.id.btn_action);
            }
        }
    }
}
