package com.huawei.hwmconf.presentation.dependency;

/**
 * An add-attendees handle whose picked attendees may live on another server: after they are
 * added to the conference it checks them.
 */
public abstract class AddOtherServerAttendeesHandle implements IAddAttendeesHandle {

    public abstract void checkAttendees();
}
