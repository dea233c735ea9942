/*
 * Holds the detailed view of one scheduled conference on top of the shared ConfBaseInfo fields,
 * adding attendees, recording and notification switches, VMR data, duration and conference type.
 * The static transform builds an instance from an SDK ConfDetail result, and transformToConfInfo
 * turns such an instance into the lighter ConfInfo, so the usual flow is ConfDetail to
 * ConfDetailModel to ConfInfo. Both converters return null on null input and write a log line
 * instead of throwing. Instances are plain mutable holders with no shared state between them.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.Collections;
import java.util.List;

/**
 * conference detail
 */
@OpenSdkClass(name = "IBizOpenApi")
public class ConfDetailModel extends ConfBaseInfo {
    /**
     * Log tag for HCLog, taken from the simple class name so the converters' log lines name this
     * class.
     */
    private static final String TAG = ConfDetailModel.class.getSimpleName();

    /**
     * attendee info
     */
    private List<AttendeeModel> attendeeModels;

    /**
     * the limitation of attendees who are allowed to join conference
     */
    private JoinConfPermissionType callInRestrictionType = JoinConfPermissionType.PERMIT_EVERYONE;

    /**
     * is record on or off
     */
    private boolean isRecordOn;

    /**
     * is auto record on or off
     */
    private boolean isAutoRecord;

    /**
     * is mail notification on or off
     */
    private boolean isMailOn;

    /**
     * is sms notification on or off
     */
    private boolean isSmsOn;

    /**
     * is email calendar notification on or off
     */
    private boolean isEmailCalenderOn;

    /**
     * is the guest no need password or not
     */
    private boolean isGuestFreePwd;

    /**
     * vmr id
     */
    private String vmrId;

    /**
     * vmr flag
     */
    private int vmrFlag;

    /**
     * Conference length in minutes, filled by transform from the detail's duration;
     * transformToConfInfo does not carry it over.
     */
    private int minutes;

    /**
     * Starts as NORMAL; transform switches it to WEBINAR only when the detail reports a webinar,
     * and transformToConfInfo copies it as is.
     */
    private ConfType confType = ConfType.NORMAL;

    public List<AttendeeModel> getAttendeeModels() {
        return attendeeModels;
    }

    public void setAttendeeModels(List<AttendeeModel> attendeeModels) {
        this.attendeeModels = attendeeModels;
    }

    /**
     * Tests the inherited media type as a bit mask and is true when bit 2 or bit 4 is set. Of the
     * values transform writes, 21 (binary 10101) has bit 4 set and gives true, while 17 (binary
     * 10001) has neither and gives false.
     */
    public boolean isVideo() {
        return ((getMediaType() & 2) != 0)
                || ((getMediaType() & 4) != 0);
    }

    public JoinConfPermissionType getCallInRestrictionType() {
        return callInRestrictionType;
    }

    public void setCallInRestrictionType(JoinConfPermissionType callInRestrictionType) {
        this.callInRestrictionType = callInRestrictionType;
    }

    public boolean isRecordOn() {
        return isRecordOn;
    }

    public void setRecordOn(boolean recordOn) {
        isRecordOn = recordOn;
    }

    public boolean isAutoRecord() {
        return isAutoRecord;
    }

    public void setAutoRecord(boolean autoRecord) {
        isAutoRecord = autoRecord;
    }

    public boolean getIsMailOn() {
        return isMailOn;
    }

    public void setIsMailOn(boolean mailOn) {
        isMailOn = mailOn;
    }

    public boolean getIsSmsOn() {
        return isSmsOn;
    }

    public void setIsSmsOn(boolean smsOn) {
        isSmsOn = smsOn;
    }

    public boolean getIsEmailCalenderOn() {
        return isEmailCalenderOn;
    }

    public void setIsEmailCalenderOn(boolean emailCalenderOn) {
        isEmailCalenderOn = emailCalenderOn;
    }

    public boolean getIsGuestFreePwd() {
        return isGuestFreePwd;
    }

    public void setIsGuestFreePwd(boolean guestFreePwd) {
        isGuestFreePwd = guestFreePwd;
    }

    public String getVmrId() {
        return vmrId;
    }

    public void setVmrId(String vmrId) {
        this.vmrId = vmrId;
    }

    public int getVmrFlag() {
        return vmrFlag;
    }

