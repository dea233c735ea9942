/*
 * A stateless header model whose answers never change, so one instance serves every list refresh.
 */
package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmmobileconfui.R;

/**
 * Header of the in-meeting group: a title only.
 */
public class AttendeeInMeetingHeader implements IAttendeeHeaderModel {
    public AttendeeInMeetingHeader() {
    }

    @Override
    public boolean isShowArrowImage() {
        return false;
    }

    @Override
    public int getTitleStringResourceId() {
        // The resource is a format filled with the group's count.
        return R.string.hwmconf_participant_in_meeting_title;
    }

    @Override
    public boolean isShowAdmitButton() {
        return false;
    }

    @Override
    public boolean isShowMoreButton() {
        return false;
    }
}
