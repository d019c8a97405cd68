/*
 * View callback told that a clean operation has completed.
 */
package app.clean.view;

import app.mvp.IView;

public interface CleanCompleteView extends IView {
    void onCleanCompleted();
}
