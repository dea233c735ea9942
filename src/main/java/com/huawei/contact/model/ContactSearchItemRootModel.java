/*
 * Adds a row text and two divider flags to the inherited type and name; this class only stores
 * them and reads them back.
 */
package com.huawei.contact.model;

/**
 * The "show all" row closing a section of the search result; its type tells which section.
 */
public class ContactSearchItemRootModel extends ContactSearchResultModel {
    /**
     * Kept apart from the inherited name, with its own accessors.
     */
    private String description;

    /**
     * Both flags start false until their setters run.
     */
    private boolean showDividerTop;

    private boolean showDividerBottom;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isShowDividerTop() {
        return showDividerTop;
    }

    public void setShowDividerTop(boolean showDividerTop) {
        this.showDividerTop = showDividerTop;
    }

    public boolean isShowDividerBottom() {
        return showDividerBottom;
    }

    public void setShowDividerBottom(boolean showDividerBottom) {
        this.showDividerBottom = showDividerBottom;
    }
}
