package com.huawei.hwmconf.sdk.dao.model;

import java.util.List;

/**
 * The conference history list as kept in a store.
 */
public class ConfListDaoModel {
    private List<ConfInfoDaoModel> confInfoDaoModels;

    public ConfListDaoModel() {
    }

    public void setConfInfoDaoModels(List<ConfInfoDaoModel> confInfoDaoModels) {
        this.confInfoDaoModels = confInfoDaoModels;
    }

    public List<ConfInfoDaoModel> getConfInfoDaoModels() {
        return confInfoDaoModels;
    }

}
