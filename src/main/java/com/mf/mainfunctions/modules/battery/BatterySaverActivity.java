/*
 * Shows the apps handed to displayDrainingApps, the DrainingView callback, as a vertical list with
 * one row per app: its label above its package name. processLogic asks DrainingAppsPresenter to
 * load, and each result arrives through displayDrainingApps, which puts a new adapter over the
 * given list.
 */
package com.mf.mainfunctions.modules.battery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mf.mainfunctions.R;
import com.mf.mainfunctions.base.BaseModuleMVPActivity;

import app.draining.DrainingAppsPresenter;
import app.drainingcontract.DrainingView;
import app.junkmodel.ProcessInfo;

import java.util.List;

/**
 * Lists the user apps that DrainingAppsPresenter loads, by label and package name.
 */
public class BatterySaverActivity extends BaseModuleMVPActivity<DrainingAppsPresenter> implements DrainingView {

    private RecyclerView appList;

    @Override
    public int getLayoutResID() {
        return R.layout.mf_activity_battery_saver;
    }

    @Override
    protected DrainingAppsPresenter bindPresenter() {
        return new DrainingAppsPresenter(this);
    }

    @Override
    protected void findView() {
        appList = findViewById(R.id.app_list);
        // The layout manager has to be in place before an adapter arrives, because a RecyclerView
        // without one lays out no rows.
        appList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void processLogic() {
        mPresenter.loadDrainingApps();
    }

    @Override
    public void displayDrainingApps(List<ProcessInfo> apps) {
        // Each result replaces the whole adapter instead of updating the old one, so the screen
        // shows exactly the latest list.
        appList.setAdapter(new AppAdapter(apps));
    }

    private static class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {
        private final List<ProcessInfo> apps;

        AppAdapter(List<ProcessInfo> apps) {
            this.apps = apps;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is passed only so the row's layout params resolve.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mf_item_tool_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.title.setText(apps.get(position).getLabel());
            holder.desc.setText(apps.get(position).getPackageName());
        }

        @Override
        public int getItemCount() {
            // An empty list gives zero rows and an empty screen.
            return apps.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView desc;

            Holder(View itemView) {
                super(itemView);
                // The lookups run once per row view. onBindViewHolder then reuses the saved views
                // each time the row is recycled for another position.
                title = itemView.findViewById(R.id.txt_title);
                desc = itemView.findViewById(R.id.txt_desc);
            }
        }
    }
}
