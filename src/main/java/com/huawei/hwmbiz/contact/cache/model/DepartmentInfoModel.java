package com.huawei.hwmbiz.contact.cache.model;

public class DepartmentInfoModel {
    private String parentCode;

    private String parentName;

    private com.huawei.hwmbiz.contact.cache.model.DepartmentInfoModel parentDeptInfoModel;

    public String getParentCode() {
        return parentCode;
    }

    public String getParentName() {
        return parentName;
    }

    public com.huawei.hwmbiz.contact.cache.model.DepartmentInfoModel getParentDeptInfoModel() {
        return parentDeptInfoModel;
    }

}
