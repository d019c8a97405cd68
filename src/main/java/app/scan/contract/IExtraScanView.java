/*
 * Marker view type that IExtraScanPresenter attaches; it declares no methods.
 */
package app.scan.contract;

import app.mvp.IView;

public interface IExtraScanView extends IView {
}
