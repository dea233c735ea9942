package com.huawei.hwmcommonui.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells the phone maker's system (EMUI, MIUI, Flyme) and its version from system properties, for
 * the status bar font colour calls that only those systems know.
 */
public class OSUtils {
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    public static boolean isEMUI3_1() {
        String version = getSystemProperty(KEY_EMUI_VERSION);
        return "EmotionUI 3".equals(version) || version.contains("EmotionUI_3.1");
    }

    /**
     * MIUI names its versions "V6", "V7" and so on.
     */
    public static boolean isMIUI6Later() {
        return firstNumber(getSystemProperty(KEY_MIUI_VERSION_NAME)) >= 6;
    }

    /**
     * Flyme puts its name and version in the display id, e.g. "Flyme OS 4.5.4.2U".
     */
    public static boolean isFlymeOS4Later() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        return display.toLowerCase().contains("flyme") && firstNumber(display) >= 4;
    }

    private static int firstNumber(String text) {
        Matcher matcher = Pattern.compile("(\\d+)").matcher(text);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : -1;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, "");
            return TextUtils.isEmpty(value) ? "" : value;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }
}
