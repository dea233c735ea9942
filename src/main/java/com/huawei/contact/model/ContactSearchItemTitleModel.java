package com.huawei.contact.model;

public class ContactSearchItemTitleModel {
    private Object type;

    private String title;

    private String name;

    public ContactSearchItemTitleModel() {
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

}
