/*
 * Looks up the four views the main fragment uses and stores them on its fields; it installs no
 * click listeners, because the fragment sets its own. unbind clears the four fields once and
 * throws IllegalStateException on a second call.
 */
package com.vallelia.cleaner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anxin.file.manager.speed.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.redDot = Utils.findRequiredView(source, R.id.red_dot, "field 'redDot'");
    target.rlNotifyManager = Utils.findRequiredViewAsType(source, R.id.rl_notify_manager, "field 'rlNotifyManager'", RelativeLayout.class);
    target.actionSetting = Utils.findRequiredViewAsType(source, R.id.action_setting, "field 'actionSetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind hit the check
    // above.
    this.target = null;

    target.tvNotify = null;
    target.redDot = null;
    target.rlNotifyManager = null;
    target.actionSetting = null;
  }
}
