package com.huawei.hwmconf.presentation.dependency.menu;

public class DefaultConfMenuHandle {
    public DefaultConfMenuHandle() {
    }

}
