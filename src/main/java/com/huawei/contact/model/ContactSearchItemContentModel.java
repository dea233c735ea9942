package com.huawei.contact.model;

public class ContactSearchItemContentModel {
    private Object type;

    private String name;

    private String description;

    public ContactSearchItemContentModel() {
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setmContactDetail(com.huawei.contact.model.ContactDetailModel contactDetailModel) {
    }

}
