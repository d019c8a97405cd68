/*
 * View contract that receives the list of apps as ProcessInfo rows.
 */
package app.drainingcontract;

import app.junkmodel.ProcessInfo;
import app.mvp.IView;

import java.util.List;

public interface DrainingView extends IView {
    void displayDrainingApps(List<ProcessInfo> apps);
}
