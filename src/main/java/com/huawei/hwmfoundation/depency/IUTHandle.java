package com.huawei.hwmfoundation.depency;

import com.huawei.hwmfoundation.hook.model.Api;

import org.json.JSONObject;

public interface IUTHandle {
     /**
      * Shared key constant available to every implementer through the interface.
      */
     String CHANNEL_ID = "CHANNEL_ID";

     /**
      * ut setting configs
      */
     void setUploadSwitch();

     /**
      * add, start
      */
     void addUTActionCounter(String group, String name, String... args);

     /**
      * finish
      *
      * @param extendParams Extended parameters
      */
     void finishUTActionCounter(String group, String name, String status, String... extendParams);

     void networkChange();

     void addUTLauncher();

     void addUTUploadPrivacySign(boolean isNeedUpdate, String isAgree, String from, String reservedExt);

     void addUTDataConfState(String confId, int ecsDataConfState, int cmsDataConfSate, int cmsDataConfErrCode);

     void addUTIdeaShareConfCtrlResult(String serverAddress, String serverVersion, int ecsErrCode);

     /**
      * Twelve positional parameters of mixed types; implementations bind by position, so
      * reordering arguments at a call site still compiles when types match but reports wrong
      * fields.
      */
     void addUTUpgradeVerify(String serverAddress, String memoryTotalStorage,String memoryAvailableStorage, long memorySDTotalStorage,
                             String memorySDAvailableStorage, String memoryLauncherableStorage, String memoryUsedStorage, String memoryUnusedStorage,
                             int memoryData, int responseCode, int code, int serverStatus);

     void addUTJoinDataConf(String confId);

     /**
      * Two overloads exist; the no-argument one carries no error detail.
      */
     void addUTCrash();

     void addUTCrash(String errName, String errMsg);

     void addUTIdeaHubActivation(String result, String version);

     void addUTSmartRoomsActivation(String result, String version);

     void addUTSubmitReportResult (String category, String type, String reason);

     void addUTCommonBookConf(String cspId, String appId);

     void addUTCommonJoinConf(String deviceId, int joinType, String cspId, String appId);

     void addUTCancelConf (String errorCode, int action);

     void addUTEditConfInfo(String confId, boolean isNameChange, boolean isDataChange,
                                   boolean isTimeChange, boolean isMuteChange, boolean isPasswordChange, boolean isTerminalChange, boolean isRecordChange);

      void addUTAutoLoginResult(String ret);
      void addUTIMLogin(String isOnline, String unreadCount, String sessionCount);
      void addUTSendMsg(String receiver, String success, String serverType, String recvCount, String msgType, String costTime, String msgSize);
      void addUTQueryRtmMessageFailed(String functionType, String callResult);
      void addUTQueryHistoryMsg(String receiver, String success, String serverType, String recvCount, String msgType, String costTime);
      void addUTInviteHardTerminal(String conferenceNumber, int hardTerminalType, String option);
      void addUTRemoveAttendees(String attendeeType, String reservedOne);
      /**
       * Eight positional values, seven of them int; swapping any two int arguments still compiles.
       */
      void addUTNetworkDetect(int noiseChecked, String connectValue, String preferredNetworkValue, int downloadNoise,
                              int downloadPackageLoss, int downloadMax, int downloadMin, int downloadAvg);
      void addUTSsoVerificationResult(String configFromCms, String energyCannon, int code);
      void addUTWeChatBindPhone(String wechatIsBound, int errorCode);
      void addUTSubmitFeedback(int operationMode, boolean isReport, String ecsConfErr, boolean selectAll, String additional,
                                Throwable errorMsg, long startTime, String format);
      void addUTOpenMeetingFile(String action, String confId);
      void addUTSaveMeetingFile(String action, String confId);
      void addUTBizApi(Api api, String serBuss, String serName);
      void addUTOpenApi(Api bizApi);

     /**
      * ut user click
      * @param attribution extra attribution
      */
     void addUTUiUserClick(String event, String value, JSONObject attribution);

     /**
      * ut page status
      * @param attribution extra attribution
      */
     void addUTUiPageStatus(String event, String value, String className, JSONObject attribution);

     void addUTDevicePerformanceLevel();

     void addUTConfShare(String shareModel, String confId, String attendeeId, String resolution, String shareIDFn);

     void addUTMeetingSpaceWhiteboardList(int count, int callRet);

     void addUTMeetingSpaceDownloadInfo(String failed, String hmacwrongerrcount, String httperrcount, String langerrcount);
}
