/*
 * All three fields are final and set once by the constructor; the version and both URLs are kept
 * exactly as passed.
 */
package com.huawei.hwmbiz.login.model;

/**
 * 设备隐私声明: 版本与中英文地址
 */
public class DevicePrivacyModel {
    private final String version;

    private final String urlZh;

    private final String urlEn;

    public DevicePrivacyModel(String version, String urlZh, String urlEn) {
        this.version = version;
        this.urlZh = urlZh;
        this.urlEn = urlEn;
    }
}
