package com.huawei.hwmconf.sdk.dao.model;

/**
 * One conference in the history list: its name (the subject) and id.
 */
public class ConfInfoDaoModel {
    private String confId;

    private String confName;

    public ConfInfoDaoModel(String confName, String confId) {
        this.confId = confId;
        this.confName = confName;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfName() {
        return confName;
    }

}
