/*
 * Binds the custom main page's views from one layout to the fragment's fields and routes clicks on
 * nine views to the fragment's single onClick. Views that only need a click handler (the feature
 * cards, the notify manager row and the settings action) are not stored on the fragment. Only this
 * binding keeps them, in its view fields, so unbind can detach their listeners. The constructor
 * must run on the UI thread before the fragment touches its fields. unbind clears every fragment
 * field and listener, and a second unbind throws IllegalStateException.
 */
package com.vallelia.cleaner.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anxin.file.manager.speed.R;
import com.cc.widget.CustomViewPager;
import com.wx.widget.view.ColorChangeBackground;

public class CustomMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind treats null as a sign the bindings
   * were already cleared.
   */
  private CustomMainFragment target;

  /**
   * Each view field here keeps a clicked view only so unbind can clear its listener; rlNotify and
   * rlWeather are also stored on target, the other seven are not.
   */
  private View viewRlNotify;

  private View viewRlWeather;

  private View viewPhoneBoostCard;

  private View viewBatterySaverCard;

  private View viewCpuCoolerCard;

  private View viewCheckJunkCard;

  private View viewSpeedCard;

  private View viewRlNotifyManager;

  private View viewActionSetting;

  @UiThread
  public CustomMainFragment_ViewBinding(final CustomMainFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs a listener, whether or not it also gets a
    // field.
    View view;
    // Each required lookup fails with an exception naming the field when the id is absent or the
    // view has another type, so a mismatched layout shows up at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneBoostTips = Utils.findRequiredViewAsType(source, R.id.phone_boost_tips, "field 'phoneBoostTips'", TextView.class);
    target.batterySaverTips = Utils.findRequiredViewAsType(source, R.id.battery_saver_tips, "field 'batterySaverTips'", TextView.class);
    target.cpuCoolerTips = Utils.findRequiredViewAsType(source, R.id.cpu_cooler_tips, "field 'cpuCoolerTips'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.llWrapper = Utils.findRequiredViewAsType(source, R.id.ll_wrapper, "field 'llWrapper'", LinearLayout.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    // redDot is kept as a plain View, so no type cast is involved.
    target.redDot = Utils.findRequiredView(source, R.id.red_dot, "field 'redDot'");
    // Found once as a plain View and then cast for the field, so the field and the listener refer
    // to the same instance.
    view = Utils.findRequiredView(source, R.id.rl_notify, "field 'rlNotify' and method 'onClick'");
    target.rlNotify = Utils.castView(view, R.id.rl_notify, "field 'rlNotify'", RelativeLayout.class);
    viewRlNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", AppCompatImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvRecommendPop = Utils.findRequiredViewAsType(source, R.id.tv_recommend_pop, "field 'tvRecommendPop'", AppCompatTextView.class);
    target.tvBigTemp = Utils.findRequiredViewAsType(source, R.id.tv_big_temp, "field 'tvBigTemp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weather, "field 'rlWeather' and method 'onClick'");
    target.rlWeather = Utils.castView(view, R.id.rl_weather, "field 'rlWeather'", RelativeLayout.class);
    viewRlWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the layout id; the description string names the field so a
    // lookup failure points at the Java side.
    target.tvLocationBig = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocationBig'", TextView.class);
    target.ivWeatherBig = Utils.findRequiredViewAsType(source, R.id.iv_weather_big, "field 'ivWeatherBig'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ColorChangeBackground.class);
    target.ivNotifyOrWx = Utils.findRequiredViewAsType(source, R.id.icon_notify, "field 'ivNotifyOrWx'", AppCompatImageView.class);
    target.txtNotifyOrWx = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'txtNotifyOrWx'", TextView.class);
    // Typed as a plain ViewGroup, so any container class in the layout passes the cast.
    target.mBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.app_bar_ad_container, "field 'mBannerAdContainer'", ViewGroup.class);
    // Click-only view: it is kept in viewPhoneBoostCard but never assigned to target; the next six
    // views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.phone_boost_card, "method 'onClick'");
    viewPhoneBoostCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.battery_saver_card, "method 'onClick'");
    viewBatterySaverCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cpu_cooler_card, "method 'onClick'");
    viewCpuCoolerCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_junk_card, "method 'onClick'");
    viewCheckJunkCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_card, "method 'onClick'");
    viewSpeedCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notify_manager, "method 'onClick'");
    viewRlNotifyManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_setting, "method 'onClick'");
    viewActionSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment fields first, then each listener, because every listener holds target and
   * a view outliving the fragment would otherwise keep it reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local before nulling the field lets the clearing below proceed, while a
    // second call fails at the check instead.
    CustomMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneBoostTips = null;
    target.batterySaverTips = null;
    target.cpuCoolerTips = null;
    target.viewPager = null;
    target.llIndicator = null;
    target.llWrapper = null;
    target.tvNotify = null;
    target.redDot = null;
    target.rlNotify = null;
    target.rlRecommend = null;
    target.ivRecommend = null;
    target.tvRecommend = null;
    target.tvRecommendPop = null;
    target.tvBigTemp = null;
    target.rlWeather = null;
    target.tvLocationBig = null;
    target.ivWeatherBig = null;
    target.background = null;
    target.ivNotifyOrWx = null;
    target.txtNotifyOrWx = null;
    target.mBannerAdContainer = null;

    // Every view field was assigned in the constructor, so none is null on the first unbind.
    viewRlNotify.setOnClickListener(null);
    viewRlNotify = null;
    viewRlWeather.setOnClickListener(null);
    viewRlWeather = null;
    viewPhoneBoostCard.setOnClickListener(null);
    viewPhoneBoostCard = null;
    viewBatterySaverCard.setOnClickListener(null);
    viewBatterySaverCard = null;
    viewCpuCoolerCard.setOnClickListener(null);
    viewCpuCoolerCard = null;
    viewCheckJunkCard.setOnClickListener(null);
    viewCheckJunkCard = null;
    viewSpeedCard.setOnClickListener(null);
    viewSpeedCard = null;
    viewRlNotifyManager.setOnClickListener(null);
    viewRlNotifyManager = null;
    viewActionSetting.setOnClickListener(null);
    viewActionSetting = null;
  }
}
