/*
 * Wraps a native conference-state singleton for Java callers. Every query forwards to
 * IHwmConfState.getInstance() and then does one of three things: it returns the primitive result
 * as-is, it maps an int code onto an enum through enumOf, or it turns a returned JSON string into
 * model objects. Single-object queries read one named child object from the JSON and map it with
 * GsonUtil, returning null when the key is absent or the JSON fails to parse. List queries read
 * the "result" array and return an empty list in those same cases. Four listener lists, one for
 * conference state and three for local, major and normal video info, are created and handed to
 * native-side adapters in the constructor, and the add and remove methods later change those same
 * list instances.
 */
package com.huawei.hwmsdk;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.IConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.IVideoInfoNotifyCallback;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.jni.IHwmConfState;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmVideoInfoNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends SdkApi with the native handle passed to the constructor, but none of the queries here
 * read that handle; they all go through the IHwmConfState singleton instead.
 */
public class IConfState extends SdkApi {
    /**
     * Conference-state listeners. A field initializer runs right after super() and before the
     * constructor body, so this list already exists when the constructor wraps it in its adapter.
     * CopyOnWriteArrayList lets the list be iterated while another thread adds or removes
     * listeners, because each change writes a fresh backing array.
     */
    CopyOnWriteArrayList<IHwmConfStateNotifyCallback> mConfStateNotifyCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Local video-info listeners. Like the two lists below, this one is assigned in the
     * constructor just before being passed to its adapter, so it is non-null once construction
     * finishes.
     */
    CopyOnWriteArrayList<IHwmVideoInfoNotifyCallback> mLocalVideoInfoNotifyCallbacks;

    CopyOnWriteArrayList<IHwmVideoInfoNotifyCallback> mMajorVideoInfoNotifyCallbacks;

    CopyOnWriteArrayList<IHwmVideoInfoNotifyCallback> mNormalVideoInfoNotifyCallbacks;

    /**
     * Builds one adapter around each listener list and registers the pointer from getcPointer()
     * with the matching native setter. Each list must be assigned before its adapter is built,
     * which is why every assignment comes before its set call. Constructing a second IConfState
     * calls all four setters again, each time with new adapters and new lists.
     */
    public IConfState(long nativeObj) {
        super(nativeObj);
        IHwmConfState.getInstance().setConfStateNotifyCallback(
                new IConfStateNotifyCallback(mConfStateNotifyCallbacks).getcPointer());

        // The local, major and normal video lists share the IVideoInfoNotifyCallback adapter type
        // and differ only in which native setter receives them.
        mLocalVideoInfoNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmConfState.getInstance().setLocalVideoInfoNotifyCallback(
                new IVideoInfoNotifyCallback(mLocalVideoInfoNotifyCallbacks).getcPointer());

        mMajorVideoInfoNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmConfState.getInstance().setMajorVideoInfoNotifyCallback(
                new IVideoInfoNotifyCallback(mMajorVideoInfoNotifyCallbacks).getcPointer());

        mNormalVideoInfoNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmConfState.getInstance().setNormalVideoInfoNotifyCallback(
                new IVideoInfoNotifyCallback(mNormalVideoInfoNotifyCallbacks).getcPointer());
    }

    /**
     * 添加会议状态通知回调
     */
    public synchronized void addConfStateNotifyCallback(IHwmConfStateNotifyCallback callback) {
        // Null and already-present listeners (by equals) are ignored, so the list never holds null
        // or the same listener twice. The method is synchronized so the contains check and the add
        // happen as one step; CopyOnWriteArrayList alone would not make that pair atomic.
        if (callback != null && !mConfStateNotifyCallbacks.contains(callback)) {
            mConfStateNotifyCallbacks.add(callback);
        }
    }

    public synchronized void removeConfStateNotifyCallback(IHwmConfStateNotifyCallback callback) {
        // Removing null or a listener that was never added leaves the list unchanged. Every add
        // and remove method locks the same object, so a remove cannot slip between another
        // thread's contains check and its add.
        mConfStateNotifyCallbacks.remove(callback);
    }

