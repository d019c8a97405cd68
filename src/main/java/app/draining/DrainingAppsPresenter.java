/*
 * Loads the list of draining apps for an attached view, filters it through ProcessFilter and hands
 * the result to the view. The subscription is registered through addDisposable with the base
 * presenter.
 */
package app.draining;

import android.content.Context;

import com.cc.base.BasePresenter;
import com.vallelia.cleaner.IDOApp;

import app.drainingcontract.DrainingPresenter;
import app.drainingcontract.DrainingView;
import app.drainingtask.DrainingAppsTask;
import app.process.ProcessFilter;

import java.util.List;

public class DrainingAppsPresenter extends BasePresenter<DrainingView> implements DrainingPresenter {

    private Context context;

    public DrainingAppsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadDrainingApps() {
        // load draining apps
        addDisposable(new DrainingAppsTask(context, 2)
                .with(IDOApp.getInstance())
                .map(list -> ProcessFilter.filter(list))
                .subscribe(list -> {
                    // The attached view is read once into a local, so the null check and the
                    // display call use the same reference. If no view is attached, the result is
                    // dropped.
                    DrainingView view = attachedView;
                    if(view != null) {
                        view.displayDrainingApps(list);
                    }
                }));
    }
}
