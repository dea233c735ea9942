package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmsdk.model.result.VideoStatsInfo;

/**
 * Placeholder row of the video quality list, shown while no video stats arrived.
 */
public class VideoEmptyStatsInfo extends VideoStatsInfo {
    public VideoEmptyStatsInfo() {
    }
}
