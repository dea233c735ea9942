/*
 * Gives a do-nothing implementation of the analytics reporting interface: every method accepts its
 * arguments and returns without reading them, storing anything or throwing. A subclass can extend
 * it and override only the events it wants to record, and the rest stay silent. An instance can
 * also be passed wherever a handle is required but nothing should be reported. Because no state is
 * kept, calls may come in any order and any number of times, and null or empty arguments have no
 * effect.
 */
package com.huawei.hwmfoundation.depency;

import com.huawei.hwmfoundation.hook.model.Api;

import org.json.JSONObject;

/**
 * Keeps no fields, so no state carries over between calls, and overriding one method does not
 * change what any other event does.
 */
public class BaseUTHandle implements IUTHandle {

    @Override
    public void setUploadSwitch() {

    }

    /**
     * The varargs array is ignored; a call with no extra arguments passes an empty array, and that
     * is ignored too.
     */
    @Override
    public void addUTActionCounter(String eventName, String source, String... args) {

    }

    /**
     * No link to an earlier addUTActionCounter call is checked here, so an unknown or null
     * eventIndex is accepted like any other.
     */
    @Override
    public void finishUTActionCounter(String eventIndex, String eventName, String source, String... args) {

    }

    @Override
    public void networkChange() {

    }

    @Override
    public void addUTLauncher() {

    }

    @Override
    public void addUTUploadPrivacySign(boolean isAccept, String version, String languageType, String result) {

    }

    @Override
    public void addUTDataConfState(String confId, int type, int status, int errorCode) {

    }

    @Override
    public void addUTIdeaShareConfCtrlResult(String result, String keyword, int errorCode) {

    }

    /**
     * All twelve upgrade values are dropped; an override must keep the interface's order, since
     * the four trailing int values have the same type and swapped ones still compile.
     */
    @Override
    public void addUTUpgradeVerify(String result, String spendTime, String downloadUrl, long downLoadSize,
                                   String localPackageName, String downLoadPackageName, String localVersion, String downloadVersion, int localTargetSdkVersion, int downLoadTargetSdkVersion, int localMinSdkVersion,
                                   int downLoadMinSdkVersion) {

    }

    @Override
    public void addUTJoinDataConf(String result) {

    }

    /**
     * Both crash overloads are empty and neither calls the other, so a subclass that records
     * crashes must override each one.
     */
    @Override
    public void addUTCrash() {
    }

    @Override
    public void addUTCrash(String errorMessage, String errorVersion) {
    }

    @Override
    public void addUTIdeaHubActivation(String result, String reason) {
    }

    @Override
    public void addUTSmartRoomsActivation(String result, String reason) {
    }

    @Override
    public void addUTSubmitReportResult(String result, String errorCode, String category) {

    }

    @Override
    public void addUTCommonBookConf(String errorCode, String errorMsg) {
    }

    @Override
    public void addUTCommonJoinConf(String confNo, int confType, String errorCode, String errorMsg) {
    }

    @Override
    public void addUTCancelConf(String confId, int confState) {
    }

    @Override
    public void addUTEditConfInfo(String confId, boolean subjectChange, boolean startTimeChange,
                                  boolean mediaConfTypeChange, boolean duringChange, boolean recordChange, boolean callInRestictionChange, boolean attendeeInviteChange) {
    }

    @Override
    public void addUTAutoLoginResult(String result) {
    }

    @Override
    public void addUTIMLogin(String result, String errorCode, String errorMsg) {
    }

    @Override
    public void addUTSendMsg(String groupId, String confId, String msgId, String length,
                             String errorCode, String errorMsg, String result) {
    }

    @Override
    public void addUTQueryRtmMessageFailed(String result, String reason) {
    }

    @Override
    public void addUTQueryHistoryMsg(String groupId, String confId, String msgCount,
                                     String errorCode, String errorMsg, String result) {
    }

    @Override
    public void addUTInviteHardTerminal(String result, int errorCode, String errorMsg) {
    }

    @Override
    public void addUTRemoveAttendees(String displayName, String result) {
    }

    @Override
    public void addUTNetworkDetect(int entrance, String conferenceId, String result, int currentLevel, int averageDelay,
                                   int maxDelay, int minDelay, int discard) {
    }

    @Override
    public void addUTSsoVerificationResult(String result, String verificationMode, int errorCode) {
    }

    @Override
    public void addUTWeChatBindPhone(String result, int errorCode) {
    }

    /**
     * The Throwable and log size are neither logged nor rethrown, so an exception passed here is
     * lost unless a subclass records it.
     */
    @Override
    public void addUTSubmitFeedback(int type, boolean uploadLog, String content,
                                    boolean hasPicture, String phone, Throwable throwable, long logFileSize, String obsUrl) {
    }

    @Override
    public void addUTOpenMeetingFile(String result, String reason) {
    }

    @Override
    public void addUTSaveMeetingFile(String result, String reason) {

    }

    @Override
    public void addUTBizApi(Api api, String errorCode,
                            String errorMsg) {
    }

    @Override
    public void addUTOpenApi(Api api) {

    }

    /**
     * The JSONObject is neither read nor changed, so the caller can reuse it after the call.
     */
    @Override
    public void addUTUiUserClick(String pageId, String action, JSONObject attribution) {
    }

    @Override
    public void addUTUiPageStatus(String status, String pageId, String action, JSONObject attribution) {
    }

    @Override
    public void addUTDevicePerformanceLevel() {

    }

    @Override
    public void addUTConfShare(String confType, String confRole, String page, String shareType, String shareTo) {

    }

    @Override
    public void addUTMeetingSpaceWhiteboardList(int count, int totalCount) {

    }

    /**
     * Any method added to the interface also needs a body here, because a concrete class must
     * implement every abstract method to compile.
     */
    @Override
    public void addUTMeetingSpaceDownloadInfo(String name, String size, String time, String result) {

    }
}