    /**
     * 添加本地视频信息变更通知回调
     */
    public synchronized void addLocalVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback callback) {
        // Same null and duplicate rules as the conference-state list; the extra parentheses around
        // callback have no effect.
        if (callback != null && !mLocalVideoInfoNotifyCallbacks.contains((callback))) {
            mLocalVideoInfoNotifyCallbacks.add(callback);
        }
    }

    public synchronized void removeLocalVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback callback) {
        // A listener added twice was stored only once, so a single remove takes it out completely.
        mLocalVideoInfoNotifyCallbacks.remove(callback);
    }

    public synchronized void addMajorVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback callback) {
        // Guards the major-video list with the same null and duplicate checks, under the shared
        // object lock.
        if (callback != null && !mMajorVideoInfoNotifyCallbacks.contains((callback))) {
            mMajorVideoInfoNotifyCallbacks.add(callback);
        }
    }

    public synchronized void removeMajorVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback callback) {
        // Removes from the major-video list only; the same listener registered on the local or
        // normal list stays there.
        mMajorVideoInfoNotifyCallbacks.remove(callback);
    }

    public synchronized void addNormalVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback callback) {
        // Guards the normal-video list with the same null and duplicate checks as the other three
        // lists.
        if (callback != null && !mNormalVideoInfoNotifyCallbacks.contains((callback))) {
            mNormalVideoInfoNotifyCallbacks.add(callback);
        }
    }

    public synchronized void removeNormalVideoInfoNotifyCallback(IHwmVideoInfoNotifyCallback callback) {
        // Removes from the normal-video list only; it has no effect on the other three lists.
        mNormalVideoInfoNotifyCallbacks.remove(callback);
    }

    /**
     * 获取会议信息
     */
    public MeetingInfo getMeetingInfo() {
        // The native reply is a JSON envelope such as {"meetingInfo":{...}}. Only the inner object
        // is re-serialised and mapped onto MeetingInfo by GsonUtil.
        String json = IHwmConfState.getInstance().getMeetingInfo();
        MeetingInfo meetingInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            // optJSONObject yields null both when the key is missing and when its value is not an
            // object, for example {"meetingInfo":null} or a string value. In those cases the
            // method returns null rather than throwing.
            if (jObj.optJSONObject("meetingInfo") != null) {
                meetingInfo = GsonUtil.fromJson(jObj.optJSONObject("meetingInfo").toString(), MeetingInfo.class);
            }
        } catch (JSONException e) {
            // Only a JSONException from parsing the envelope is caught here. It is logged under
            // the tag SDK and the method returns null; exceptions from the GsonUtil mapping step
            // are not caught in this method.
            HCLog.e("SDK", " error: " + e.toString());
        }
        return meetingInfo;
    }

    /**
     * 获取本端信息
     */
    public SelfConstantInfo getSelfConstantInfo() {
        // Same envelope pattern as getMeetingInfo, keyed by "selfConstantInfo". A missing key or a
        // parse failure gives null.
        String json = IHwmConfState.getInstance().getSelfConstantInfo();
        SelfConstantInfo selfConstantInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("selfConstantInfo") != null) {
                selfConstantInfo = GsonUtil.fromJson(jObj.optJSONObject("selfConstantInfo").toString(), SelfConstantInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return selfConstantInfo;
    }

    /**
     * 查询本端是否举手
     */
    public boolean getSelfHandup() {
        // Returns the native boolean directly, with no JSON step and no error handling.
        return IHwmConfState.getInstance().getSelfHandup();
    }

    /**
     * 查询本端发言状态
     */
    public boolean getSelfAllowSpeak() {
        return IHwmConfState.getInstance().getSelfAllowSpeak();
    }

    /**
     * 查询本端显示名称
     */
    public NameInfo getSelfName() {
        // Uses the "nameInfo" envelope key. getVideoNameByUserId and getLocalVideoName read the
        // same key into the same NameInfo type.
        String json = IHwmConfState.getInstance().getSelfName();
        NameInfo nameInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("nameInfo") != null) {
                nameInfo = GsonUtil.fromJson(jObj.optJSONObject("nameInfo").toString(), NameInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return nameInfo;
    }

    /**
     * 查询会议期间本端角色
     */
    public ConfRole getSelfRole() {
        // The role arrives as an int code and is converted by ConfRole.enumOf; that enum decides
        // which code maps to which role.
        int roleType = IHwmConfState.getInstance().getSelfRole();
        return ConfRole.enumOf(roleType);
    }

    /**
     * 本端是否允许转观众
     */
    public boolean getSelfCanSwitchToAudience() {
        return IHwmConfState.getInstance().getSelfCanSwitchToAudience();
    }

    /**
     * 本端同传信息
     */
    public InterpreterInfo getSelfInterpreter() {
        // Envelope key "interpreterInfo". Null is returned when the key is absent, when its value
        // is not an object, or when the JSON cannot be parsed.
        String selfInterpreterInfo = IHwmConfState.getInstance().getSelfInterpreter();
        InterpreterInfo interpreterInfo = null;
        try {
            JSONObject jObj = new JSONObject(selfInterpreterInfo);
            if (jObj.optJSONObject("interpreterInfo") != null) {
                interpreterInfo = GsonUtil.fromJson(jObj.optJSONObject("interpreterInfo").toString(), InterpreterInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return interpreterInfo;
    }

    /**
     * 查询本端是否拥有云录制权限
     */
    public boolean getSelfHasCloudRecordPermission() {
        return IHwmConfState.getInstance().getSelfHasCloudRecordPermission();
    }

    /**
     * 查询本端是否拥有本地录制
     */
    public boolean getSelfHasLocalRecordPermission() {
        return IHwmConfState.getInstance().getSelfHasLocalRecordPermission();
    }

    /**
     * 获取本端共享状态
     */

    public boolean getSelfShareState() {
        // Passes the native boolean through unchanged; there is no cached copy on the Java side.
        return IHwmConfState.getInstance().getSelfShareState();
    }

    /**
     * 查询是否是被邀请演示
     */
    public boolean getSelfIsInviteShare() {
        return IHwmConfState.getInstance().getSelfIsInviteShare();
    }

    /**
     * 查询自己的共享模式
     */
    public ConfShareMode getSelfShareMode() {
        // The share mode arrives as an int code and is converted by ConfShareMode.enumOf.
        int conShareMode = IHwmConfState.getInstance().getSelfShareMode();
        return ConfShareMode.enumOf(conShareMode);
    }

    /**
     * 会议广播
     */

    public BroadcastInfo getConfBroadcastInfo() {
        // Envelope key "broadcastInfo", mapped onto BroadcastInfo the same way as the other
        // single-object queries.
        String json = IHwmConfState.getInstance().getConfBroadcastInfo();
        BroadcastInfo broadcastInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("broadcastInfo") != null) {
                broadcastInfo = GsonUtil.fromJson(jObj.optJSONObject("broadcastInfo").toString(), BroadcastInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return broadcastInfo;
    }

    /**
     * 查询会议点名相关参数
     */
    public RollCallInfo getConfRollCallInfo() {
        // Envelope key "rollCallInfo". Null means either no such object in the reply or a parse
        // failure, and only the log tells the two apart.
        String json = IHwmConfState.getInstance().getConfRollCallInfo();
        RollCallInfo rollCallInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("rollCallInfo") != null) {
                rollCallInfo = GsonUtil.fromJson(jObj.optJSONObject("rollCallInfo").toString(), RollCallInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return rollCallInfo;
    }

    /**
     * 会议是否已静音
     */
    public boolean getConfIsAllMuted() {
        // Conference-wide boolean flags from here to getConfSupportInviteShare are plain
        // pass-throughs, each asking the native side afresh on every call.
        return IHwmConfState.getInstance().getConfIsAllMuted();
    }

    /**
     * 会议是否允许参会者自己解除静音
     */
    public boolean getConfIsAllowUnmute() {
        return IHwmConfState.getInstance().getConfIsAllowUnmute();
    }

    /**
     * 会议是否已锁定
     */
    public boolean getConfIsLocked() {
        return IHwmConfState.getInstance().getConfIsLocked();
    }

    /**
     * 会议是否已锁定共享
     */
    public boolean getConfIsShareLocked() {
        return IHwmConfState.getInstance().getConfIsShareLocked();
    }

    /**
     * 会议是否已禁止聊天
     */
    public boolean getConfIsForbiddenChat() {
        return IHwmConfState.getInstance().getConfIsForbiddenChat();
    }

    /**
     * 会议是否已暂停状态
     */
    public boolean getConfIsPaused() {
        return IHwmConfState.getInstance().getConfIsPaused();
    }

    /**
     * 会议是否支持水印
     */
    public boolean getConfSupportWatermark() {
        return IHwmConfState.getInstance().getConfSupportWatermark();
    }

    /**
     * 观众是否可以上台
     */
    public boolean getConfSupportCohost() {
        return IHwmConfState.getInstance().getConfSupportCohost();
    }

    /**
     * 角色邀请演示开关是否打开
     */
    public boolean getConfSupportInviteShare() {
        return IHwmConfState.getInstance().getConfSupportInviteShare();
    }

    /**
     * 与会者总数、数据会议在线观众数、音频在线观众数、视频在线观众数
     */
    public AttendeeSizeInfo getConfAttendeeSize() {
        // Unlike getConfAudienceSize, which returns a single int, this maps the whole
        // "attendeeSizeInfo" object, so several counts arrive in one call.
        String json = IHwmConfState.getInstance().getConfAttendeeSize();
        AttendeeSizeInfo attendeeSizeInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("attendeeSizeInfo") != null) {
                attendeeSizeInfo = GsonUtil.fromJson(jObj.optJSONObject("attendeeSizeInfo").toString(), AttendeeSizeInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return attendeeSizeInfo;
    }

    /**
     * 观众数量
     */
    public int getConfAudienceSize() {
        // The count is returned as-is from the native call; no value is treated as an error here.
        return IHwmConfState.getInstance().getConfAudienceSize();
    }

    /**
     * 会议已进行的时长
     */
    public int getConfDuration() {
        // The value is passed through unchanged, in whatever unit the native call uses.
        return IHwmConfState.getInstance().getConfDuration();
    }

    /**
     * 获取会议举手成员信息
     */
    public ConfHandupInfo getConfHandupInfo() {
        // Envelope key "confHandupInfo". A blank line inside the try block does not change the
        // flow: a missing key still yields null.
        String json = IHwmConfState.getInstance().getConfHandupInfo();
        ConfHandupInfo confHandupInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("confHandupInfo") != null) {
                confHandupInfo = GsonUtil.fromJson(jObj.optJSONObject("confHandupInfo").toString(), ConfHandupInfo.class);
            }

        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return confHandupInfo;
    }

    /**
     *是否开启同传
     */
    public boolean getConfIsSimuInterpretOpened() {
        return IHwmConfState.getInstance().getConfIsSimuInterpretOpened();
    }

    /**
     * 同传信息
     */
    public List<ConfLanguageChannelInfo> getConfSimuInterpret() {
        // List queries use a different envelope, with the array under "result". For example,
        // {"result":[{...},{...}]} becomes a two-element list of ConfLanguageChannelInfo.
        String json = IHwmConfState.getInstance().getConfSimuInterpret();
        List<ConfLanguageChannelInfo> languageChannelInfoList = null;
        try {
            JSONObject jObj = new JSONObject(json);
            // optJSONArray returns null for a missing key or a non-array value, which sends
            // control to the empty-list branch.
            JSONArray data = jObj.optJSONArray("result");
            if (data != null) {
                // The anonymous TypeToken subclass keeps the element type
                // List<ConfLanguageChannelInfo> available at run time. A plain List.class could
                // not carry it because of type erasure.
                languageChannelInfoList = GsonUtil.fromJson(data.toString(), new TypeToken<List<ConfLanguageChannelInfo>>() {
                }.getType());
            } else {
                // Collections.emptyList() is immutable, so callers must not add to the list
                // returned in this case.
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            // A malformed envelope also yields the immutable empty list. An empty result therefore
            // cannot be told apart from a parse failure except through the log.
            return Collections.emptyList();
        }
        return languageChannelInfoList;
    }

    /**
     * 只读观众视频布局
     */
    public AudienceLayoutType getConfAudienceVideoLayout() {
        // The layout arrives as an int code and is converted by AudienceLayoutType.enumOf.
        int audienceLayoutType = IHwmConfState.getInstance().getConfAudienceVideoLayout();
        return AudienceLayoutType.enumOf(audienceLayoutType);
    }

    /**
     * 会议是否允许观众直接加入
     */
    public boolean getConfIsAllowAudienceJoin() {
        return IHwmConfState.getInstance().getConfIsAllowAudienceJoin();
    }

    /**
     * 本地录制参数
     */
    public LocalRecordInfo getConfLocalRecord() {
        // Envelope key "localRecordInfo"; getConfCloudRecord below follows the same pattern with
        // "cloudRecordInfo".
        String json = IHwmConfState.getInstance().getConfLocalRecord();
        LocalRecordInfo localRecordInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("localRecordInfo") != null) {
                localRecordInfo = GsonUtil.fromJson(jObj.optJSONObject("localRecordInfo").toString(), LocalRecordInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return localRecordInfo;
    }

    /**
     *查询云录制参数
     */
    public CloudRecordInfo getConfCloudRecord() {
        // Envelope key "cloudRecordInfo"; null when the object is absent or the JSON is malformed.
        String json = IHwmConfState.getInstance().getConfCloudRecord();
        CloudRecordInfo cloudRecordInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("cloudRecordInfo") != null) {
                cloudRecordInfo = GsonUtil.fromJson(jObj.optJSONObject("cloudRecordInfo").toString(), CloudRecordInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return cloudRecordInfo;
    }

    /**
     * 查询会议中是否有主持人
     */
    public boolean getConfHasHost() {
        return IHwmConfState.getInstance().getConfHasHost();
    }

    /**
     * 查询是否连接成功
     */
    public boolean getConfIsConnected() {
        return IHwmConfState.getInstance().getConfIsConnected();
    }

    /**
     *与会成员列表 包含数据会议成员 音频成员 视频成员
     */
    public List<AttendeeInfo> getAttendeeList() {
        // Same "result"-array pattern as getConfSimuInterpret, with AttendeeInfo elements; a
        // missing array or a parse failure gives an immutable empty list.
        String json = IHwmConfState.getInstance().getAttendeeList();
        List<AttendeeInfo> attendeeInfos = null;
        try {
            JSONObject jObj = new JSONObject(json);
            JSONArray data = jObj.optJSONArray("result");
            if (data != null) {
                attendeeInfos = GsonUtil.fromJson(data.toString(), new TypeToken<List<AttendeeInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
        return attendeeInfos;
    }

    /**
     * 视频界面获取与会成员列表
     */
    public List<AttendeeInfo> getVideoAttendeeList() {
        // Comes from a separate native query from getAttendeeList but decodes into the same
        // AttendeeInfo element type and uses the same empty-list fallbacks.
        String json = IHwmConfState.getInstance().getVideoAttendeeList();
        List<AttendeeInfo> attendeeInfos = null;
        try {
            JSONObject jObj = new JSONObject(json);
            JSONArray data = jObj.optJSONArray("result");
            if (data != null) {
                attendeeInfos = GsonUtil.fromJson(data.toString(), new TypeToken<List<AttendeeInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
        return attendeeInfos;
    }

    /**
     * 观众列表
     */
    public List<AttendeeInfo> getAudienceList() {
        // Audience members also decode as AttendeeInfo, so the same model class serves the
        // attendee, video attendee, audience and waiting lists.
        String json = IHwmConfState.getInstance().getAudienceList();
        List<AttendeeInfo> attendeeInfos = null;
        try {
            JSONObject jObj = new JSONObject(json);
            JSONArray data = jObj.optJSONArray("result");
            if (data != null) {
                attendeeInfos = GsonUtil.fromJson(data.toString(), new TypeToken<List<AttendeeInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
        return attendeeInfos;
    }

    /**
     * 演讲者列表，可能为空
     */
    public List<ConfSpeaker> getSpeakerList() {
        // Speakers use the "result" array with ConfSpeaker elements. An empty list is the normal
        // outcome when the reply has no array.
        String json = IHwmConfState.getInstance().getSpeakerList();
        List<ConfSpeaker> confSpeakers = null;
        try {
            JSONObject jObj = new JSONObject(json);
            JSONArray data = jObj.optJSONArray("result");
            if (data != null) {
                confSpeakers = GsonUtil.fromJson(data.toString(), new TypeToken<List<ConfSpeaker>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
        return confSpeakers;
    }

    /**
     * 与会成员详细（根据用户ID获取）
     */
    public AttendeeInfo getAttendeeByUserId(int userId) {
        // The userId goes to the native call unchanged. If the reply carries no "attendeeInfo"
        // object for that id, the method returns null, so callers must null-check the result.
        String json = IHwmConfState.getInstance().getAttendeeByUserId(userId);
        AttendeeInfo attendeeInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("attendeeInfo") != null) {
                attendeeInfo = GsonUtil.fromJson(jObj.optJSONObject("attendeeInfo").toString(), AttendeeInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return attendeeInfo;
    }

    /**
     * 会议是否支持等候室
     */
    public boolean getConfSupportWaitingRoom() {
        return IHwmConfState.getInstance().getConfSupportWaitingRoom();
    }

    /**
     * 会议是否已开启等候室
     */
    public boolean getConfIsOpenWaitingRoom() {
        return IHwmConfState.getInstance().getConfIsOpenWaitingRoom();
    }

    /**
     * 等候室允许加入者类型
     */
    public ConfAllowJoinUserType getConfAllowJoinUserType() {
        // The join-permission type arrives as an int code and is converted by
        // ConfAllowJoinUserType.enumOf.
        int type = IHwmConfState.getInstance().getConfAllowJoinUserType();
        return ConfAllowJoinUserType.enumOf(type);
    }

    /**
     * 会议本端是否处于等候区
     */
    public boolean getConfIsEnterWaitingRoom() {
        return IHwmConfState.getInstance().getConfIsEnterWaitingRoom();
    }

    /**
     * 查询等候室与会成员列表
     */
    public List<AttendeeInfo> getWaitingList() {
        // Waiting-room members decode from the "result" array as AttendeeInfo, with the same
        // empty-list fallbacks.
        String json = IHwmConfState.getInstance().getWaitingList();
        List<AttendeeInfo> list = null;
        try {
            JSONObject jObj = new JSONObject(json);
            JSONArray data = jObj.optJSONArray("result");
            if (data != null) {
                list = GsonUtil.fromJson(data.toString(), new TypeToken<List<AttendeeInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
        return list;
    }

    /**
     * 查询等候室消息发送的对象ID，文案
     */
    public WaitingRoomInfo getWaitingRoomInfo() {
        // Envelope key "waitingRoomInfo", mapped onto WaitingRoomInfo, or null when the object is
        // absent or parsing fails.
        String json = IHwmConfState.getInstance().getWaitingRoomInfo();
        WaitingRoomInfo waitingRoomInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("waitingRoomInfo") != null) {
                waitingRoomInfo = GsonUtil.fromJson(jObj.optJSONObject("waitingRoomInfo").toString(), WaitingRoomInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return waitingRoomInfo;
    }

    /**
     *获取本人是否匿名状态
     */
    public boolean getSelfIsAnonymous() {
        return IHwmConfState.getInstance().getSelfIsAnonymous();
    }

    /**
     * 查询等候室与会成员数量
     */
    public int getWaitingAttendeeSize() {
        // Returned directly from the native call rather than as the size of getWaitingList(), so
        // the two are separate native queries.
        return IHwmConfState.getInstance().getWaitingAttendeeSize();
    }

    /**
     * 商用版地址启用状态
     */
    public CommercialStatusType getCommercialStatus() {
        // The status arrives as an int code and is converted by CommercialStatusType.enumOf.
        int type = IHwmConfState.getInstance().getCommercialStatus();
        return CommercialStatusType.enumOf(type);
    }

    /**
     * 获取会议的音频端到端的通道质量
     */
    public List<AudioStatsInfo> getAudioQOSInfo() {
        // Audio statistics decode from the "result" array as AudioStatsInfo; getVideoQOSInfo below
        // does the same with VideoStatsInfo.
        String json = IHwmConfState.getInstance().getAudioQOSInfo();
        List<AudioStatsInfo> list = null;
        try {
            JSONObject jObj = new JSONObject(json);
            JSONArray data = jObj.optJSONArray("result");
            if (data != null) {
                list = GsonUtil.fromJson(data.toString(), new TypeToken<List<AudioStatsInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
        return list;
    }

    /**
     * 获取会议的视频端到端的通道质量
     */
    public List<VideoStatsInfo> getVideoQOSInfo() {
        // A missing "result" array or malformed JSON both give an immutable empty list of
        // VideoStatsInfo.
        String json = IHwmConfState.getInstance().getVideoQOSInfo();
        List<VideoStatsInfo> infoList = null;
        try {
            JSONObject jObj = new JSONObject(json);
            JSONArray data = jObj.optJSONArray("result");
            if (data != null) {
                infoList = GsonUtil.fromJson(data.toString(), new TypeToken<List<VideoStatsInfo>>() {
                }.getType());
            } else {
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
        return infoList;
    }

    /**
     * 视频频道中窗口对应的名字对象，主辅流
     */
    public NameInfo getVideoNameByUserId(int userId, boolean isMainStream) {
        // isMainStream chooses which of the user's stream windows is asked about. Both arguments
        // go straight to the native call, and the reply uses the same "nameInfo" envelope as
        // getSelfName.
        String json = IHwmConfState.getInstance().getVideoNameByUserId(userId, isMainStream);
        NameInfo nameInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("nameInfo") != null) {
                nameInfo = GsonUtil.fromJson(jObj.optJSONObject("nameInfo").toString(), NameInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return nameInfo;
    }

    /**
     * 视频频道中窗口对应的静音状态
     */
    public boolean getVideoIsMuteByUserId(int userId, boolean isMainStream) {
        // Per-window boolean taking the same userId and isMainStream pair as getVideoNameByUserId,
        // and passed through unchanged.
        return IHwmConfState.getInstance().getVideoIsMuteByUserId(userId, isMainStream);
    }

    /**
     * 视频频道中窗口对应的举手状态
     */
    public boolean getVideoIsHandupByUserId(int userId, boolean isMainStream) {
        return IHwmConfState.getInstance().getVideoIsHandupByUserId(userId, isMainStream);
    }

    /**
     * 视频频道中窗口对应是否是最大发言人
     */
    public boolean getVideoIsMaxSpeakerByUserId(int userId) {
        // Unlike its neighbours, this query takes no isMainStream flag, so it answers per user
        // rather than per stream window.
        return IHwmConfState.getInstance().getVideoIsMaxSpeakerByUserId(userId);
    }

    /**
     * 视频频道中窗口对应加载状态
     */
    public boolean getVideoIsLoadingByUserId(int userId, boolean isMainStream) {
        return IHwmConfState.getInstance().getVideoIsLoadingByUserId(userId, isMainStream);
    }

    /**
     * 视频频道中窗口对应STREAM状态 StreamType
     */
    public StreamType getVideoStreamTypeByUserId(int userId, boolean isMainStream) {
        // The stream state arrives as an int code for the chosen window and is converted by
        // StreamType.enumOf.
        int type = IHwmConfState.getInstance().getVideoStreamTypeByUserId(userId, isMainStream);
        return StreamType.enumOf(type);
    }

    /**
     * 视频频道中窗口对应网络质量
     */
    public int getVideoNetQualityByUserId(int userId, boolean isMainStream) {
        // The quality is returned as a raw int; its scale is whatever the native call reports.
        return IHwmConfState.getInstance().getVideoNetQualityByUserId(userId, isMainStream);
    }

    /**
     * 查询本地视频频道中窗口对象的姓名
     */
    public NameInfo getLocalVideoName() {
        // Same "nameInfo" envelope as getSelfName, but for the local video window. Null when the
        // object is absent or the JSON is malformed.
        String json = IHwmConfState.getInstance().getLocalVideoName();
        NameInfo nameInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("nameInfo") != null) {
                nameInfo = GsonUtil.fromJson(jObj.optJSONObject("nameInfo").toString(), NameInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return nameInfo;
    }

    /**
     * 查询本地视频频道中窗口是否被静音
     */
    public boolean getLocalVideoIsMute() {
        // Local-window flags from here to getLocalVideoIsCoverImage need no user id, because they
        // always refer to the local video window.
        return IHwmConfState.getInstance().getLocalVideoIsMute();
    }

    /**
     * 查询本地视频频道中窗口是否被举手
     */
    public boolean getLocalVideoIsHandup() {
        return IHwmConfState.getInstance().getLocalVideoIsHandup();
    }

    /**
     * 查询本地视频频道中窗口是否被高亮
     */
    public boolean getLocalVideoIsHighLight() {
        return IHwmConfState.getInstance().getLocalVideoIsHighLight();
    }

    /**
     * 查询本地视频频道中窗口是否显示进度圈
     */
    public boolean getLocalVideoIsProcessCircle() {
        return IHwmConfState.getInstance().getLocalVideoIsProcessCircle();
    }

    /**
     * 查询本地视频频道中窗口是否显示封面图
     */
    public boolean getLocalVideoIsCoverImage() {
        return IHwmConfState.getInstance().getLocalVideoIsCoverImage();
    }

    /**
     * 查询本地视频频道中窗口的网络质量
     */
    public int getLocalVideoNetQuality() {
        // The raw int quality for the local window, on the same scale as
        // getVideoNetQualityByUserId.
        return IHwmConfState.getInstance().getLocalVideoNetQuality();
    }

    /**
     * 查询当前主窗口对应的用户id
     */
    public int getMajorVideoUserId() {
        // Returns an int user id of the same kind the getVideo...ByUserId queries take, so it can
        // be passed straight into them for the main window.
        return IHwmConfState.getInstance().getMajorVideoUserId();
    }

    /**
     * 获取观众个数显示策略相关信息
     */
    public ShowAudienceSizeInfo getAudienceSizeInfo() {
        // The envelope key is "showAudienceSizeInfo", not "attendeeSizeInfo" as in
        // getConfAttendeeSize. Null when that object is absent or parsing fails.
        String json = IHwmConfState.getInstance().getAudienceSizeInfo();
        ShowAudienceSizeInfo sizeInfo = null;
        try {
            JSONObject jObj = new JSONObject(json);
            if (jObj.optJSONObject("showAudienceSizeInfo") != null) {
                sizeInfo = GsonUtil.fromJson(jObj.optJSONObject("showAudienceSizeInfo").toString(), ShowAudienceSizeInfo.class);
            }
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
        }
        return sizeInfo;
    }

    /**
     * 查询是否允许打开摄像头
     * @return  true 允许 false 不允许
     */
    public boolean getIsAllowOpenCamera() {
        // Passes the native boolean through with no JSON step, like the remaining camera and
        // microphone queries.
        return IHwmConfState.getInstance().getIsAllowOpenCamera();
    }

    /**
     * 查询是否邀请打开麦克风
     * @return true 请求打开 false 取消请求打开
     */
    public boolean getIsInviteOpenMic() {
        return IHwmConfState.getInstance().getIsInviteOpenMic();
    }

    /**
     * 判断是否可邀请开启麦克风和摄像头
     * @return true 可开启 false 不可开启
     */
    public boolean getEnableInviteMicCamera() {
        // Reads one native flag covering both the microphone and camera invitations; there is no
        // separate query for each.
        return IHwmConfState.getInstance().getEnableInviteMicCamera();
    }

    /**
     * 获取"强制关闭摄像头"按钮是否可用
     * @return  true 可用 false 不可用
     */
    public boolean getEnableForceCloseCamera() {
        return IHwmConfState.getInstance().getEnableForceCloseCamera();
    }

    /**
     * 获取"允许开启摄像头"按钮是否可用
     * @return  true 可用 false 不可用
     */
    public boolean getEnableAllowOpenCamera() {
        // Last of the button-state queries, returned unchanged from the native call.
        return IHwmConfState.getInstance().getEnableAllowOpenCamera();
    }
}
