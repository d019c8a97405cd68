package dl.recentview;

import app.clean.model.FileGroup;
import app.mvp.IView;

import java.util.List;

/**
 * The recent page, fed one page of groups at a time.
 */
public interface RecentView extends IView {
    void requestSuccess(List<FileGroup> groups);
}
