package com.huawei.hwmsdk.model.param;

/**
 * Parameters of the SDK request "utils custom param", handed to the native engine.
 */
public class UtilsCustomParam {
    private Boolean uploadSwitch;

    public UtilsCustomParam setUploadSwitch(Boolean uploadSwitch) {
        this.uploadSwitch = uploadSwitch;
        return this;
    }

    public Boolean getUploadSwitch() {
        return uploadSwitch;
    }
}
