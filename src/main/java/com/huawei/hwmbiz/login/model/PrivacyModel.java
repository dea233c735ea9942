package com.huawei.hwmbiz.login.model;

public class PrivacyModel {
    public static Object LanguageType = null;

    private String serviceProtocolUrl;

    private Object serviceProtocolUrlEn;

    private String privacyFileUrl;

    private Object privacyFileUrlEn;

    private Object version;

    public PrivacyModel(String str) {
    }

    public String getServiceProtocolUrl() {
        return serviceProtocolUrl;
    }

    public Object getServiceProtocolUrlEn() {
        return serviceProtocolUrlEn;
    }

    public String getPrivacyFileUrl() {
        return privacyFileUrl;
    }

    public Object getPrivacyFileUrlEn() {
        return privacyFileUrlEn;
    }

    public Object getVersion() {
        return version;
    }

}
