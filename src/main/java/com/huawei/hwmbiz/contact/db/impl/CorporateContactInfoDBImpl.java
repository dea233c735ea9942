package com.huawei.hwmbiz.contact.db.impl;

public class CorporateContactInfoDBImpl {
    public static io.reactivex.ObservableSource getInstance(Object obj) {
        return null;
    }

}
