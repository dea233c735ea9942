package com.huawei.hwmconf.presentation.interactor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The engine's conference state for the meeting screen tests: connected, self is user 1, with a
 * roster, a waiting room and a number of video attendees that a test sets.
 */
@Implements(className = "com.huawei.hwmsdk.jni.IHwmConfState", isInAndroidSdk = false)
public class ShadowMeetingState {
    public static String attendees = "{}";

    public static String waiting = "{}";

    public static int videoAttendees;

    @Implementation
    protected boolean getConfIsConnected() {
        return true;
    }

    @Implementation
    protected String getSelfConstantInfo() {
        return "{\"selfConstantInfo\":{\"userId\":1}}";
    }

    @Implementation
    protected String getAttendeeList() {
        return attendees;
    }

    @Implementation
    protected String getWaitingList() {
        return waiting;
    }

    @Implementation
    protected String getConfAttendeeSize() {
        return "{\"attendeeSizeInfo\":{\"videoAttendeeSize\":" + videoAttendees + "}}";
    }

    @Resetter
    public static void reset() {
        attendees = "{}";
        waiting = "{}";
        videoAttendees = 0;
    }
}
