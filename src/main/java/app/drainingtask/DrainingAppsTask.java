package app.drainingtask;

import android.app.Application;
import android.content.Context;

import com.core.appinfos.AppInfoHelper;

import app.junkmodel.ProcessInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the installed apps (package name and label) off the main thread and delivers the list on
 * the main thread. The context, type and application arguments are not kept.
 */
public class DrainingAppsTask {

    public DrainingAppsTask(Context context, int type) {
    }

    public Observable<List<ProcessInfo>> with(Application application) {
        return Observable.fromCallable(() -> {
            List<ProcessInfo> apps = new ArrayList<>();
            for (Map.Entry<String, String> app : AppInfoHelper.getInstance().getInstalledApps().entrySet()) {
                ProcessInfo info = new ProcessInfo();
                info.setPackageName(app.getKey());
                info.setLabel(app.getValue());
                apps.add(info);
            }
            return apps;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
