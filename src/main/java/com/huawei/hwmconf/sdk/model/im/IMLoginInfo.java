package com.huawei.hwmconf.sdk.model.im;

public class IMLoginInfo {
    private String maaUri;

    private boolean grayUser;

    private String account;

    private String token;

    public IMLoginInfo(Object obj, Object obj2, Object obj3, Object obj4) {
        this.maaUri = (String) obj;
        this.account = (String) obj3;
        this.token = (String) obj4;
    }

    public String getMaaUri() {
        return maaUri;
    }

    public boolean isGrayUser() {
        return grayUser;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

}
