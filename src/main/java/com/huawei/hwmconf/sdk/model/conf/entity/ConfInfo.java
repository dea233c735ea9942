/*
 * Represents a conference in short form: identifiers, passwords, join URIs, times as formatted
 * text, organizer, media type bits, conference type and media server type. Three static
 * newInstance overloads build it. One copies another ConfInfo field by field, and two fill it from
 * the SDK results MeetingInfo and ConfDetail, with the same video-to-21-or-17 mapping and the same
 * valueOfOrMcu server type. Times are kept as yyyy-MM-dd HH:mm strings, so the numeric SDK
 * timestamps are formatted once, when the object is built.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * conference info
 */
@OpenSdkClass(name = "ConfInfo")
public class ConfInfo {
    /**
     * conference title
     */
    private String confSubject;

    /**
     * conference id
     */
    private String confId;

    /**
     * vmr id
     */
    private String vmrConferenceId;

    /**
     * conference password
     */
    private String confPwd;

    /**
     * conference host password
     */
    private String confChairPwd;

    /**
     * conference access number
     */
    private String confAccessNum;

    /**
     * guest join uri
     */
    private String confGuestUri;

    /**
     * conference start time
     */
    private String confStartTime;

    /**
     * conference end time
     */
    private String confEndTime;

    /**
     * conference organizer name
     */
    private String confScheduserName;

    /**
     * the organizer organization id
     */
    private String confOrgId = "";

    /**
     * Media type bit mask read by isVideo; the SDK-based factories set 21 for video and 17
     * otherwise through getMediaType.
     */
    private int mediaType;

    /**
     * Join URI and password for the audience role, copied straight from the SDK results; they have
     * no default and stay null unless set.
     */
    private String audienceJoinUri;

    private String audienceJoinPwd;

    private ConfType confType = ConfType.NORMAL;

    /**
     * Stays AV_TYPE_UNDEFINED for an instance from the no-argument constructor or from
     * newInstance(MeetingInfo) with null; the SDK-based factories otherwise set it through
     * valueOfOrMcu.
     */
    private MediaServerType mediaServerType = MediaServerType.AV_TYPE_UNDEFINED;

    /**
     * Leaves every field at its declared default: null text fields, an empty confOrgId, media type
     * 0, NORMAL and AV_TYPE_UNDEFINED.
     */
    public ConfInfo() {
    }

    /**
     * new confInfo instance by ConfInfo
     *
     * @param confInfo conf info
     * @return ConfInfo
     */
    public static ConfInfo newInstance(ConfInfo confInfo) {
        // Copies all sixteen fields one by one, so any field added to the class must also be added
        // here or copies will drop it. Every field is a String, an int or an enum, so the copy
        // shares no mutable state with the source.
        ConfInfo copyInstance = new ConfInfo();
        copyInstance.confSubject = confInfo.confSubject;
        copyInstance.confId = confInfo.confId;
        copyInstance.vmrConferenceId = confInfo.vmrConferenceId;
        copyInstance.confPwd = confInfo.confPwd;
        copyInstance.confAccessNum = confInfo.confAccessNum;
        copyInstance.confChairPwd = confInfo.confChairPwd;
        copyInstance.confGuestUri = confInfo.confGuestUri;
        copyInstance.confStartTime = confInfo.confStartTime;
        copyInstance.confEndTime = confInfo.confEndTime;
        copyInstance.confScheduserName = confInfo.confScheduserName;
        copyInstance.confOrgId = confInfo.confOrgId;
        copyInstance.mediaType = confInfo.mediaType;
        copyInstance.audienceJoinUri = confInfo.audienceJoinUri;
        copyInstance.audienceJoinPwd = confInfo.audienceJoinPwd;
        copyInstance.confType = confInfo.confType;
        copyInstance.mediaServerType = confInfo.mediaServerType;
        return copyInstance;
    }

