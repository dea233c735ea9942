package com.huawei.hwmconf.presentation.view.component;

public interface StickyHeaders {
}
