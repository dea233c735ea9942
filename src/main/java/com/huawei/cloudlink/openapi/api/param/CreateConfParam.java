/*
 * Holds the settings of a conference to create, filled by chained setters that each return this.
 * createConf copies the subject, media type and the camera, mic, password and recording flags into
 * the SDK's CreateConfParam. It reuses the subject, type, camera and mic to open the meeting
 * screen, and passes the attendee list for invitation after creation.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfPermissionType;

import java.util.List;

/**
 * A conference to create at once: subject, media, password, attendees, and who may join.
 */
public class CreateConfParam {
    /**
     * Sent to the SDK, then passed again when the meeting screen opens.
     */
    private String subject;

    /**
     * Only CONF_AUDIO gives an audio conference; any other value, or leaving it null, gives video.
     */
    private ConfType confType;

    private boolean needPassword;

    /**
     * Invited only after the SDK reports the conference created.
     */
    private List<AttendeeModel> attendeeMembers;

    /**
     * The boolean flags default to false, so camera, mic, password and recording stay off unless
     * set.
     */
    private boolean cameraOn;

    private boolean micOn;

    private boolean recordOn;

    private JoinConfPermissionType joinConfRestrictionType;

    public CreateConfParam setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public CreateConfParam setConfType(ConfType confType) {
        this.confType = confType;
        return this;
    }

    public ConfType getConfType() {
        return confType;
    }

    public CreateConfParam setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
        return this;
    }

    public boolean isNeedPassword() {
        return needPassword;
    }

    public CreateConfParam setAttendeeMembers(List<AttendeeModel> attendeeMembers) {
        this.attendeeMembers = attendeeMembers;
        return this;
    }

    public List<AttendeeModel> getAttendeeMembers() {
        return attendeeMembers;
    }

    public CreateConfParam setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
        return this;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public CreateConfParam setMicOn(boolean micOn) {
        this.micOn = micOn;
        return this;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public CreateConfParam setRecordOn(boolean recordOn) {
        this.recordOn = recordOn;
        return this;
    }

    public boolean isRecordOn() {
        return recordOn;
    }

    public CreateConfParam setJoinConfRestrictionType(JoinConfPermissionType joinConfRestrictionType) {
        this.joinConfRestrictionType = joinConfRestrictionType;
        return this;
    }

    public JoinConfPermissionType getJoinConfRestrictionType() {
        return joinConfRestrictionType;
    }
}
