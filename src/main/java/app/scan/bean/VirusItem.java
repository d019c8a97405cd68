package app.scan.bean;

import com.base.common.bean.BaseItemBean;

import java.util.List;

/**
 * The row that stands for the viruses found.
 */
public class VirusItem extends BaseItemBean {
    private boolean safe;
    private List<VirusInfo> list;

    public void setSafe(boolean safe) {
        this.safe = safe;
    }

    public void setList(List<VirusInfo> list) {
        this.list = list;
    }
}
