package com.huawei.hwmsdk.model.result;

import com.github.promeg.pinyinhelper.Pinyin;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;

/**
 * 会议参会人信息
 */
public class MeetingAttendeeBaseInfo extends AttendeeBaseInfo {
    private int userId; // 与会人ID
    private boolean isHandup; // 是否处于举手状态
    private ConfAttendeeState state; // 与会人状态
    private boolean isAnonymous; //是否是匿名与会人
    private ClientDeviceType clientDeviceType; //客户端设备类型
    private String orgId; //所属组织id
    private boolean isSpeaking; //是否正在发言
    private String pinyin; //名称的拼音(多音字不能做到完全准确)
    private long joinTimeStamp; //加入会议时间戳

    public MeetingAttendeeBaseInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public MeetingAttendeeBaseInfo setIsHandup(boolean handup) {
        isHandup = handup;
        return this;
    }

    public boolean getIsHandup() {
        return isHandup;
    }

    public MeetingAttendeeBaseInfo setState(ConfAttendeeState state) {
        this.state = state;
        return this;
    }

    public ConfAttendeeState getState() {
        return state;
    }

    public MeetingAttendeeBaseInfo setIsAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
        return this;
    }

    public boolean getIsAnonymous() {
        return isAnonymous;
    }

    public MeetingAttendeeBaseInfo setClientDeviceType(ClientDeviceType clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
        return this;
    }

    public ClientDeviceType getClientDeviceType() {
        return clientDeviceType;
    }

    public MeetingAttendeeBaseInfo setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public String getOrgId() {
        return orgId;
    }

    public MeetingAttendeeBaseInfo setIsSpeaking(boolean speaking) {
        isSpeaking = speaking;
        return this;
    }

    public boolean getIsSpeaking() {
        return isSpeaking;
    }

    /**
     * A value stored here lasts only until the next getPinyin call with a non-null name, which
     * overwrites it with a freshly computed string.
     */
    public MeetingAttendeeBaseInfo setPinyin(String pinyin) {
        this.pinyin = pinyin;
        return this;
    }

    /**
     * Reads the inherited name. When it is null, this returns an empty string and leaves the field
     * as it was. Otherwise Pinyin.toPinyin converts the name with an empty separator, so the
     * syllables run together with nothing between them; the result is stored in the field and
     * returned.
     */
    public String getPinyin() {
        if (null == getName()) {
            return "";
        }
        pinyin = Pinyin.toPinyin(getName(), "");
        return pinyin;
    }

    public MeetingAttendeeBaseInfo setJoinTimeStamp(long joinTimeStamp) {
        this.joinTimeStamp = joinTimeStamp;
        return this;
    }

    public long getJoinTimeStamp() {
        return joinTimeStamp;
    }
}
