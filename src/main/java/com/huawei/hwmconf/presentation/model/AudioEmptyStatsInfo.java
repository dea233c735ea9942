package com.huawei.hwmconf.presentation.model;

public class AudioEmptyStatsInfo {
    public AudioEmptyStatsInfo() {
    }

}
