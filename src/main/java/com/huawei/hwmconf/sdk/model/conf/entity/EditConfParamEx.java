/*
 * Extends the edit-conference parameters with a VMR id type and a waiting-room switch, and
 * converts them into the SDK ModifyConfParam used to change an existing conference. The copy
 * constructor lifts an EditConfParam into this type, after which callers may set the two extra
 * fields before calling transform. transform splits the data into top-level fields (id, start,
 * length, calendar notice) and a nested ConfCommonParam that holds media type, subject, attendees,
 * notices, recording, password, join restriction, waiting room and VMR settings.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.List;

/**
 * EditConfParamEx
 */
public class EditConfParamEx extends EditConfParam {
    /**
     * RANDOM_ID unless set; transform sends it only when the VMR id flag is on.
     */
    private com.huawei.hwmsdk.enums.VmrIdType vmrIdType = com.huawei.hwmsdk.enums.VmrIdType.RANDOM_ID;

    /**
     * is open waiting Room
     */
    private boolean isOpenWaitingRoom = false;

    public EditConfParamEx() {
    }

    /**
     * Copies the base fields one by one. vmrIdType and the waiting-room switch are not copied here
     * and keep their defaults, RANDOM_ID and false.
     */
    public EditConfParamEx(EditConfParam param) {
        setConfId(param.getConfId());
        setVmrIdFlag(param.isVmrIdFlag());
        setVmrId(param.getVmrId());
        setConfSubject(param.getConfSubject());
        setStartTime(param.getStartTime());
        setDuration(param.getDuration());
        setConfType(param.getConfType());
        setNeedConfPwd(param.isNeedConfPwd());
        setAttendees(param.getAttendees());
        setTimeZone(param.getTimeZone());
        setJoinConfRestrictionType(param.getJoinConfRestrictionType());
        setRecordOn(param.isRecordOn());
        setAutoRecord(param.isAutoRecord());
        setMailOn(param.isMailOn());
        setSmsOn(param.isSmsOn());
        setEmailCalenderOn(param.isEmailCalenderOn());
        setMediaServerType(param.getMediaServerType());
    }

    /**
     * transform
     * @param editConfParamEx editConfParamEx
     * @return ModifyConfParam
     */
    public static ModifyConfParam transform(EditConfParamEx editConfParamEx) {
        // Expects a non-null argument whose conference type and join restriction are set, since
        // both are dereferenced below.
        ModifyConfParam modifyConfParam = new ModifyConfParam();
        modifyConfParam.setConfId(editConfParamEx.getConfId());
        modifyConfParam.setStartTime(editConfParamEx.getStartTime());
        modifyConfParam.setConfLen(editConfParamEx.getDuration());
        modifyConfParam.setIsSendCalendarNotify(editConfParamEx.isEmailCalenderOn());
        // confCommon param
        ConfCommonParam confCommonParam = new ConfCommonParam();
        confCommonParam.setConfMediaType(ConfMediaType.enumOf(editConfParamEx.getConfType().getId()));
        confCommonParam.setSubject(editConfParamEx.getConfSubject());
        confCommonParam.setIsSendEmail(editConfParamEx.isMailOn());
        confCommonParam.setIsSendSms(editConfParamEx.isSmsOn());
        // A null attendee result gives a count of 0, while the null list itself is still passed
        // on.
        List<AttendeeBaseInfo> attendeeBaseInfoList = AttendeeModel.transform(editConfParamEx.getAttendees());
        confCommonParam.setNumOfAttendee(attendeeBaseInfoList == null ? 0 : attendeeBaseInfoList.size());
        confCommonParam.setAttendees(attendeeBaseInfoList);
        confCommonParam.setTimezone(Timezone.enumOf(editConfParamEx.getTimeZone()));
        // Any app language whose lowercase form starts with zh gets the Chinese prompt, for
        // example zh_TW; every other language falls back to US English.
        if (LanguageUtil.getLanguage(Utils.getApp()).toLowerCase().startsWith("zh")) {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        } else {
            confCommonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }
        // Recording is enabled if either switch is on. For example, autoRecord true with recordOn
        // false still gives CONF_RECORD_RECORD, and the auto flag is then sent separately on the
        // next line.
        confCommonParam.setRecordMode(editConfParamEx.isAutoRecord() || editConfParamEx.isRecordOn()
                ? ConfRecordMode.CONF_RECORD_RECORD : ConfRecordMode.CONF_RECORD_DISABLE);
        confCommonParam.setIsAutoRecord(editConfParamEx.isAutoRecord());
        // The SDK field is the inverse of needConfPwd: a conference that needs a password does not
        // let guests join without one.
        confCommonParam.setIsGuestJoinConfWithoutPwd(!editConfParamEx.isNeedConfPwd());
        confCommonParam.setConfAllowJoinUser(
                ConfAllowJoinUserType.enumOf(editConfParamEx.getJoinConfRestrictionType().getCallTypeCode()));
        confCommonParam.setIsOpenWaitingRoom(editConfParamEx.isOpenWaitingRoom());
        // The VMR flag, id and id type are written only when the VMR id flag is set; otherwise
        // ConfCommonParam keeps its own values and vmrIdType is not sent.
        if (editConfParamEx.isVmrIdFlag()) {
            confCommonParam.setVmrFlag(true);
            confCommonParam.setVmrId(editConfParamEx.getVmrId());
            confCommonParam.setVmrIdType(editConfParamEx.getVmrIdType());
        }
        modifyConfParam.setConfCommonParam(confCommonParam);
        return modifyConfParam;
    }

    public com.huawei.hwmsdk.enums.VmrIdType getVmrIdType() {
        return vmrIdType;
    }

    public void setVmrIdType(com.huawei.hwmsdk.enums.VmrIdType vmrIdType) {
        this.vmrIdType = vmrIdType;
    }

    public boolean isOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    public void setOpenWaitingRoom(boolean openWaitingRoom) {
        isOpenWaitingRoom = openWaitingRoom;
    }
}
