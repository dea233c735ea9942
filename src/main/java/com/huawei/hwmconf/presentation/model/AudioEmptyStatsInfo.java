package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmsdk.model.result.AudioStatsInfo;

/**
 * Placeholder row of the audio quality list, shown while no audio stats arrived.
 */
public class AudioEmptyStatsInfo extends AudioStatsInfo {
    public AudioEmptyStatsInfo() {
    }
}
