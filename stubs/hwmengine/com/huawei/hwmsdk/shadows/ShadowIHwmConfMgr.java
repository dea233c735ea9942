// Stand-in for the native conference engine (libhwm_conf), not available: creating or joining a
// conference succeeds at once, reported through the SDK's own conference callbacks; the conference
// carries what the request gave, and a created one the ids its "server" assigns: the next id of the
// conference counter and a chat group of its own. Its attendees are the logged-in user (self) and
// the people the app invited (the conference control stand-in adds them). Joining by id joins a
// conference created or booked here, with its subject; another id is the engine's failure.
// Booking keeps the conference on the "server" in memory: it gets the next id of a counter, its
// detail is what the booking request gave, cancelling removes it; the conference list reports them.
package com.huawei.hwmsdk.shadows;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.CancelConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.CreateConfResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(className = "com.huawei.hwmsdk.jni.IHwmConfMgr", isInAndroidSdk = false)
public class ShadowIHwmConfMgr {
    private static long resultCallback;

    private static long notifyCallback;

    private static JSONObject meetingInfo;

    /**
     * Set by a test: the engine is in a conference without this stand-in having made one.
     */
    public static boolean inConf;

    /**
     * The booked conferences by id, as the detail the server reports for each.
     */
    private static final Map<String, ConfDetail> booked = new LinkedHashMap<>();

    /**
     * The subjects of the conferences created, by id: they can be joined by id.
     */
    private static final Map<String, String> created = new LinkedHashMap<>();

    private static int lastConfId;

    private static int lastGroupId;

    /**
     * The attendees of the conference the engine is in, as the state queries report them: self
     * first, then those invited, in the order they came.
     */
    private static final List<JSONObject> attendees = new ArrayList<>();

    @Implementation
    protected void setConfMgrResultCallback(long callback) {
        resultCallback = callback;
    }

    @Implementation
    protected void setConfMgrNotifyCallback(long callback) {
        notifyCallback = callback;
    }

    @Implementation
    protected int createConf(CreateConfParam param) {
        try {
            JSONObject info = new JSONObject().put("confSubject", param.getSubject())
                .put("confId", String.valueOf(++lastConfId)).put("imGroupId", String.valueOf(++lastGroupId));
            if (param.getConfMediaType() != null) {
                info.put("mediaType", param.getConfMediaType().name());
            }
            // the creator hosts it, with the devices as the request has them
            ShadowIHwmConfState.selfRole = ConfRole.ROLE_HOST;
            ShadowIHwmDeviceMgr.cameraState = param.getIsCamOn() ? 1 : 0;
            ShadowIHwmDeviceMgr.micOn = param.getIsMicOn();
            created.put(info.getString("confId"), param.getSubject());
            return connect("onCreateConfResult", "createConfResult", info);
        } catch (JSONException e) {
            return 1;
        }
    }

    @Implementation
    protected int joinConfById(JoinConfByIdParam param) {
        ConfDetail detail = booked.get(param.getConfId());
        if (detail == null && !created.containsKey(param.getConfId())) {
            return SDKERR.CMS_CONF_DATA_NOT_FOUND.getValue();
        }
        try {
            return connect("onJoinConfSuccess", "joinConfResultInfo", new JSONObject().put("confId", param.getConfId())
                .put("confSubject", detail != null ? detail.getConfSubject() : created.get(param.getConfId())));
        } catch (JSONException e) {
            return 1;
        }
    }

    @Implementation
    protected boolean isInConf() {
        return inConf || meetingInfo != null;
    }

    /**
     * The booked conference carries what the request gave; the booker is its host, and the server
     * type is the one the SDK's join by id checks calling for (MCU).
     */
    @Implementation
    protected int bookConf(BookConfParam param) {
        ConfCommonParam common = param.getConfCommonParam();
        ConfDetail detail = new ConfDetail().setConfId(String.valueOf(++lastConfId))
            .setConfSubject(common.getSubject())
            .setStartTime(param.getStartTime())
            .setEndTime(param.getStartTime() + param.getConfLen() * 60L)
            .setDurationMinutes(param.getConfLen())
            .setMediaType(common.getConfMediaType())
            .setAttendeeList(new AddAttendeeList().setAttendeeSize(common.getNumOfAttendee())
                .setAttendees(common.getAttendees()))
            .setIsRecordOn(common.getRecordMode() == ConfRecordMode.CONF_RECORD_RECORD)
            .setIsAutoRecord(common.getIsAutoRecord())
            .setConfAllowJoinUserType(common.getConfAllowJoinUser())
            .setIsMailOn(common.getIsSendEmail())
            .setIsSmsOn(common.getIsSendSms())
            .setIsGuestJoinConfWithoutPwd(common.getIsGuestJoinConfWithoutPwd())
            .setVmrId(common.getVmrId())
            .setIsVmr(common.getVmrFlag())
            .setConfServerType(ConfServerType.MCU)
            .setSelfConfRole(ConfRole.ROLE_HOST);
        booked.put(detail.getConfId(), detail);
        answer("onBookConfResult", 0, "bookConfResult", new CreateConfResult().setConfId(detail.getConfId())
            .setConfSubject(detail.getConfSubject()).setConfMediaType(detail.getMediaType())
            .setConfServerType(ConfServerType.MCU).setConfRole(ConfRole.ROLE_HOST));
        return confListChanged();
    }

