package com.mf.mainfunctions.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.mvp.IPresenter;
import app.mvp.IView;

/**
 * A screen with a presenter: the presenter is bound and attached to this view in onCreate, after
 * the layout is set, and detached in onDestroy.
 */
public abstract class BaseModuleMVPActivity<P extends IPresenter> extends AppCompatActivity implements IView {
    protected P mPresenter;

    public abstract int getLayoutResID();

    protected abstract P bindPresenter();

    protected void findView() {
    }

    protected void initWidget() {
    }

    protected void initData() {
    }

    protected void processLogic() {
    }

    protected void activityAnim() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        mPresenter = bindPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
        findView();
        initWidget();
        initData();
        processLogic();
        activityAnim();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The ad service is not rebuilt here: no ad is shown and the container stays empty.
     */
    protected void loadBannerAd(Activity activity, FrameLayout container, String placement) {
    }
}
