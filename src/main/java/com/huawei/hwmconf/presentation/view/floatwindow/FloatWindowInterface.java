package com.huawei.hwmconf.presentation.view.floatwindow;

public interface FloatWindowInterface {
}
