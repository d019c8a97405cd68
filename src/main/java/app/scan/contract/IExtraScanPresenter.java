/*
 * Presenter contract for IExtraScanView with nothing beyond attach and detach.
 */
package app.scan.contract;

import app.mvp.IPresenter;

public interface IExtraScanPresenter extends IPresenter<IExtraScanView> {
}
