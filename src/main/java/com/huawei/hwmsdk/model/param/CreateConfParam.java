/*
 * Holds the options for creating a conference in a mutable bean whose setters each return the same
 * instance, so a caller can chain them into one expression. Nothing is validated, so unset
 * booleans stay false and an unset subject or media type stays null.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfMediaType;

/**
 * Parameters of the SDK request "create conf param", handed to the native engine.
 */
public class CreateConfParam {
    private String subject;
    private ConfMediaType confMediaType;
    /**
     * The camera, microphone, password and recording flags all default to false, so a caller who
     * never sets them builds a request with every one of them off.
     */
    private boolean isCamOn;
    private boolean isMicOn;
    private boolean needPassword;
    private boolean isRecordOn;

    public CreateConfParam setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public CreateConfParam setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public CreateConfParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public CreateConfParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public boolean getIsMicOn() {
        return isMicOn;
    }

    public CreateConfParam setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
        return this;
    }

    public boolean getNeedPassword() {
        return needPassword;
    }

    public CreateConfParam setIsRecordOn(boolean isRecordOn) {
        this.isRecordOn = isRecordOn;
        return this;
    }

    public boolean getIsRecordOn() {
        return isRecordOn;
    }
}
