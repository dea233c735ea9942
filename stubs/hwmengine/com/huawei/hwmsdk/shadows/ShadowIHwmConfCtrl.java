// Stand-in for the native conference engine (libhwm_conf), not available: leaving the conference
// ends it for this engine (the conference manager stand-in is in none after); people invited join
// its attendees (being called); each reported through the SDK's own conference control callback,
// a changed attendee list through its conference state notify callback.
package com.huawei.hwmsdk.shadows;

import com.huawei.hwmsdk.model.result.AddAttendeeList;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmConfCtrl", isInAndroidSdk = false)
public class ShadowIHwmConfCtrl {
    private static long resultCallback;

    @Implementation
    protected void setConfCtrlResultCallback(long callback) {
        resultCallback = callback;
    }

    @Implementation
    protected int leaveConf() {
        ShadowIHwmConfMgr.left();
        EngineCallbacks.deliver(resultCallback, "onLeaveConfResult", "{\"result\":0}");
        return 0;
    }

    @Implementation
    protected int addAttendee(AddAttendeeList attendeeList) {
        try {
            ShadowIHwmConfMgr.invited(attendeeList);
            EngineCallbacks.deliver(resultCallback, "onAddAttendeeResult", "{\"result\":0}");
            JSONObject list = new JSONObject(ShadowIHwmConfMgr.attendeeList());
            EngineCallbacks.deliver(ShadowIHwmConfState.notifyCallback, "onAttendeeListChanged",
                new JSONObject().put("attendeeList", new JSONObject().put("attendeeInfos", list.getJSONArray("result"))
                    .put("attendeeSize", list.getJSONArray("result").length())).toString());
        } catch (JSONException e) {
            return 1;
        }
        return 0;
    }
}
