package com.huawei.hwmconf.presentation.constant;

import com.huawei.hwmconf.presentation.model.LanguageModel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;

/**
 * The interpretation languages the meeting screens know, by channel code.
 */
public class LanguageManager {
    /**
     * The known language of a channel code, with its name in the current language; null for a
     * code it does not know.
     */
    public static LanguageModel findLanguageByCode(ConfSupportLanguageType confSupportLanguageType) {
        if (confSupportLanguageType == null) {
            return null;
        }
        switch (confSupportLanguageType) {
            case SUPPORT_LANGUAGE_TYPE_ORIGIN:
                return buildLanguage(confSupportLanguageType, R.string.hwmconf_language_origin,
                        R.drawable.hwmconf_language_origin);
            case SUPPORT_LANGUAGE_TYPE_EN:
                return buildLanguage(confSupportLanguageType, R.string.hwmconf_language_en,
                        R.drawable.hwmconf_language_en);
            case SUPPORT_LANGUAGE_TYPE_CN:
                return buildLanguage(confSupportLanguageType, R.string.hwmconf_language_cn,
                        R.drawable.hwmconf_language_cn);
            default:
                return null;
        }
    }

    private static LanguageModel buildLanguage(ConfSupportLanguageType code, int nameRes, int imageRes) {
        return new LanguageModel(code, Utils.getResContext().getString(nameRes), "", imageRes, imageRes, false);
    }

}
