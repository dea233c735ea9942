package com.huawei.hwmconf.presentation.dependency;

public interface IUserProfileHandle {

    Object goRouteUserProfile(com.huawei.hwmsdk.model.result.AttendeeInfo attendeeInfo);
}
