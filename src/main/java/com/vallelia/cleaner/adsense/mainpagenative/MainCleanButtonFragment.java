/*
 * A fragment page with its layout from getLayoutResID. ButterKnife fills the annotated fields with
 * the ripple, wave, button and text views found by id. A click on wave_view_btn starts
 * JunkCleanActivity over the host Activity; no other behavior lives in this class.
 */
package com.vallelia.cleaner.adsense.mainpagenative;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anxin.file.manager.speed.R;
import com.cc.base.BaseFragment;
import com.mf.mainfunctions.modules.junkclean.JunkCleanActivity;
import com.wx.widget.view.WaveView;

/**
 * The clean button page of the tools tab; its button opens the junk clean screen.
 */
public class MainCleanButtonFragment extends BaseFragment {

    @BindView(R.id.ripple_view)
    WaveView rippleView;
    @BindView(R.id.wave_view)
    com.gelitenight.waveview.library.WaveView waveView;
    @BindView(R.id.wave_view_btn)
    AppCompatImageView waveViewBtn;
    @BindView(R.id.clean_tips_summary)
    TextView cleanTipsSummary;
    @BindView(R.id.fl_clean)
    FrameLayout flClean;
    @BindView(R.id.tv_memory_use)
    TextView tvMemoryUse;

    @Override
    protected int getLayoutResID() {
        return R.layout.home_fragment_clean_button;
    }

    @OnClick(R.id.wave_view_btn)
    public void onClick(View view) {
        // The Intent names the screen class directly, so the launch needs no intent filter.
        startActivity(new Intent(getActivity(), JunkCleanActivity.class));
    }
}
