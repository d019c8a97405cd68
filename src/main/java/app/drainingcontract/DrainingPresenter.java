/*
 * Presenter contract bound to a DrainingView that loads apps when asked.
 */
package app.drainingcontract;

import app.mvp.IPresenter;

public interface DrainingPresenter extends IPresenter<DrainingView> {
    void loadDrainingApps();
}
