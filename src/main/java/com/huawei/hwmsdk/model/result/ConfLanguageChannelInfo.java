package com.huawei.hwmsdk.model.result;

/**
 * Conf language channel info, as the native engine reports it in JSON.
 */
public class ConfLanguageChannelInfo {
    private String languageCode;

    public ConfLanguageChannelInfo setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
        return this;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
