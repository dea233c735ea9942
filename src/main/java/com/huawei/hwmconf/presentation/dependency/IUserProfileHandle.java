package com.huawei.hwmconf.presentation.dependency;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Opens the profile page of an attendee.
 */
public interface IUserProfileHandle {
    void goRouteUserProfile(AttendeeInfo attendeeInfo);
}
