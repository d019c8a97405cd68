/*
 * Holds the attached view in a field; detachView sets it back to null.
 */
package app.mvp;

public class BasePresenter<V extends IView> implements IPresenter<V> {
    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
