package com.huawei.hwmconf.sdk.dao.model;

public class ConfInfoDaoModel {
    private boolean confId;

    private String confName;

    public ConfInfoDaoModel(String str, String str2) {
        this.confName = str2;
    }

    public boolean getConfId() {
        return confId;
    }

    public String getConfName() {
        return confName;
    }

}
