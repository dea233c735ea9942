package com.huawei.hwmconf.presentation.constant;

public class LanguageManager {
    public static com.huawei.hwmconf.presentation.model.LanguageModel findLanguageByCode(com.huawei.hwmsdk.enums.ConfSupportLanguageType confSupportLanguageType) {
        return null;
    }

}
