package app.scan.bean;

import com.base.common.bean.BaseItemBean;

/**
 * A section title row: virus, risk or safe.
 */
public class HeaderItem extends BaseItemBean {
}
