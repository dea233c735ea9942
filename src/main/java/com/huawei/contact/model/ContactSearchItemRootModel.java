package com.huawei.contact.model;

public class ContactSearchItemRootModel {
    private String type;

    private String description;

    private boolean showDividerTop;

    private boolean showDividerBottom;

    private String name;

    public ContactSearchItemRootModel() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShowDividerTop(boolean showDividerTop) {
        this.showDividerTop = showDividerTop;
    }

    public void setShowDividerBottom(boolean showDividerBottom) {
        this.showDividerBottom = showDividerBottom;
    }

    public void setName(String name) {
        this.name = name;
    }

}
