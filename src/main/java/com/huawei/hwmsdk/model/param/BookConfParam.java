package com.huawei.hwmsdk.model.param;

public class BookConfParam {
    private String confCommonParam;

    public BookConfParam setConfCommonParam(String confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public String getConfCommonParam() {
        return confCommonParam;
    }
}
