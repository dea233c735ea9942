package com.huawei.hwmbiz.contact;

public class ContactSearch {
    private static ContactSearch instance;

    public static synchronized ContactSearch getInstance() {
        if (instance == null) {
            instance = new ContactSearch();
        }
        return instance;
    }

}
