package com.huawei.hwmbiz.contact.api.impl;

public class ContactRequestDepency {
    private String token;

    public String getToken() {
        return token;
    }

    public static int waitContactRequestDepency(android.app.Application application) {
        return 0;
    }

}
