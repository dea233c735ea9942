package com.huawei.hwmbiz.contact.cache.model;

public class MyInfoModel {
    private String showAccount;

    private String account;

    private org.json.JSONArray deptCodes;

    private String name;

    private String email;

    private Object bindNum;

    public MyInfoModel() {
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

    public Object getBindNum() {
        return bindNum;
    }

    public Object getCacheDataAsyncBlock() {
        return null;
    }

    public Object getMyInfoCacheSyn() {
        return null;
    }
}
