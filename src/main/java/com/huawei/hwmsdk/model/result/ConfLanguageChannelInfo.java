package com.huawei.hwmsdk.model.result;

/**
 * Conf language channel info, as the native engine reports it in JSON.
 */
public class ConfLanguageChannelInfo {
    private com.huawei.hwmsdk.enums.ConfSupportLanguageType languageCode;

    public ConfLanguageChannelInfo setLanguageCode(com.huawei.hwmsdk.enums.ConfSupportLanguageType languageCode) {
        this.languageCode = languageCode;
        return this;
    }

    public com.huawei.hwmsdk.enums.ConfSupportLanguageType getLanguageCode() {
        return languageCode;
    }
}
