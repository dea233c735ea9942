package com.huawei.hwmconf.presentation.dependency.menu;

/**
 * The menu handle used when the app sets none.
 */
public class DefaultConfMenuHandle implements IConfMenuHandle {
    public DefaultConfMenuHandle() {
    }

}
