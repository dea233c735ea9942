package com.huawei.hwmconf.sdk.dao.model;

public class ConfListDaoModel {
    private java.util.ArrayList confInfoDaoModels;

    public ConfListDaoModel() {
    }

    public void setConfInfoDaoModels(java.util.ArrayList confInfoDaoModels) {
        this.confInfoDaoModels = confInfoDaoModels;
    }

    public java.util.ArrayList getConfInfoDaoModels() {
        return confInfoDaoModels;
    }

}
