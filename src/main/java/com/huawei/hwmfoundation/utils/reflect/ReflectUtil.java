package com.huawei.hwmfoundation.utils.reflect;

import com.huawei.hwmlogger.HCLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Reflection helpers.
 */
public final class ReflectUtil {
    private static final String TAG = "ReflectUtil";

    private ReflectUtil() {
    }

    /**
     * Sets the object's own non-static, non-final object fields to null, so that a destroyed page
     * lets go of its views and helpers.
     */
    public static void setFieldsNull(Object object) {
        if (object == null) {
            return;
        }
        for (Field field : object.getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType().isPrimitive()) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(object, null);
            } catch (IllegalAccessException | RuntimeException e) {
                HCLog.w(TAG, "setFieldsNull " + field.getName() + " " + e.toString());
            }
        }
    }
}
