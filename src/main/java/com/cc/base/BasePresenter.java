/*
 * Presenter base that keeps the attached view in attachedView and gathers subclass subscriptions
 * through addDisposable; detachView drops the view and disposes every gathered subscription.
 */
package com.cc.base;

import app.mvp.IPresenter;
import app.mvp.IView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Presenter whose subscriptions are disposed when its view detaches.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {
    protected V attachedView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        attachedView = view;
    }

    @Override
    public void detachView() {
        attachedView = null;
        // clear rather than dispose keeps the container usable, so subscriptions added after a
        // later attachView are still tracked.
        disposables.clear();
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
