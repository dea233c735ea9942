package com.huawei.hwmconf.presentation.view.component;

public class HiCarLocalVideoEntity {
    public HiCarLocalVideoEntity(int value, int value2) {
    }

}
