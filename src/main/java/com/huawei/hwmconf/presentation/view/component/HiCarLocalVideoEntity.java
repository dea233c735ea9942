package com.huawei.hwmconf.presentation.view.component;

/**
 * The local camera tile of the gallery when the meeting is shown on a car screen.
 */
public class HiCarLocalVideoEntity extends LocalVideoEntity {
    public HiCarLocalVideoEntity(int videoIndex, int userId) {
        super(videoIndex, userId);
    }
}
