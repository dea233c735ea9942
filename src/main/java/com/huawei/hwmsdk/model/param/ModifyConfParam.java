package com.huawei.hwmsdk.model.param;

public class ModifyConfParam {
    private ConfCommonParam confCommonParam;

    public ModifyConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }
}
