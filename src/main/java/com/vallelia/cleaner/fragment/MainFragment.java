/*
 * Hosts a file manager page inside the main tab and drives the notification organizer entrance in
 * the toolbar. initWidget embeds FileMainFragment and installs click handlers for the organizer
 * row and the settings icon. onResume then shows either a record count badge or a red dot,
 * depending on notification access. The noti_entrance_clicked preference links the two: once the
 * row has been clicked, the dot stays hidden. Becoming visible may ask for the required
 * permissions.
 */
package com.vallelia.cleaner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.anxin.file.manager.speed.R;
import com.base.common.util.NotifyUtils;
import com.cc.base.BaseFragment;
import com.data.database.db.ExpressDatabase;
import com.fm.filemanager.module.main.FileMainFragment;
import com.vallelia.cleaner.SettingActivity;
import com.mf.mainfunctions.modules.notifyorg.NotifyOriActivity;

import app.analytics.Analytics;
import dl.config.ConfigManager;
import app.util.PermissionUtils;
import app.prefs.Prefs;

public class MainFragment extends BaseFragment {

    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.red_dot)
    View redDot;
    @BindView(R.id.action_setting)
    ImageView actionSetting;
    @BindView(R.id.rl_notify_manager)
    RelativeLayout rlNotifyManager;
    private FileMainFragment fragment;


    String location = null;

    /**
     * Shows count, capped at "99+". For example, count 0 hides tvNotify, 150 shows "99+", and 5
     * shows "5".
     */
    private void setNotifyCount(int count) {
        String notifyCount;
        if (count < 100) {
            notifyCount = String.valueOf(count);
        } else {
            notifyCount = "99+";
        }
        if (count == 0) {
            tvNotify.setVisibility(View.GONE);
        } else {
            tvNotify.setVisibility(View.VISIBLE);
            tvNotify.setText(notifyCount);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.home_fragment_main;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        fragment = new FileMainFragment();
        // commitAllowingStateLoss lets the embed proceed even after the host state was saved, at
        // the cost of the transaction possibly not being restored.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
        rlNotifyManager.setOnClickListener((v) -> {
                    location = "up";
                    Analytics.logEvent("MainPage_Buttons_NotiOrganizer_Clicked", "From=top");
                    // The flag is written only on the first click; onResume reads it to keep the
                    // red dot hidden from then on.
                    if (!Prefs.getBoolean("noti_entrance_clicked")) {
                        Prefs.putBoolean("noti_entrance_clicked", true);
                    }
                    Intent intent = new Intent(getActivity(), NotifyOriActivity.class);
                    startActivity(intent);
                }
        );
        actionSetting.setOnClickListener(v -> {
            Analytics.logEvent("Sidebar_Settings_Clicked");
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
        });

        setWeather();
    }

    /**
     * This layout has no weather view and no weather source exists, so there is nothing to show.
     */
    private void setWeather() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Without an attached activity there is nothing to check access or open the database with,
        // so the refresh is skipped.
        if (getActivity() == null) {
            return;
        }
        if (NotifyUtils.isNotifyPermissionGranted(getActivity())) {
            // With access granted the badge replaces the dot, and the stored record total sets its
            // text; a total of 0 hides the badge again inside setNotifyCount.
            tvNotify.setVisibility(View.VISIBLE);
            redDot.setVisibility(View.GONE);
            // Any exception from the database read is swallowed, so the badge stays visible with
            // whatever text it already had.
            try {
                setNotifyCount(ExpressDatabase.getInstance(getActivity()).getRecordDao().getDbCount());
            } catch (Exception e) {
            }
        } else {
            tvNotify.setVisibility(View.GONE);
            // The red dot stays until the notification organizer entrance has been clicked once
            if (Prefs.getBoolean("noti_entrance_clicked")) {
                redDot.setVisibility(View.GONE);
            } else {
                redDot.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the switch to visible triggers the check; becoming hidden does nothing here.
        if (isVisibleToUser) {
            // Request the missing permissions once the page becomes visible
            if (ConfigManager.getInstance().shouldRequestPermissions()
                    && !PermissionUtils.hasPermissions(getActivity(), PermissionUtils.REQUIRED_PERMISSIONS)) {
                PermissionUtils.requestPermissions(getActivity(), 2222, PermissionUtils.REQUIRED_PERMISSIONS);
            }
        }
    }
}