    @Implementation
    protected int queryConfInfo(String confId) {
        ConfDetail detail = booked.get(confId);
        if (detail == null) {
            return answer("onQueryConfInfoResult", SDKERR.CMS_CONF_DATA_NOT_FOUND.getValue(), null, null);
        }
        return answer("onQueryConfInfoResult", 0, "confDetailInfo", detail);
    }

    @Implementation
    protected int cancelConf(CancelConfParam param) {
        if (booked.remove(param.getConfId()) == null) {
            return answer("onCancelConfResult", SDKERR.CMS_CONF_DATA_NOT_FOUND.getValue(), null, null);
        }
        answer("onCancelConfResult", 0, null, null);
        return confListChanged();
    }

    /**
     * The booked conferences as list items (the list item carries the detail's fields by their names).
     */
    @Implementation
    protected String getConfListInfo() {
        return "{\"result\":" + GsonUtil.toJson(booked.values()) + "}";
    }

    /**
     * The conference the engine is in, as its state query reports it; null when in none.
     */
    static JSONObject getMeetingInfo() {
        return meetingInfo;
    }

    /**
     * The conference's attendees ({"result":[...]}); self's role and mute as the engine has them now.
     */
    static String attendeeList() throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject attendee : attendees) {
            JSONObject shown = new JSONObject(attendee.toString());
            if (shown.optBoolean("isSelf")) {
                shown.put("role", ShadowIHwmConfState.selfRole.name()).put("isMute", !ShadowIHwmDeviceMgr.micOn);
            }
            list.put(shown);
        }
        return new JSONObject().put("result", list).toString();
    }

    /**
     * People invited: each one the request names joins the attendees, being called, under a user id
     * of the conference's own.
     */
    static void invited(AddAttendeeList list) throws JSONException {
        for (AttendeeBaseInfo person : list.getAttendees()) {
            attendees.add(new JSONObject().put("userId", attendees.size() + 1).put("name", person.getName())
                .put("number", person.getNumber() == null ? "" : person.getNumber())
                .put("accountId", person.getAccountId()).put("thirdAccount", person.getThirdAccount())
                .put("role", ConfRole.ROLE_ATTENDEE.name()).put("state", "CONF_ATTENDEE_STATE_CALLING"));
        }
    }

    /**
     * The conference this engine was in has been left.
     */
    static void left() {
        meetingInfo = null;
        attendees.clear();
        inConf = false;
        ShadowIHwmConfState.selfRole = ConfRole.ROLE_ATTENDEE;
    }

    private static int answer(String resultMethod, int result, String resultKey, Object data) {
        try {
            JSONObject message = new JSONObject().put("result", result);
            if (data != null) {
                message.put(resultKey, new JSONObject(GsonUtil.toJson(data)));
            }
            EngineCallbacks.deliver(resultCallback, resultMethod, message.toString());
        } catch (JSONException e) {
            return 1;
        }
        return 0;
    }

    private static int confListChanged() {
        EngineCallbacks.deliver(notifyCallback, "onConfListInfoChanged", "{\"confListParam\":{}}");
        return 0;
    }

    private static int connect(String resultMethod, String resultKey, JSONObject info) throws JSONException {
        meetingInfo = info.put("startTime", Instant.now().getEpochSecond());
        attendees.clear();
        attendees.add(new JSONObject().put("userId", 1).put("name", ShadowIHwmPrivateLogin.userName).put("number", "")
            .put("thirdAccount", ShadowIHwmPrivateLogin.userId).put("isSelf", true)
            .put("state", "CONF_ATTENDEE_STATE_IN_CONF"));
        EngineCallbacks.deliver(resultCallback, resultMethod,
            new JSONObject().put("result", 0).put(resultKey, info).toString());
        EngineCallbacks.deliver(notifyCallback, "onConfConnectedNotify",
            new JSONObject().put("confConnectedInfo", info).toString());
        return 0;
    }

    /**
     * Leaves the conference; the callbacks stay registered, as the SDK registers them once per sandbox.
     */
    @Resetter
    public static void reset() {
        meetingInfo = null;
        inConf = false;
        booked.clear();
        created.clear();
        attendees.clear();
    }
}
