// Stand-in for the native conference engine (libhwm_conf), not available: the conference state
// queries report the conference the conference manager stand-in is in (its meeting info, its
// attendees and self), and no other data (an empty answer) for everything else the engine would
// know of the conference.
package com.huawei.hwmsdk.shadows;

import com.huawei.hwmsdk.enums.ConfRole;

import java.time.Instant;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmConfState", isInAndroidSdk = false)
public class ShadowIHwmConfState {
    static final String NO_DATA = "{}";

    /**
     * The state a test gives the engine (JSON as the engine reports it); reset() restores the plain
     * answers: the manager stand-in's conference (connected while there is one, with its attendees and
     * self), an attendee, no other data.
     */
    public static String meetingInfo;

    public static boolean connected;

    public static ConfRole selfRole = ConfRole.ROLE_ATTENDEE;

    public static boolean supportCohost;

    public static boolean paused;

    public static boolean forbiddenChat;

    public static String selfConstantInfo;

    public static String attendeeList;

    public static String waitingList = NO_DATA;

    public static String attendeeSize = NO_DATA;

    /**
     * The state notify callback the SDK registered: a test calls it the way the engine would.
     */
    public static long notifyCallback;

    public static void reset() {
        meetingInfo = null;
        connected = false;
        selfRole = ConfRole.ROLE_ATTENDEE;
        supportCohost = false;
        paused = false;
        forbiddenChat = false;
        selfConstantInfo = null;
        attendeeList = null;
        waitingList = NO_DATA;
        attendeeSize = NO_DATA;
    }

    @Implementation
    protected String getMeetingInfo() {
        if (meetingInfo != null) {
            return meetingInfo;
        }
        JSONObject info = ShadowIHwmConfMgr.getMeetingInfo();
        try {
            return info == null ? NO_DATA : new JSONObject().put("meetingInfo", info).toString();
        } catch (JSONException e) {
            return NO_DATA;
        }
    }

    /**
     * Seconds since the conference's start (the time it carries, in seconds), by the wall clock (as a
     * native engine reads it, not the test's clock), 0 in none.
     */
    @Implementation
    protected int getConfDuration() {
        try {
            JSONObject info = new JSONObject(getMeetingInfo()).optJSONObject("meetingInfo");
            long start = info == null ? 0 : info.optLong("startTime");
            return start == 0 ? 0 : (int) (Instant.now().getEpochSecond() - start);
        } catch (JSONException e) {
            return 0;
        }
    }

    @Implementation
    protected void setConfStateNotifyCallback(long callback) {
        notifyCallback = callback;
    }

    @Implementation
    protected boolean getConfIsForbiddenChat() {
        return forbiddenChat;
    }

    @Implementation
    protected boolean getConfIsConnected() {
        return connected || ShadowIHwmConfMgr.getMeetingInfo() != null;
    }

    @Implementation
    protected int getSelfRole() {
        return selfRole.getValue();
    }

    @Implementation
    protected boolean getConfSupportCohost() {
        return supportCohost;
    }

    @Implementation
    protected boolean getConfIsPaused() {
        return paused;
    }

    @Implementation
    protected String getConfAttendeeSize() {
        return attendeeSize;
    }

    @Implementation
    protected String getConfSimuInterpret() {
        return NO_DATA;
    }

    @Implementation
    protected String getConfCloudRecord() {
        return NO_DATA;
    }

    @Implementation
    protected String getConfLocalRecord() {
        return NO_DATA;
    }

    @Implementation
    protected String getAttendeeList() {
        if (attendeeList != null || ShadowIHwmConfMgr.getMeetingInfo() == null) {
            return attendeeList == null ? NO_DATA : attendeeList;
        }
        try {
            return ShadowIHwmConfMgr.attendeeList();
        } catch (JSONException e) {
            return NO_DATA;
        }
    }

    @Implementation
    protected String getVideoAttendeeList() {
        return NO_DATA;
    }

    @Implementation
    protected String getVideoNameByUserId(int userId, boolean isWhiteboard) {
        return NO_DATA;
    }

    @Implementation
    protected String getSelfInterpreter() {
        return NO_DATA;
    }

    @Implementation
    protected String getSelfName() {
        return NO_DATA;
    }

    @Implementation
    protected String getAudienceList() {
        return NO_DATA;
    }

    @Implementation
    protected String getSpeakerList() {
        return NO_DATA;
    }

    /**
     * Self is the conference's first attendee.
     */
    @Implementation
    protected String getSelfConstantInfo() {
        if (selfConstantInfo != null || ShadowIHwmConfMgr.getMeetingInfo() == null) {
            return selfConstantInfo == null ? NO_DATA : selfConstantInfo;
        }
        return "{\"selfConstantInfo\":{\"userId\":1}}";
    }

    @Implementation
    protected String getWaitingList() {
        return waitingList;
    }

    @Implementation
    protected String getAudienceSizeInfo() {
        return NO_DATA;
    }

    @Implementation
    protected String getConfRollCallInfo() {
        return NO_DATA;
    }

    @Implementation
    protected String getConfHandupInfo() {
        return NO_DATA;
    }

    @Implementation
    protected String getConfBroadcastInfo() {
        return NO_DATA;
    }

    @Implementation
    protected String getWaitingRoomInfo() {
        return NO_DATA;
    }

    @Implementation
    protected String getLocalVideoName() {
        return NO_DATA;
    }

    @Implementation
    protected String getAttendeeByUserId(int userId) {
        return NO_DATA;
    }

    @Implementation
    protected String getVideoQOSInfo() {
        return NO_DATA;
    }

    @Implementation
    protected String getAudioQOSInfo() {
        return NO_DATA;
    }
}
