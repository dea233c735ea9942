package com.huawei.contact.presenter;

public class ContactPresenter {
    public ContactPresenter(Object obj) {
    }

}
