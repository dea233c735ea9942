/*
 * A stateless header model whose answers are constants, so it can be shared across list rebuilds.
 */
package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmmobileconfui.R;

/**
 * Header of the waiting-room group: it folds, and offers admit-all and more.
 */
public class AttendeeInWaitingRoomHeader implements IAttendeeHeaderModel {
    public AttendeeInWaitingRoomHeader() {
    }

    @Override
    public boolean isShowArrowImage() {
        // True here, where the in-meeting header returns false, because only this group can be
        // folded.
        return true;
    }

    @Override
    public int getTitleStringResourceId() {
        return R.string.hwmconf_participant_waiting_title;
    }

    @Override
    public boolean isShowAdmitButton() {
        // Lets the whole waiting group be admitted from its header row.
        return true;
    }

    @Override
    public boolean isShowMoreButton() {
        return true;
    }
}
