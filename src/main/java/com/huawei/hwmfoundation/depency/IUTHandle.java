/*
 * Declares the contract for reporting analytics events: an upload-switch setup call, a
 * start/finish counter pair, and one method per event kind that takes the event's fields as plain
 * arguments. Each implementation decides where the data goes, and the base class in this package
 * discards all of it. Callers depend only on these signatures, so adding a method here forces
 * every implementing class to add it too.
 */
package com.huawei.hwmfoundation.depency;

import com.huawei.hwmfoundation.hook.model.Api;

import org.json.JSONObject;

public interface IUTHandle {
     /**
      * Interface fields are implicitly public static final, so implementers and callers share this
      * key as IUTHandle.CHANNEL_ID; its value is the same text as its name.
      */
     String CHANNEL_ID = "CHANNEL_ID";

     /**
      * ut setting configs
      */
     void setUploadSwitch();

     /**
      * add, start
      */
     void addUTActionCounter(String eventName, String source, String... args);

     /**
      * finish
      *
      * @param args Extended parameters
      */
     void finishUTActionCounter(String eventIndex, String eventName, String source, String... args);

     /**
      * Takes no arguments, so an implementation has to read the current network state itself at
      * call time.
      */
     void networkChange();

     void addUTLauncher();

     void addUTUploadPrivacySign(boolean isAccept, String version, String languageType, String result);

     void addUTDataConfState(String confId, int type, int status, int errorCode);

     void addUTIdeaShareConfCtrlResult(String result, String keyword, int errorCode);

     /**
      * Twelve positional values whose local and download pairs share types, so swapped arguments
      * compile without error; keep the declared order.
      */
     void addUTUpgradeVerify(String result, String spendTime,String downloadUrl, long downLoadSize,
                             String localPackageName, String downLoadPackageName, String localVersion, String downloadVersion,
                             int localTargetSdkVersion, int downLoadTargetSdkVersion, int localMinSdkVersion, int downLoadMinSdkVersion);

     void addUTJoinDataConf(String result);

     /**
      * Two overloads: this one carries no message or version, and the next passes both as strings.
      */
     void addUTCrash();

     void addUTCrash(String errorMessage, String errorVersion);

     void addUTIdeaHubActivation(String result, String reason);

     void addUTSmartRoomsActivation(String result, String reason);

     void addUTSubmitReportResult (String result, String errorCode, String category);

     void addUTCommonBookConf(String errorCode, String errorMsg);

     void addUTCommonJoinConf(String confNo, int confType, String errorCode, String errorMsg);

     void addUTCancelConf (String confId, int confState);

     void addUTEditConfInfo(String confId, boolean subjectChange, boolean startTimeChange,
                                   boolean mediaConfTypeChange, boolean duringChange, boolean recordChange, boolean callInRestictionChange, boolean attendeeInviteChange);

      /**
       * Several of the following report an outcome as separate result, errorCode and errorMsg
       * strings instead of one object.
       */
      void addUTAutoLoginResult(String result);
      void addUTIMLogin(String result, String errorCode, String errorMsg);
      void addUTSendMsg(String groupId, String confId, String msgId, String length, String errorCode, String errorMsg, String result);
      void addUTQueryRtmMessageFailed(String result, String reason);
      void addUTQueryHistoryMsg(String groupId, String confId, String msgCount, String errorCode, String errorMsg, String result);
      void addUTInviteHardTerminal(String result, int errorCode, String errorMsg);
      void addUTRemoveAttendees(String displayName, String result);
      /**
       * Eight positional values, six of them ints; this interface does not fix their units or code
       * values.
       */
      void addUTNetworkDetect(int entrance, String conferenceId, String result, int currentLevel,
                              int averageDelay, int maxDelay, int minDelay, int discard);
      void addUTSsoVerificationResult(String result, String verificationMode, int errorCode);
      void addUTWeChatBindPhone(String result, int errorCode);
      /**
       * Carries a Throwable and a long log size next to the text fields, so an exception can be
       * recorded together with the feedback.
       */
      void addUTSubmitFeedback(int type, boolean uploadLog, String content, boolean hasPicture, String phone,
                                Throwable throwable, long logFileSize, String obsUrl);
      void addUTOpenMeetingFile(String result, String reason);
      void addUTSaveMeetingFile(String result, String reason);
      /**
       * Both API events take the Api model object, and only this variant adds an error code and
       * message.
       */
      void addUTBizApi(Api api, String errorCode, String errorMsg);
      void addUTOpenApi(Api api);

     /**
      * ut user click
      * @param attribution extra attribution
      */
     void addUTUiUserClick(String pageId, String action, JSONObject attribution);

     /**
      * ut page status
      * @param attribution extra attribution
      */
     void addUTUiPageStatus(String status, String pageId, String action, JSONObject attribution);

     void addUTDevicePerformanceLevel();

     void addUTConfShare(String confType, String confRole, String page, String shareType, String shareTo);

     void addUTMeetingSpaceWhiteboardList(int count, int totalCount);

     /**
      * Size and time arrive as strings, so any parsing or unit handling is left to the
      * implementation.
      */
     void addUTMeetingSpaceDownloadInfo(String name, String size, String time, String result);
}
