package com.huawei.contact.presenter;

public class ContactDetailJoinConfPresenter {
    public ContactDetailJoinConfPresenter(Object obj) {
    }

    public void initDataWithIntent(Object obj) {
    }

    public void startJoinconfById(String str, String str2) {
    }

}
