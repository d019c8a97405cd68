/*
 * Presenter for the extra-scan view. It adds no behaviour beyond BasePresenter and does not keep
 * the Context it receives.
 */
package app.scan.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import app.scan.contract.IExtraScanPresenter;
import app.scan.contract.IExtraScanView;

public class ExtraScanPresenter extends BasePresenter<IExtraScanView> implements IExtraScanPresenter {

    public ExtraScanPresenter(Context context) {
    }
}