    public void setVmrFlag(int vmrFlag) {
        this.vmrFlag = vmrFlag;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getMinutes() {
        return this.minutes;
    }

    public ConfType getConfType() {
        return confType;
    }

    public void setConfType(ConfType confType) {
        this.confType = confType;
    }

    /**
     * transform the result to ConfDetailModel
     *
     * @param confDetail confDetail
     * @return ConfDetailModel
     */
    public static ConfDetailModel transform(ConfDetail confDetail) {
        // A null detail yields null rather than an exception, so callers must check the result.
        if (confDetail == null) {
            HCLog.i(TAG, " transform error confDetail is null ");
            return null;
        }

        ConfDetailModel confDetailModel = new ConfDetailModel();
        // Both the list wrapper and its inner attendee list may be null, and either case stores an
        // empty list. After transform, getAttendeeModels is therefore never null, which keeps
        // transformToConfInfo from rejecting the model. The empty list from Collections is
        // immutable, so code that adds attendees must first replace it.
        if (confDetail.getAttendeeList() != null && confDetail.getAttendeeList().getAttendees() != null) {
            confDetailModel.setAttendeeModels(AttendeeModel.transformFrom(confDetail.getAttendeeList().getAttendees()));
        } else {
            confDetailModel.setAttendeeModels(Collections.<AttendeeModel>emptyList());
        }
        confDetailModel.setChairmanPwd(confDetail.getHostPwd());
        String vmrConfId = confDetail.getVmrConfId();
        confDetailModel.setConfId(confDetail.getConfId());
        confDetailModel.setVmrConferenceId(vmrConfId);
        confDetailModel.setConfSubject(confDetail.getConfSubject());
        confDetailModel.setGuestPwd(confDetail.getGuestPwd());
        confDetailModel.setGuestJoinUri(confDetail.getGuestJoinUri());
        // Only the video media kind maps to 21; every other value maps to 17, the same pair
        // ConfInfo.getMediaType produces.
        confDetailModel.setMediaType(confDetail.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO
                ? 21 : 17);
        confDetailModel.setScheduserName(confDetail.getScheduserName());
        confDetailModel.setStartTime(confDetail.getStartTime());
        confDetailModel.setEndTime(confDetail.getEndTime());
        confDetailModel.setAccessNumber(confDetail.getAccessNumber());
        confDetailModel.setRecordOn(confDetail.getIsRecordOn());
        confDetailModel.setAutoRecord(confDetail.getIsAutoRecord());
        // The permission type is chosen by the int value of the SDK join-user enum, so the two
        // enums must keep matching values.
        confDetailModel
                .setCallInRestrictionType(JoinConfPermissionType.valueOf(confDetail.getConfAllowJoinUserType().getValue()));
        confDetailModel.setIsMailOn(confDetail.getIsMailOn());
        confDetailModel.setIsSmsOn(confDetail.getIsSmsOn());
        confDetailModel.setIsEmailCalenderOn(confDetail.getIsEmailCalenderOn());
        confDetailModel.setIsGuestFreePwd(confDetail.getIsGuestJoinConfWithoutPwd());
        confDetailModel.setVmrId(confDetail.getVmrId());
        // The boolean VMR marker is stored as an int flag: 1 for a VMR conference and 0 otherwise.
        confDetailModel.setVmrFlag(confDetail.getIsVmr() ? 1 : 0);
        confDetailModel.setMinutes(confDetail.getDurationMinutes());
        // Like ConfInfo.newInstance(ConfDetail), the server type falls back to AV_TYPE_MCU
        // when it is null.
        confDetailModel.setMediaServerType(MediaServerType.valueOfOrMcu(confDetail.getConfServerType()));
        confDetailModel.setConfType(confDetail.getIsWebinar() ? ConfType.WEBINAR : ConfType.NORMAL);
        // The caller's own role is mapped through the int value of the SDK role enum, like the
        // join restriction above.
        confDetailModel.setConfRole(ConfRole.valueOf(confDetail.getSelfConfRole().getValue()));
        confDetailModel.setAudiencePwd(confDetail.getAudiencePwd());
        confDetailModel.setAudienceJoinUri(confDetail.getAudienceJoinUri());
        return confDetailModel;
    }

    /**
     * transform confDetailModel to confInfo
     *
     * @param conDetailModel confDetailModel
     * @return ConfInfo
     */
    public static ConfInfo transformToConfInfo(ConfDetailModel conDetailModel) {
        // Requires a non-null attendee list, which transform always sets; a model given
        // setAttendeeModels(null) yields null here.
        if (conDetailModel == null || conDetailModel.attendeeModels == null) {
            HCLog.i(TAG, " transform error ckGetConfInfoResult is null ");
            return null;
        }

        // Only fields ConfInfo has are copied. Attendees, recording and notification switches, VMR
        // id and flag, minutes, role and join restriction stay behind, and confOrgId keeps its
        // empty default.
        ConfInfo confInfo = new ConfInfo();
        confInfo.setConfChairPwd(conDetailModel.getChairmanPwd());
        String vmrConfId = conDetailModel.getVmrConferenceId();
        confInfo.setConfId(conDetailModel.getConfId());
        confInfo.setVmrConferenceId(vmrConfId);
        confInfo.setConfSubject(conDetailModel.getConfSubject());
        confInfo.setConfPwd(conDetailModel.getGuestPwd());
        confInfo.setConfGuestUri(conDetailModel.getGuestJoinUri());
        confInfo.setMediaType(conDetailModel.getMediaType());
        confInfo.setConfScheduserName(conDetailModel.getScheduserName());
        // Start and end times go through BaseDateUtil with the same yyyy-MM-dd HH:mm pattern that
        // ConfInfo.newInstance(ConfDetail) uses, so both paths give strings in one format.
        confInfo.setConfStartTime(BaseDateUtil.timeStamp2GMTDate(conDetailModel.getStartTime(),
                "yyyy-MM-dd HH:mm"));
        confInfo.setConfEndTime(BaseDateUtil.timeStamp2GMTDate(conDetailModel.getEndTime(),
                "yyyy-MM-dd HH:mm"));
        confInfo.setConfAccessNum(conDetailModel.getAccessNumber());
        confInfo.setConfType(conDetailModel.getConfType());
        confInfo.setAudienceJoinPwd(conDetailModel.getAudiencePwd());
        confInfo.setAudienceJoinUri(conDetailModel.getAudienceJoinUri());
        // Copies whatever server type the model holds; for a model built by transform this is the
        // valueOfOrMcu result.
        confInfo.setMediaServerType(conDetailModel.getMediaServerType());
        return confInfo;
    }
}
