package com.huawei.hwmbiz.login.model;

public class DevicePrivacyModel {
    public DevicePrivacyModel(String str, String str2, String str3) {
    }

}
