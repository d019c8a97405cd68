/*
 * Presenter for ISafetyScanView, with one entry point for each safety check.
 */
package app.scan.contract;

import app.mvp.IPresenter;

public interface ISafetyScanPresenter extends IPresenter<ISafetyScanView> {
    void checkClipboard();

    void checkInTimeProtect();

    void checkBrowserHistory();

    void scanVirus();
}
