package com.huawei.contact.model;

public class ContactSearchResultModel {
    public com.huawei.contact.model.ContactDetailModel getmContactDetail() {
        return null;
    }

}