    /**
     * create ConfInfo
     * @param conferenceInfo conferenceInfo
     * @return ConfInfo
     */
    public static ConfInfo newInstance(MeetingInfo conferenceInfo) {
        ConfInfo confInfo = new ConfInfo();
        // A null MeetingInfo does not throw; the result is an instance that keeps every default,
        // not null.
        if (conferenceInfo != null) {
            confInfo.confSubject = conferenceInfo.getConfSubject();
            confInfo.confId = conferenceInfo.getConfId();
            confInfo.vmrConferenceId = conferenceInfo.getVmrConfId();
            confInfo.confPwd = conferenceInfo.getGuestPwd();
            confInfo.confAccessNum = conferenceInfo.getAccessNumber();
            confInfo.confChairPwd = conferenceInfo.getHostPwd();
            confInfo.confGuestUri = conferenceInfo.getGuestJoinUri();
            // A new formatter is made on each call instead of a shared one, because
            // SimpleDateFormat is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // Formatting in GMT+00:00 makes the text independent of the device time zone.
            format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            // The SDK time is in seconds and is scaled to milliseconds with a long multiplier. For
            // example, a start time of 90 becomes 90000 ms and formats as 1970-01-01 00:01.
            confInfo.confStartTime = format.format(new Date(conferenceInfo.getStartTime() * 1000L));
            confInfo.confEndTime = format.format(new Date(conferenceInfo.getEndTime() * 1000L));
            confInfo.confScheduserName = conferenceInfo.getScheduserName();
            // Only this factory sets the organization id; the ConfDetail factory and
            // ConfDetailModel.transformToConfInfo leave it as the empty string.
            confInfo.confOrgId = conferenceInfo.getOrgId();
            // Passes only whether the meeting is video, so any non-video media kind becomes 17.
            confInfo.mediaType = getMediaType(conferenceInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
            confInfo.audienceJoinUri = conferenceInfo.getAudienceJoinUri();
            confInfo.audienceJoinPwd = conferenceInfo.getAudiencePwd();
            confInfo.confType = conferenceInfo.getIsWebinar() ? ConfType.WEBINAR : ConfType.NORMAL;
            confInfo.mediaServerType = MediaServerType.valueOfOrMcu(conferenceInfo.getConfServerType());
        }
        return confInfo;
    }

    /**
     * new confInfo instance by ConfDetail
     * @param confDetail confDetail
     * @return ConfInfo
     */
    public static ConfInfo newInstance(ConfDetail confDetail) {
        // Expects a non-null detail. confOrgId is not filled here and keeps its empty default.
        ConfInfo copyInstance = new ConfInfo();
        copyInstance.confSubject = confDetail.getConfSubject();
        copyInstance.confId = confDetail.getConfId();
        copyInstance.vmrConferenceId = confDetail.getVmrConfId();
        copyInstance.confPwd = confDetail.getGuestPwd();
        copyInstance.confAccessNum = confDetail.getAccessNumber();
        copyInstance.confChairPwd = confDetail.getHostPwd();
        copyInstance.confGuestUri = confDetail.getGuestJoinUri();
        // Times go through BaseDateUtil with the same pattern the MeetingInfo path applies by
        // hand, so confStartTime and confEndTime have one format for both sources.
        copyInstance.confStartTime = BaseDateUtil.timeStamp2GMTDate(confDetail.getStartTime(),
                "yyyy-MM-dd HH:mm");
        copyInstance.confEndTime = BaseDateUtil.timeStamp2GMTDate(confDetail.getEndTime(),
                "yyyy-MM-dd HH:mm");
        copyInstance.confScheduserName = confDetail.getScheduserName();
        copyInstance.mediaType = getMediaType(confDetail.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
        copyInstance.audienceJoinUri = confDetail.getAudienceJoinUri();
        copyInstance.audienceJoinPwd = confDetail.getAudiencePwd();
        copyInstance.confType = confDetail.getIsWebinar() ? ConfType.WEBINAR : ConfType.NORMAL;
        copyInstance.mediaServerType = MediaServerType.valueOfOrMcu(confDetail.getConfServerType());
        return copyInstance;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public void setConfPwd(String confPwd) {
        this.confPwd = confPwd;
    }

    public String getConfChairPwd() {
        return confChairPwd;
    }

    public void setConfChairPwd(String confChairPwd) {
        this.confChairPwd = confChairPwd;
    }

    public String getConfGuestUri() {
        return confGuestUri;
    }

    public void setConfGuestUri(String confGuestUri) {
        this.confGuestUri = confGuestUri;
    }

    public String getConfStartTime() {
        return confStartTime;
    }

    public void setConfStartTime(String confStartTime) {
        this.confStartTime = confStartTime;
    }

    public String getConfEndTime() {
        return confEndTime;
    }

    public void setConfEndTime(String confEndTime) {
        this.confEndTime = confEndTime;
    }

    public String getConfScheduserName() {
        return confScheduserName;
    }

    public void setConfScheduserName(String confScheduserName) {
        this.confScheduserName = confScheduserName;
    }

    public String getVmrConferenceId() {
        return vmrConferenceId;
    }

    public void setVmrConferenceId(String vmrConferenceId) {
        this.vmrConferenceId = vmrConferenceId;
    }

    public String getConfAccessNum() {
        return confAccessNum;
    }

    public void setConfAccessNum(String confAccessNum) {
        this.confAccessNum = confAccessNum;
    }

    public String getConfOrgId() {
        return confOrgId;
    }

    public void setConfOrgId(String confOrgId) {
        this.confOrgId = confOrgId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * whether has video conference
     *
     * @return is video conf
     */
    public boolean isVideo() {
        // True when bit 2 or bit 4 is set. 21 (binary 10101) sets bit 4 and counts as video, 17
        // (binary 10001) sets neither, and the default 0 is never video.
        return ((this.mediaType & 2) != 0)
                || ((this.mediaType & 4) != 0);
    }

    public String getAudienceJoinUri() {
        return audienceJoinUri;
    }

    public void setAudienceJoinUri(String audienceJoinUri) {
        this.audienceJoinUri = audienceJoinUri;
    }

    public String getAudienceJoinPwd() {
        return audienceJoinPwd;
    }

    public void setAudienceJoinPwd(String audienceJoinPwd) {
        this.audienceJoinPwd = audienceJoinPwd;
    }

    public ConfType getConfType() {
        return confType;
    }

    public void setConfType(ConfType confType) {
        this.confType = confType;
    }

    public MediaServerType getMediaServerType() {
        return mediaServerType;
    }

    public void setMediaServerType(MediaServerType mediaServerType) {
        this.mediaServerType = mediaServerType;
    }

    /**
     * calc mediaType by conf type
     *
     * @param isVideoConf conf type
     * @return mediaType
     */
    private static int getMediaType(boolean isVideoConf) {
        // The only source of the two media type values for the factories here;
        // ConfDetailModel.transform writes the same pair inline, so a change must be made in both
        // places.
        return isVideoConf ? 21 : 17;
    }
}
