package com.huawei.hwmsdk.model.param;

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
