package com.base.common.bean;

/**
 * A row of the safety scan result list; every row has a title.
 */
public class BaseItemBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
