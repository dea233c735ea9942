// Stand-in for the native conference engine (libhwm_conf), not available: the conference state
// queries report the conference the conference manager stand-in is in, and no other data (an
// empty answer) for everything else the engine would know of the conference.
package com.huawei.hwmsdk.shadows;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmConfState", isInAndroidSdk = false)
public class ShadowIHwmConfState {
    static final String NO_DATA = "{}";

    @Implementation
    protected String getMeetingInfo() {
        JSONObject info = ShadowIHwmConfMgr.getMeetingInfo();
        try {
            return info == null ? NO_DATA : new JSONObject().put("meetingInfo", info).toString();
        } catch (JSONException e) {
            return NO_DATA;
        }
    }

    @Implementation
    protected String getConfAttendeeSize() {
        return NO_DATA;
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
        return NO_DATA;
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

    @Implementation
    protected String getSelfConstantInfo() {
        return NO_DATA;
    }

    @Implementation
    protected String getWaitingList() {
        return NO_DATA;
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
