/*
 * Presenter contract that binds one view type through attach and detach.
 */
package app.mvp;

public interface IPresenter<V extends IView> {
    void attachView(V view);

    void detachView();
}
