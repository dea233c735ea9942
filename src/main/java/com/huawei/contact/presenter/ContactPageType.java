package com.huawei.contact.presenter;

public enum ContactPageType {
    CONTACT_PAGE_TYPE_ALL(0),
    CONTACT_PAGE_TYPE_ENTERPRISE(1),
    CONTACT_PAGE_TYPE_MY_FAVOURITE(2),
    CONTACT_PAGE_TYPE_PHONE_CONTACT(3),
    CONTACT_PAGE_TYPE_HARD_TERMINAL(4),
    CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL(5);

    private final int value;

    ContactPageType(int value) {
        this.value = value;
    }

    public int getTypeDesc() {
        return value;
    }
}
