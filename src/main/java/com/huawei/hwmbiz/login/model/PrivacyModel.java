package com.huawei.hwmbiz.login.model;

import org.json.JSONObject;

/**
 * The latest privacy statement from the server: the service protocol and privacy file URLs in
 * Chinese and English, and its version. Built from an error text, it carries only that text.
 */
public class PrivacyModel {
    /**
     * The language a privacy request is made in, as sent in Accept-Language.
     */
    public enum LanguageType {
        Chinese("zh-CN"),
        English("en-US");

        private final String language;

        LanguageType(String language) {
            this.language = language;
        }

        public String getLanguage() {
            return language;
        }
    }

    private String serviceProtocolUrl;

    private String serviceProtocolUrlEn;

    private String privacyFileUrl;

    private String privacyFileUrlEn;

    private String version;

    private String errorMsg;

    public PrivacyModel(JSONObject jsonObject) {
        this.serviceProtocolUrl = jsonObject.optString("serviceProtocolUrl");
        this.serviceProtocolUrlEn = jsonObject.optString("serviceProtocolUrlEn");
        this.privacyFileUrl = jsonObject.optString("privacyFileUrl");
        this.privacyFileUrlEn = jsonObject.optString("privacyFileUrlEn");
        this.version = jsonObject.optString("version");
    }

    public PrivacyModel(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getServiceProtocolUrl() {
        return serviceProtocolUrl;
    }

    public String getServiceProtocolUrlEn() {
        return serviceProtocolUrlEn;
    }

    public String getPrivacyFileUrl() {
        return privacyFileUrl;
    }

    public String getPrivacyFileUrlEn() {
        return privacyFileUrlEn;
    }

    public String getVersion() {
        return version;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
