package com.huawei.hwmconf.sdk.model.dataconf.entity;

public class DataQosInfo {
    private String codecVersion;

    private String byteRate;

    private String frameRate;

    private String resolution;

    public String getCodecVersion() {
        return codecVersion;
    }

    public String getByteRate() {
        return byteRate;
    }

    public String getFrameRate() {
        return frameRate;
    }

    public String getResolution() {
        return resolution;
    }

    public static com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo transform(com.huawei.media.data.ConfExtendAsParamMsg confExtendAsParamMsg) {
        return null;
    }

}
