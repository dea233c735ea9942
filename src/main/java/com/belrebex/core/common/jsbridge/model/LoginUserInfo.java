package com.belrebex.core.common.jsbridge.model;
/**
 * The signed-in user, as handed to a page.
 */
public class LoginUserInfo {
    private String mobile;
    private String name;
    private String uid;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
