/*
 * Decides whether the app runs on an emulator by reading three system properties through
 * reflection on android.os.SystemProperties and matching them against known emulator markers. The
 * lazily created singleton keeps no state between checks, so readSysProperty can be called any
 * number of times.
 */
package com.belrebex.core.utils;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 模拟器检测: 读系统属性判断是否运行在模拟器上
 */
public class EmulatorCheckUtil {

    private static EmulatorCheckUtil sInstance;

    public static synchronized EmulatorCheckUtil getSingleInstance() {
        if (sInstance == null) {
            sInstance = new EmulatorCheckUtil();
        }
        return sInstance;
    }

    /**
     * True when the system properties name an emulator; the callback gets the properties read.
     */
    public boolean readSysProperty(Context context, EmulatorCheckCallback callback) {
        String qemu = getMProperty("ro.kernel.qemu");
        String hardware = getMProperty("ro.hardware");
        String model = getMProperty("ro.product.model");
        // One hit is enough: qemu exactly "1", a hardware name containing goldfish, ranchu or
        // vbox, or a model containing sdk or Emulator, all case-sensitive. A null from
        // getMProperty fails its own test without throwing.
        boolean emulator = "1".equals(qemu)
                || (hardware != null && (hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox")))
                || (model != null && (model.contains("sdk") || model.contains("Emulator")));
        if (emulator && callback != null) {
            callback.findEmulator("qemu=" + qemu + ", hardware=" + hardware + ", model=" + model);
        }
        return emulator;
    }

    /**
     * A system property, or null when it is unset or cannot be read.
     */
    public String getMProperty(String name) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            String value = (String) get.invoke(null, name);
            // Empty values become null, so callers need only one check for unset properties.
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
