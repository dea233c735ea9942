package com.huawei.hwmfoundation.depency;

import com.huawei.hwmfoundation.hook.model.Api;

import org.json.JSONObject;

/**
 * No-op implementation of every IUTHandle method, so callers can hold a non-null handle when no
 * reporting backend is wired in. Subclasses override only the events they report; anything not
 * overridden is silently dropped.
 */
public class BaseUTHandle implements IUTHandle {

    @Override
    public void setUploadSwitch() {

    }

    @Override
    public void addUTActionCounter(String group, String name, String... args) {

    }

    @Override
    public void finishUTActionCounter(String group, String name, String status, String... args) {

    }

    @Override
    public void networkChange() {

    }

    @Override
    public void addUTLauncher() {

    }

    @Override
    public void addUTUploadPrivacySign(boolean accept, String operation, String authType, String reserved) {

    }

    @Override
    public void addUTDataConfState(String confId, int clientType, int dataType, int callResult) {

    }

    @Override
    public void addUTIdeaShareConfCtrlResult(String confId, String destDeviceId, int result) {

    }

    @Override
    public void addUTUpgradeVerify(String mode, String appVer, String country, long timeStamp,
                                   String os, String osVer, String space, String exception, int result, int httpCode, int errCode,
                                   int retCode) {

    }

    @Override
    public void addUTJoinDataConf(String confId) {

    }

    @Override
    public void addUTCrash() {
    }

    @Override
    public void addUTCrash(String mode, String stack) {
    }

    @Override
    public void addUTIdeaHubActivation(String type, String version) {
    }

    @Override
    public void addUTSmartRoomsActivation(String type, String version) {
    }

    @Override
    public void addUTSubmitReportResult(String operator, String account, String pageUri) {

    }

    @Override
    public void addUTCommonBookConf(String bookID, String mode) {
    }

    /**
     * The int parameter sits in second position as in the interface, so the values line up by
     * position even though the names differ.
     */
    @Override
    public void addUTCommonJoinConf(String confID, int name, String bookID, String mode) {
    }

    @Override
    public void addUTCancelConf(String confID, int name) {
    }

    @Override
    public void addUTEditConfInfo(String confID, boolean isNameChange, boolean isDataChange,
                                  boolean isTimeChange, boolean isMuteChange, boolean isPasswordChange, boolean isTerminalChange, boolean isRecordChange) {
    }

    @Override
    public void addUTAutoLoginResult(String ip) {
    }

    @Override
    public void addUTIMLogin(String operator, String uri, String attrs) {
    }

    @Override
    public void addUTSendMsg(String errorCode, String requestId, String conversationType, String msgType,
                             String exceptionInfo, String durations, String statecode) {
    }

    @Override
    public void addUTQueryRtmMessageFailed(String operator, String uri) {
    }

    @Override
    public void addUTQueryHistoryMsg(String errorCode, String conversationType, String msgType,
                                     String exceptionInfo, String durations, String statecode) {
    }

    @Override
    public void addUTInviteHardTerminal(String confId, int hardType, String inviteType) {
    }

    @Override
    public void addUTRemoveAttendees(String confId, String ids) {
    }

    @Override
    public void addUTNetworkDetect(int checkType, String netType, String detectIP, int response, int lost,
                                   int min, int max, int average) {
    }

    @Override
    public void addUTSsoVerificationResult(String url, String isSuccess, int errCode) {
    }

    @Override
    public void addUTWeChatBindPhone(String isSuccess, int errCode) {
    }

    /**
     * Accepts a Throwable and a long alongside strings; nothing is read here, so null in any slot
     * is harmless for this base class.
     */
    @Override
    public void addUTSubmitFeedback(int interfaceName, boolean isSettingLogLevel, String logLevel,
                                    boolean isAllLog, String logTime, Throwable throwableTip, long messageCode, String message) {
    }

    @Override
    public void addUTOpenMeetingFile(String confId, String method) {
    }

    @Override
    public void addUTSaveMeetingFile(String type, String id) {

    }

    @Override
    public void addUTBizApi(Api api, String serBuss,
                            String serName) {
    }

    @Override
    public void addUTOpenApi(Api bizApi) {

    }

    /**
     * The JSONObject is not touched, so a caller may reuse or modify it after the call without
     * affecting this class.
     */
    @Override
    public void addUTUiUserClick(String id, String resName, JSONObject attribution) {
    }

    @Override
    public void addUTUiPageStatus(String id, String className, String resName, JSONObject attribution) {
    }

    @Override
    public void addUTDevicePerformanceLevel() {

    }

    @Override
    public void addUTConfShare(String id, String confId, String userId, String recordId, String docId) {

    }

    @Override
    public void addUTMeetingSpaceWhiteboardList(int from, int callResult) {

    }

    @Override
    public void addUTMeetingSpaceDownloadInfo(String callResult, String ssoError, String httpCode, String retCode) {

    }
}
