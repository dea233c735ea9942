package com.huawei.contact.model;

import com.huawei.contact.presenter.ContactSearchResultItemType;

/**
 * One row of the contact search result list. The type picks the row's view (title, content,
 * "show all"); content rows carry the contact detail opened on click.
 */
public class ContactSearchResultModel {
    private ContactSearchResultItemType type;

    private String name;

    private ContactDetailModel mContactDetail;

    public ContactSearchResultItemType getType() {
        return type;
    }

    public void setType(ContactSearchResultItemType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ContactDetailModel getmContactDetail() {
        return mContactDetail;
    }

    public void setmContactDetail(ContactDetailModel contactDetail) {
        this.mContactDetail = contactDetail;
    }
}
