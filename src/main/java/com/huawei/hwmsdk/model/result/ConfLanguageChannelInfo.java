package com.huawei.hwmsdk.model.result;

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
