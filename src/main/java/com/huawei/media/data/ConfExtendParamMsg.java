package com.huawei.media.data;

public class ConfExtendParamMsg extends ConfExtendMsg {
    private String paramName;
    private String paramData;

    public ConfExtendParamMsg setParamName(String paramName) {
        this.paramName = paramName;
        return this;
    }

    public String getParamName() {
        return paramName;
    }

    public ConfExtendParamMsg setParamData(String paramData) {
        this.paramData = paramData;
        return this;
    }

    public String getParamData() {
        return paramData;
    }
}
