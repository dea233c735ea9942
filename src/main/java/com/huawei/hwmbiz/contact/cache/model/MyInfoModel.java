/*
 * The logged-in user's own contact details, built from a corporate contact record and kept by
 * MyInfoCache. Its department codes give the user's own department.
 */
package com.huawei.hwmbiz.contact.cache.model;

/**
 * 登录用户自己的通讯录信息
 */
public class MyInfoModel {
    private String showAccount;

    private String account;

    private org.json.JSONArray deptCodes;

    private String name;

    private String email;

    private String bindNum;

    public MyInfoModel() {
    }

    /**
     * Copies the account, display account, name, e-mail and bound number from the record.
     */
    public MyInfoModel(CorporateContactInfoModel model) {
        this.account = model.getAccount();
        this.showAccount = model.getShowAccount();
        this.name = model.getName();
        this.email = model.getEmail();
        this.bindNum = model.getBindNum();
        // deptCodes is taken over only when the source holds a JSONArray, and otherwise stays
        // null. The array is shared with the source, not copied.
        if (model.getDeptCodes() instanceof org.json.JSONArray) {
            this.deptCodes = (org.json.JSONArray) model.getDeptCodes();
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public org.json.JSONArray getDeptCodes() {
        return deptCodes;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public void setShowAccount(String showAccount) {
        this.showAccount = showAccount;
    }

    public String getShowAccount() {
        return showAccount;
    }

    public String getBindNum() {
        return bindNum;
    }

}
