package com.huawei.contact.model;

/**
 * A contact row of the search result: the name and a description line (department or company).
 */
public class ContactSearchItemContentModel extends ContactSearchResultModel {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
