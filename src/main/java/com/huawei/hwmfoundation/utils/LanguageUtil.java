package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The language the meeting screens use: the system language of the device.
 */
public final class LanguageUtil {
    private LanguageUtil() {
    }

    public static Locale getSystemLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = config.getLocales();
            return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
        }
        return config.locale;
    }

    /**
     * The system locale as a language tag, such as "zh-CN".
     */
    public static String getSystemLanguageStr(Context context) {
        return getSystemLocale(context).toLanguageTag();
    }

    public static Locale getSelectedLocale(Context context) {
        return getSystemLocale(context);
    }

    public static String getSelectedLanguage(Context context) {
        return getSelectedLocale(context).toLanguageTag();
    }

    public static Locale getLocale(Context context) {
        return getSelectedLocale(context);
    }

    public static String getLanguage(Context context) {
        return getSelectedLanguage(context);
    }

    /**
     * The context to attach to an activity, set to the selected locale.
     */
    public static Context onAttach(Context context) {
        Locale locale = getSelectedLocale(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
