package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "book conf param", handed to the native engine.
 */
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
