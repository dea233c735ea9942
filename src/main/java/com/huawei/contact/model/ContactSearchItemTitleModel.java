package com.huawei.contact.model;

/**
 * The title row opening a section of the search result.
 */
public class ContactSearchItemTitleModel extends ContactSearchResultModel {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
