package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "modify conf param", handed to the native engine.
 */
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
