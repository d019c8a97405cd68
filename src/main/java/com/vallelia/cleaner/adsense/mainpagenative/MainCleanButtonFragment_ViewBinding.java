/*
 * Binds the clean-button fragment's views from a layout and wires the wave button's clicks to the
 * fragment. The constructor looks up each required view in source and stores it on target. It
 * keeps the button view in viewWaveViewBtn so unbind can later detach its listener; unbind clears
 * everything and may run only once.
 */
package com.vallelia.cleaner.adsense.mainpagenative;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.anxin.file.manager.speed.R;
import com.wx.widget.view.WaveView;

public class MainCleanButtonFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as already cleared.
   */
  private MainCleanButtonFragment target;

  private View viewWaveViewBtn;

  @UiThread
  public MainCleanButtonFragment_ViewBinding(MainCleanButtonFragment target, View source) {
    this.target = target;

    View view;
    target.rippleView = Utils.findRequiredViewAsType(source, R.id.ripple_view, "field 'rippleView'", WaveView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", com.gelitenight.waveview.library.WaveView.class);
    // One lookup serves both the field and the click handler, so the cast below works on the same
    // view instance that gets the listener.
    view = Utils.findRequiredView(source, R.id.wave_view_btn, "field 'waveViewBtn' and method 'onClick'");
    target.waveViewBtn = Utils.castView(view, R.id.wave_view_btn, "field 'waveViewBtn'", AppCompatImageView.class);
    viewWaveViewBtn = view;
    // Clicks pass through a debouncing listener before reaching target.onClick, so a rapid repeat
    // tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cleanTipsSummary = Utils.findRequiredViewAsType(source, R.id.clean_tips_summary, "field 'cleanTipsSummary'", TextView.class);
    target.flClean = Utils.findRequiredViewAsType(source, R.id.fl_clean, "field 'flClean'", FrameLayout.class);
    target.tvMemoryUse = Utils.findRequiredViewAsType(source, R.id.tv_memory_use, "field 'tvMemoryUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCleanButtonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rippleView = null;
    target.waveView = null;
    target.waveViewBtn = null;
    target.cleanTipsSummary = null;
    target.flClean = null;
    target.tvMemoryUse = null;

    // Removing the listener drops the view's path back to the fragment, which the anonymous
    // listener captured.
    viewWaveViewBtn.setOnClickListener(null);
    viewWaveViewBtn = null;
  }
}
