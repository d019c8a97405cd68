/*
 * Builds the tools tab. ButterKnife binds the toolbar, tip texts, cards and other views by id, and
 * initWidget fills the view pager with a single clean button page. One click handler maps each
 * clickable id to the Activity it opens and starts it from the host Activity.
 */
package com.vallelia.cleaner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.anxin.file.manager.speed.R;
import com.cc.base.BaseFragment;
import com.cc.widget.CustomViewPager;
import com.mf.mainfunctions.modules.battery.BatterySaverActivity;
import com.mf.mainfunctions.modules.boost.PhoneBoostActivity;
import com.mf.mainfunctions.modules.cpucooler.CpuCoolerActivity;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.mf.mainfunctions.modules.notifyorg.NotifyOriActivity;
import com.vallelia.cleaner.SettingActivity;
import com.vallelia.cleaner.adsense.mainpagenative.MainCleanButtonFragment;
import com.wx.widget.view.ColorChangeBackground;

/**
 * The tools tab: its view pager holds the clean button, and its cards open the tool screens.
 */
public class CustomMainFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_boost_tips)
    TextView phoneBoostTips;
    @BindView(R.id.battery_saver_tips)
    TextView batterySaverTips;
    @BindView(R.id.cpu_cooler_tips)
    TextView cpuCoolerTips;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.ll_wrapper)
    LinearLayout llWrapper;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.red_dot)
    View redDot;
    @BindView(R.id.rl_notify)
    RelativeLayout rlNotify;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.iv_recommend)
    AppCompatImageView ivRecommend;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_recommend_pop)
    AppCompatTextView tvRecommendPop;
    @BindView(R.id.tv_big_temp)
    TextView tvBigTemp;
    @BindView(R.id.rl_weather)
    RelativeLayout rlWeather;
    @BindView(R.id.tv_location)
    TextView tvLocationBig;
    @BindView(R.id.iv_weather_big)
    ImageView ivWeatherBig;
    @BindView(R.id.background)
    ColorChangeBackground background;
    @BindView(R.id.icon_notify)
    AppCompatImageView ivNotifyOrWx;
    @BindView(R.id.tv_notify_title)
    TextView txtNotifyOrWx;
    @BindView(R.id.app_bar_ad_container)
    ViewGroup mBannerAdContainer;

    @Override
    protected int getLayoutResID() {
        return R.layout.home_fragment_custom_main;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Uses the child fragment manager because the pager's pages live inside this fragment.
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED and
        // any others stop at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Builds a new page for any position. FragmentPagerAdapter calls getItem only when
                // no fragment for that position is already attached under its tag, so this runs
                // once per page, not on every swipe.
                return new MainCleanButtonFragment();
            }

            @Override
            public int getCount() {
                // With one page the pager has nowhere to swipe, and position is always 0.
                return 1;
            }
        });
    }

    /**
     * Opens the screen of the clicked view. rl_weather has no screen: no weather source exists.
     */
    @OnClick({R.id.rl_notify, R.id.rl_weather, R.id.phone_boost_card, R.id.battery_saver_card, R.id.cpu_cooler_card,
            R.id.check_junk_card, R.id.speed_card, R.id.rl_notify_manager, R.id.action_setting})
    public void onClick(View view) {
        int id = view.getId();
        // Null means no screen is mapped to the clicked id, and the check at the end then starts
        // nothing.
        Class<?> screen = null;
        // Some ids share a screen: the phone boost and speed cards both open PhoneBoostActivity,
        // and rl_notify and rl_notify_manager both open NotifyOriActivity.
        if (id == R.id.phone_boost_card || id == R.id.speed_card) {
            screen = PhoneBoostActivity.class;
        } else if (id == R.id.battery_saver_card) {
            screen = BatterySaverActivity.class;
        } else if (id == R.id.cpu_cooler_card) {
            screen = CpuCoolerActivity.class;
        } else if (id == R.id.check_junk_card) {
            // This card opens the same junk clean screen as the clean button on the pager page.
            screen = JunkCleanActivity.class;
        } else if (id == R.id.rl_notify || id == R.id.rl_notify_manager) {
            screen = NotifyOriActivity.class;
        } else if (id == R.id.action_setting) {
            screen = SettingActivity.class;
        }
        // An id added to @OnClick but left out of the chain above falls through here and does
        // nothing, so new cards need both.
        if (screen != null) {
            // No Intent flags are set, so the target's launch mode decides whether repeated taps
            // stack copies.
            startActivity(new Intent(getActivity(), screen));
        }
    }
}
