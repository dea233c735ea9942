/*
 * Holds one enterprise's configuration as a mutable bean: a corporation name, permission and
 * feature flags, PSTN and sensitive-word strings, a config count and a list of CommonConfig
 * entries. It is the payload of IHwmPrivateLoginNotifyCallback.onCorpConfigInfoChanged. Each
 * setter stores its argument and returns this, so every field can be filled in one chained
 * expression. Any field that is never set keeps Java's default of false, 0 or null.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.model.result.CommonConfig;

import java.util.List;

public class CorpConfigParam {

    private boolean hasRecordPerm;

    private List<CommonConfig> commonConfigs;

    private boolean enableAiConfRecord;

    /**
     * Stored apart from commonConfigs, so setting either one leaves the other unchanged; a caller
     * that needs the two to agree must set both.
     */
    private int configNumber;

    private String corpName;

    private boolean supportVad;

    private boolean isSMSEnable;

    private boolean enableHighResolution;

    private boolean supportWaitingRoom;

    private String pstnNumber;

    private String sensitiveWord;

    private boolean enablePstn;

    public CorpConfigParam setHasRecordPerm(boolean hasRecordPerm) {
        this.hasRecordPerm = hasRecordPerm;
        return this;
    }

    public boolean getHasRecordPerm() {
        return hasRecordPerm;
    }

    public CorpConfigParam setEnablePstn(boolean enablePstn) {
        this.enablePstn = enablePstn;
        return this;
    }

    public boolean getEnablePstn() {
        return enablePstn;
    }

    public CorpConfigParam setEnableAiConfRecord(boolean enableAiConfRecord) {
        this.enableAiConfRecord = enableAiConfRecord;
        return this;
    }

    public boolean getEnableAiConfRecord() {
        return enableAiConfRecord;
    }

    /**
     * Null until set, and stored exactly as passed, with no trimming or validation.
     */
    public CorpConfigParam setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
        return this;
    }

    public String getSensitiveWord() {
        return sensitiveWord;
    }

    public CorpConfigParam setIsSMSEnable(boolean isSMSEnable) {
        this.isSMSEnable = isSMSEnable;
        return this;
    }

    public boolean getIsSMSEnable() {
        return isSMSEnable;
    }

    public CorpConfigParam setEnableHighResolution(boolean enableHighResolution) {
        this.enableHighResolution = enableHighResolution;
        return this;
    }

    public boolean getEnableHighResolution() {
        return enableHighResolution;
    }

    /**
     * Kept as a plain string beside the enablePstn flag, and neither setter checks or changes the
     * other.
     */
    public CorpConfigParam setPstnNumber(String pstnNumber) {
        this.pstnNumber = pstnNumber;
        return this;
    }

    public String getPstnNumber() {
        return pstnNumber;
    }

    public CorpConfigParam setSupportWaitingRoom(boolean supportWaitingRoom) {
        this.supportWaitingRoom = supportWaitingRoom;
        return this;
    }

    public boolean getSupportWaitingRoom() {
        return supportWaitingRoom;
    }

    public CorpConfigParam setSupportVad(boolean supportVad) {
        this.supportVad = supportVad;
        return this;
    }

    public boolean getSupportVad() {
        return supportVad;
    }

    public CorpConfigParam setConfigNumber(int configNumber) {
        this.configNumber = configNumber;
        return this;
    }

    public int getConfigNumber() {
        return configNumber;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getCommonConfigs; passing null makes the getter return null.
     */
    public CorpConfigParam setCommonConfigs(List<CommonConfig> commonConfigs) {
        this.commonConfigs = commonConfigs;
        return this;
    }

    public List<CommonConfig> getCommonConfigs() {
        return commonConfigs;
    }

    public CorpConfigParam setCorpName(String corpName) {
        this.corpName = corpName;
        return this;
    }

    public String getCorpName() {
        return corpName;
    }
}
