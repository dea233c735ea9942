package com.huawei.hwmbiz.setting.cache.model;

public class CtdConfigModel {
    private Object country;

    private int callType;

    private String callbackNumber;

    public CtdConfigModel() {
    }

    public CtdConfigModel(int value, String str, String str2) {
        this.callbackNumber = str2;
    }

    public Object getCountry() {
        return country;
    }

    public int getCallType() {
        return callType;
    }

    public String getCallbackNumber() {
        return callbackNumber;
    }

    public Object toJSONArray() {
        return null;
    }

    public static com.huawei.hwmbiz.setting.cache.model.CtdConfigModel newInstance(Object obj, android.app.Application application) {
        return null;
    }

}
