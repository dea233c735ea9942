package com.huawei.hwmbiz.setting;

/**
 * The default value of a setting, of the setting's own type.
 */
public class DefaultDataModel<T> {
    private final T defaultValue;

    public DefaultDataModel(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }
}
