package com.huawei.hwmconf.presentation.view.component;

public class HiCarSmallVideoEntity {
    public HiCarSmallVideoEntity(int value, int value2) {
    }

}
