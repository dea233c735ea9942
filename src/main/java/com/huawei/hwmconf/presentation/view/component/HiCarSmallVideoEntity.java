package com.huawei.hwmconf.presentation.view.component;

/**
 * A remote participant's tile of the gallery when the meeting is shown on a car screen.
 */
public class HiCarSmallVideoEntity extends SmallVideoEntity {
    public HiCarSmallVideoEntity(int videoIndex, int userId) {
        super(videoIndex, userId);
    }
}
