package app.scan.contract;

import com.base.common.bean.BaseItemBean;

import app.extra.ExtraItem;
import app.mvp.IView;

import java.util.List;

/**
 * The safety scan screen: each check reports here, then allFinished delivers the result sections.
 */
public interface ISafetyScanView extends IView {
    void copyBoardComplete(List<CharSequence> clipList);

    void changeRiskCount(int riskCount);

    void protectInTimeComplete(boolean enabled);

    void browserHistoryComplete(boolean safe);

    void virusItemScan(String packageName, String label, int progress);

    void virusItemScanFinished(List<ExtraItem> extraItems);

    void allFinished(List<BaseItemBean> items);
}
