package com.huawei.hwmconf.sdk.dao.model;

import java.util.ArrayList;

/**
 * The conference history list as kept in a store.
 */
public class ConfListDaoModel {
    private ArrayList<ConfInfoDaoModel> confInfoDaoModels;

    public ConfListDaoModel() {
    }

    public void setConfInfoDaoModels(ArrayList<ConfInfoDaoModel> confInfoDaoModels) {
        this.confInfoDaoModels = confInfoDaoModels;
    }

    public ArrayList<ConfInfoDaoModel> getConfInfoDaoModels() {
        return confInfoDaoModels;
    }

}
