package com.huawei.hwmconf.sdk.dao.model;

/**
 * One conference in the history list: its id and name.
 */
public class ConfInfoDaoModel {
    private String confId;

    private String confName;

    public ConfInfoDaoModel(String confId, String confName) {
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
