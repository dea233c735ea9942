package com.huawei.hwmconf.sdk.model.im;

/**
 * What the in-meeting chat logs in with: the access token, the account (the user's uuid), the
 * MAA server as host:port, and whether the user is a gray user.
 */
public class IMLoginInfo {
    private String maaUri;

    private boolean grayUser;

    private String account;

    private String token;

    public IMLoginInfo(String token, String account, String maaUri, boolean grayUser) {
        this.token = token;
        this.account = account;
        this.maaUri = maaUri;
        this.grayUser = grayUser;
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
