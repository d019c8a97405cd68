/*
 * Loads recent files ten at a time. loadData queries the next page on AsyncTask's serial executor
 * and passes the groups to the view on the UI thread. reloadData starts over from page 0.
 */
package dl.recentpresenter;

import android.os.AsyncTask;

import app.files.FileScanner;
import app.mvp.BasePresenter;
import bolts.Task;
import dl.recentview.RecentView;

/**
 * Pages through the recent files, ten a page, off the main thread and in call order.
 */
public class RecentPresenter extends BasePresenter<RecentView> {

    private static final int PAGE_SIZE = 10;
    private int page = 0;

    public void loadData() {
        // Takes the page and advances the counter, so the first call asks for page 0 and the next
        // for page 1. The counter has already moved even if the query fails.
        final int current = page++;
        Task.call(() -> FileScanner.getInstance().queryPage(current, PAGE_SIZE), AsyncTask.SERIAL_EXECUTOR)
                .continueWith(task -> {
                    if (view != null) {
                        view.requestSuccess(task.getResult());
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    public void reloadData() {
        page = 0;
        loadData();
    }
}
