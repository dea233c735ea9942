package com.huawei.hwmconf.presentation.model;

public class VideoEmptyStatsInfo {
    public VideoEmptyStatsInfo() {
    }

}
