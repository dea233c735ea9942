/*
 * Turns app events into user-tracking records and hands them to the private native SDK's utils
 * API. Most reporting methods build a UtilSpecialParam with an event id from UTConstants and an
 * event label in arg1, and often an action in arg2 or arg3. They pack the event's details into a
 * JSON string set as args, then call either addUserTrack or finishEvent with an index key. Device,
 * network and app-wide public parameters are gathered by collectPublicParams, which networkChange
 * triggers, and pushed with configPublicParam. tenantId, appName and channelId are static and
 * shared by every instance, so setters only affect what the next collectPublicParams call sends.
 */
package com.huawei.cloudlink.listener;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.huawei.cloudlink.openapi.model.OpenApiType;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.constant.UTConstants;
import com.huawei.hwmfoundation.depency.IUTHandle;
import com.huawei.hwmfoundation.hook.model.Api;
import com.huawei.hwmfoundation.utils.DevicePerformanceLevelUtil;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.MetaData;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.UrlInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTrackReporter implements IUTHandle {
    /**
     * Log tag passed to every HCLog call in this class.
     */
    private static final String TAG = "o";

    /**
     * Sent as the app id in the public params. It is static, so setAppName on any instance changes
     * it for all of them.
     */
    private static String appName = "HUAWEI CLOUD Meeting";

    /**
     * Stays empty until setTenantId gets a non-empty value; while it is empty, collectPublicParams
     * leaves the tenant unset and only logs that fact.
     */
    private static String tenantId = "";

    /**
     * Resolved by getChannelId each time a reporter is constructed. Because the field is static, a
     * later constructor overwrites the value for every instance.
     */
    private static String channelId = "";

    /**
     * Source of the Android ID, display metrics, language and network info read in
     * collectPublicParams and logPublicParams.
     */
    private Application application;

    /**
     * Becomes true on the first logPublicParams call, so the full parameter dump is written once
     * per instance; later calls log only a short line.
     */
    private boolean publicParamLogged;

    /**
     * Set once by getInstance under the class lock; volatile so other threads see the fully built
     * reporter.
     */
    private static volatile UserTrackReporter instance;

    /**
     * constructor
     *
     * @param application Application
     */
    public UserTrackReporter(Application application) {
        this.application = application;
        new ArrayList<>();
        // getChannelId reads, and in most cases writes, shared preferences, so constructing a
        // reporter has that side effect.
        channelId = getChannelId(application);
    }

    /**
     * Cuts the page name at the first "Activity", or, when that is absent, at the first
     * "Fragment". For example, "MainActivity" gives "Main" and "ConfFragmentHost" gives "Conf". A
     * name with neither word comes back unchanged, and a null pageId throws NullPointerException
     * on contains.
     */
    private String trimPageName(String pageId) {
        if (pageId.contains("Activity")) {
            pageId = pageId.substring(0, pageId.indexOf("Activity"));
        } else {
            if (pageId.contains("Fragment")) {
                pageId = pageId.substring(0, pageId.indexOf("Fragment"));
            }
        }

        return pageId;
    }

    @Override
    public void addUTActionCounter(String eventName, String source, String... args) {
        UtilSpecialParam param = buildActionCounterParam(eventName, source, args);
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTAutoLoginResult(
            String result) {
        HCLog.i(TAG, "addUTAutoLoginResult");
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_auto_login");
        try {
            JSONObject obj = new JSONObject();
            obj.put("result", result);
            // setArgs sits inside the try, so if building the JSON fails the event is still
            // finished, with no args.
            param.setArgs(obj.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTAutoLoginResult] failed: " + e.toString());
        }
        // Finished under a fixed auto-login index key rather than recorded with addUserTrack.
        PrivateNativeSDK.getPrivateUtilsApi().finishEvent("ut_index_auto_login", param);
    }

    @Override
    public void addUTBizApi(Api api, String errorCode, String errorMsg) {
        String eventName = api.getApiName();
        // The action name is everything after the first underscore: "Biz_login" gives "login".
        // With no underscore, indexOf is -1, so the whole name is used. If the underscore is the
        // last character, or the name is empty, the result is "".
        String actionName = (eventName.indexOf("_") + 1) < eventName.length() ? eventName.substring(
                eventName.indexOf("_") + 1) : "";
        // Open-API names go to addUTOpenApiResult so they carry the OPEN_API event id instead of
        // BIZ_API; nothing below runs for them.
        if (eventName.startsWith("CloudLinkOpenApi") || api.getApiName().startsWith("BizOpenApi")) {
            addUTOpenApiResult(api, errorCode, errorMsg);
            return;
        }
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        // login and logout map to fixed common labels; any other action name, including an empty
        // one, is passed through as arg2.
        if (actionName.equals("login")) {
            param.setArg2("ut_event_common_login");
        } else if (actionName.equals("logout")) {
            param.setArg2("ut_event_common_logout");
        } else {
            param.setArg2(actionName);
        }

        JSONObject json = new JSONObject();
        try {
            // The literal "success" becomes "0" and other codes pass through unchanged. A null
            // errorCode throws NullPointerException here, and the JSONException handler does not
            // catch it.
            json.put("errorCode", errorCode.equals("success") ? "0" : errorCode);
            json.put("errorMsg", errorMsg);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTBizApi] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        // The full API name, not the trimmed action, is the index passed to finishEvent.
        PrivateNativeSDK.getPrivateUtilsApi().finishEvent(eventName, param);
    }

    @Override
    public void addUTCancelConf(String confId, int confState) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_common_cancel_conf");
        try {
            JSONObject obj = new JSONObject();
            // confState is stored as a JSON number; a JSON failure leaves args unset while the
            // record is still sent.
            obj.put("confId", confId).put("confState", confState);
            param.setArgs(obj.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTCancelConf] failed: " + e.toString());
        }
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTCommonBookConf(String errorCode, String errorMsg) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_common_book_conf");
        try {
            JSONObject obj = new JSONObject();
            obj.put("errorCode", errorCode).put("errorMsg", errorMsg);
            // Both values are strings. A null value leaves its key out, because org.json drops
            // keys put with null.
            param.setArgs(obj.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTCommonBookConf] failed: " + e.toString());
        }
        // Book and join conference results are finished under their own fixed index keys instead
        // of being recorded with addUserTrack.
        PrivateNativeSDK.getPrivateUtilsApi().finishEvent("ut_index_common_book_conf", param);
    }

    @Override
    public void addUTCommonJoinConf(String confNo, int confType, String errorCode, String errorMsg) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_common_join_conf");
        try {
            JSONObject obj = new JSONObject();
            // confNo is stored under the key "confId" and confType under "type".
            obj.put("confId", confNo).put("type", confType)
                    .put("errorCode", errorCode).put("errorMsg", errorMsg);
            param.setArgs(obj.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTCommonJoinConf] failed: " + e.toString());
        }
        PrivateNativeSDK.getPrivateUtilsApi().finishEvent("ut_index_common_join_conf", param);
    }

    @Override
    public void addUTConfShare(String confType, String confRole, String page, String shareType,
            String shareTo) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_common_share_detail");
        JSONObject json = new JSONObject();
        try {
            json.put("confType", confType);
            json.put("confRole", confRole);
            // The page argument is stored under the key "sharePage"; the other keys match their
            // parameter names.
            json.put("sharePage", page);
            json.put("shareType", shareType);
            json.put("shareTo", shareTo);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTConfShare] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTCrash() {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_common_lifecycle");
        JSONObject json = new JSONObject();
        try {
            // This no-argument overload writes isCrash 0 and isLauncher 1 on the lifecycle label.
            // The two-argument overload writes the opposite pair plus the crash details.
            json.put("isCrash", 0).put("isLauncher", 1);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTCrash] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTDataConfState(String confId, int type, int status, int errorCode) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_common_data_conf_state");
        // Both URL lookups run on every call, before the JSON is built.
        UrlInfo msInfo = PrivateNativeSDK.getPrivateNetworkApi().getMsUrl();
        UrlInfo sbcInfo = PrivateNativeSDK.getPrivateNetworkApi().getSvnUrl();
        // Empty strings are sent for either address when its UrlInfo is null.
        String msIP = "";
        String sbcIP = "";
        if (msInfo != null) {
            // Only the text before the first colon is kept, so "host:443" gives "host"; a URL with
            // no colon is kept whole.
            String[] msUrl = msInfo.getUrl().split(":");
            msIP = msUrl[0];
        }
        if (sbcInfo != null) {
            String[] sbcUrl = sbcInfo.getUrl().split(":");
            sbcIP = sbcUrl[0];
        }
        JSONObject json = new JSONObject();
        try {
            json.put("confId", confId).put("type", type).put("status", status)
                    .put("errorCode", errorCode).put("msIP", msIP).put("sbcIP", sbcIP);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTDataConfState] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTDevicePerformanceLevel() {
        // The work runs on a thread started from Foundation's thread handle, so this method
        // returns before the record is built or sent.
        Foundation.getThreadHandle().start(new Runnable() {
            @Override
            public void run() {
                UtilSpecialParam param = new UtilSpecialParam();
                param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
                param.setArg1("ut_event_common_device_performance_level");
                JSONObject json = new JSONObject();
                try {
                    // The level, total memory, core count, maximum frequency and hardware name all
                    // come from DevicePerformanceLevelUtil and are read fresh on each call.
                    json.put("deviceLevel",
                            DevicePerformanceLevelUtil.judgeDevicePerformanceLevel(Utils.getApp()));
                    json.put("ram",
                            DevicePerformanceLevelUtil.getTotalMemory(Utils.getApp()));
                    json.put("cpuCoreNumber", DevicePerformanceLevelUtil.getNumberOfCPUCores());
                    json.put("cpuMaxFreq", DevicePerformanceLevelUtil.getCPUMaxFreqKHz());
                    json.put("cpuName", DevicePerformanceLevelUtil.getHardWare());
                    // setArgs sits inside the try; if any put fails, the record is still sent,
                    // with no args.
                    param.setArgs(json.toString());
                } catch (JSONException e) {
                    HCLog.e(TAG, "[addUTDevicePerformanceLever] failed: " + e.toString());
                }
                PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
            }
        });
    }

    @Override
    public void addUTEditConfInfo(String confId, boolean subjectChange, boolean startTimeChange,
            boolean mediaConfTypeChange, boolean duringChange, boolean recordChange,
            boolean callInRestictionChange, boolean attendeeInviteChange) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_edit_conf_info");
        JSONObject json = new JSONObject();
        try {
            // Each flag says whether that field changed. The JSON keys differ from the parameter
            // names: duringChange becomes confLenChanged, recordChange becomes recordTypeChanged,
            // and attendeeInviteChange becomes attendeeCountChanged.
            json.put("confId", confId).put("confSubjectChanged", subjectChange)
                    .put("startTimeChanged", startTimeChange).put("mediaTypeChanged",
                    mediaConfTypeChange)
                    .put("confLenChanged", duringChange).put("recordTypeChanged", recordChange)
                    .put("iscallInRestrictionChanged", callInRestictionChange)
                    .put("attendeeCountChanged", attendeeInviteChange);
            // As elsewhere, a JSON failure skips setArgs, but the record below is still sent.
            param.setArgs(json.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTEditConfInfo] failed: " + e.toString());
        }
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTIMLogin(String result, String errorCode, String errorMsg) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_common_im_login");

        JSONObject json = new JSONObject();
        try {
            // All three values are strings; null ones are left out of the JSON.
            json.put("errorCode", errorCode);
            json.put("errorMsg", errorMsg);
            json.put("result", result);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTSendMsg] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTIdeaHubActivation(String result, String reason) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_ideahub_activation");
        JSONObject json = new JSONObject();
        try {
            // Empty or null result and reason are left out rather than sent as empty keys, so args
            // can be "{}" when both are missing.
            if (!TextUtils.isEmpty(result)) {
                json.put("result", result);
            }
            if (!TextUtils.isEmpty(reason)) {
                json.put("errorMsg", reason);
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTIdeaHubActivation] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTIdeaShareConfCtrlResult(String result, String keyword,
            int errorCode) {
        HCLog.i(TAG, "addUTConfCtrlResult");
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_ideaShare_ctrl");
        try {
            JSONObject obj = new JSONObject();
            // errorCode is an int here and goes in as a JSON number, while result and keyword are
            // strings.
            obj.put("result", result);
            obj.put("keyword", keyword);
            obj.put("errorCode", errorCode);
            param.setArgs(obj.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTConfCtrlResult] failed: " + e.toString());
        }
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTInviteHardTerminal(String result, int errorCode, String errorMsg) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_invite_hard_terminal");

        JSONObject json = new JSONObject();
        try {
            // errorCode is turned into a string here, unlike the methods that put it in as a JSON
            // number.
            json.put("result", result).put("errorCode", Integer.toString(errorCode))
                    .put("errorMsg", errorMsg);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTInviteHardTerminal] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTJoinDataConf(String result) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_join_data_conf");
        JSONObject json = new JSONObject();
        try {
            json.put("result", result);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTJoinDataConf] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        // Finished under the join-data-conference index key rather than recorded with
        // addUserTrack.
        PrivateNativeSDK.getPrivateUtilsApi().finishEvent("ut_index_join_data_conf", param);
    }

    @Override
    public void addUTLauncher() {
        HCLog.i(TAG, "addUTLauncher");
        UtilSpecialParam param = new UtilSpecialParam();
        // Uses the action-counter event id with no args; only arg1, arg2 and the index key
        // identify the launch.
        param.setEventId(UTConstants.EventIdEnum.ACTION_COUNTER.getEventId());
        param.setArg1("ut_event_action_counter");
        param.setArg2("ut_event_common_launcher");
        PrivateNativeSDK.getPrivateUtilsApi().finishEvent("ut_index_launcher", param);
    }

    @Override
    public void addUTMeetingSpaceDownloadInfo(String name, String size, String time,
            String result) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_common_meetingspace_download_info");

        JSONObject json = new JSONObject();
        try {
            // size and time are taken as strings and recorded exactly as given.
            json.put("name", name);
            json.put("size", size);
            json.put("time", time);
            json.put("result", result);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTMeetingSpaceDownloadInfo] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTMeetingSpaceWhiteboardList(int count, int totalCount) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_common_meetingspace_whiteboard_list");

        JSONObject json = new JSONObject();
        try {
            // Both counts are stored as JSON numbers.
            json.put("count", count);
            json.put("totalCount", totalCount);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTMeetingSpaceDownloadInfo] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTNetworkDetect(int entrance, String conferenceId, String result,
            int currentLevel, int averageDelay, int maxDelay, int minDelay,
            int discard) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_common_network_detect_result");

        JSONObject json = new JSONObject();
        try {
            // Keys mix camelCase and snake_case, e.g. "confId" next to "average_delay"; whatever
            // reads these records must use these exact keys.
            json.put("entrance", entrance);
            json.put("confId", conferenceId);
            json.put("result", result);
            json.put("current_level", currentLevel);
            json.put("average_delay", averageDelay);
            json.put("max_delay", maxDelay);
            json.put("min_delay", minDelay);
            json.put("discard", discard);
            // setArgs runs only if every put succeeds; otherwise the record is sent without args.
            param.setArgs(json.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTNetworkDetect] failed: " + e.toString());
        }

        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTOpenApi(Api api) {
        String eventName = api.getApiName();
        String actionName = (eventName.indexOf("_") + 1) < eventName.length() ? eventName.substring(
                eventName.indexOf("_") + 1) : "";
        // Only the start of the login, login-by-app-id, create-conference and join-conference open
        // APIs is recorded. The label is the action name plus "Start", so an action X becomes
        // "XStart". The matching result is recorded by addUTOpenApiResult, which covers every
        // open-API name.
        if (isOpenApiTracked(eventName, actionName)) {
            UtilSpecialParam param = new UtilSpecialParam();
            param.setEventId(UTConstants.EventIdEnum.OPEN_API.getEventId());
            param.setArg1("ut_event_open_api");
            param.setArg2(actionName + "Start");
            PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
        } else {
            HCLog.i(TAG, "[addUTOpenApi] no need ut");
        }
    }

    @Override
    public void addUTOpenMeetingFile(String result, String reason) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_open_meeting_file");

        JSONObject json = new JSONObject();
        try {
            // Same empty-value filtering as the other file and activation events, so either key
            // may be missing.
            if (!TextUtils.isEmpty(result)) {
                json.put("result", result);
            }
            if (!TextUtils.isEmpty(reason)) {
                json.put("errorMsg", reason);
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTOpenMeetingFile] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTQueryHistoryMsg(String groupId, String confId, String msgCount,
            String errorCode, String errorMsg, String result) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_common_query_history_message");
        JSONObject json = new JSONObject();
        try {
            // msgCount is stored under the key "count"; all values here are strings.
            json.put("groupId", groupId);
            json.put("confId", confId);
            json.put("count", msgCount);
            json.put("errorCode", errorCode);
            json.put("errorMsg", errorMsg);
            json.put("result", result);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTQueryHistoryMsg] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTQueryRtmMessageFailed(String result, String reason) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_common_query_rtmmessage_failed");

        JSONObject json = new JSONObject();
        try {
            // Empty or null values are left out, so a call with both empty sends "{}".
            if (!TextUtils.isEmpty(result)) {
                json.put("result", result);
            }
            if (!TextUtils.isEmpty(reason)) {
                json.put("errorMsg", reason);
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTQueryRtmMessageFailed] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTRemoveAttendees(String displayName, String result) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_common_remove_attendees");

        JSONObject json = new JSONObject();
        try {
            // displayName and result are stored as given; a null displayName leaves its key out.
            json.put("displayName", displayName);
            json.put("result", result);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTRemoveAttendees] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTSaveMeetingFile(String result, String reason) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_save_meeting_file");

        JSONObject json = new JSONObject();
        try {
            // Only non-empty values are added; reason is stored under the key "errorMsg".
            if (!TextUtils.isEmpty(result)) {
                json.put("result", result);
            }
            if (!TextUtils.isEmpty(reason)) {
                json.put("errorMsg", reason);
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTSaveMeetingFile] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTSendMsg(String groupId, String confId, String msgId, String length,
            String errorCode, String errorMsg, String result) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_common_send_message");
        JSONObject json = new JSONObject();
        try {
            // Same key layout as addUTQueryHistoryMsg, plus msgId and length; every value is a
            // string.
            json.put("groupId", groupId);
            json.put("confId", confId);
            json.put("msgId", msgId);
            json.put("length", length);
            json.put("errorCode", errorCode);
            json.put("errorMsg", errorMsg);
            json.put("result", result);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTSendMsg] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTSmartRoomsActivation(String result, String reason) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_smartrooms_activation");
        JSONObject json = new JSONObject();
        try {
            // Only non-empty values are added; reason is stored under "errorMsg".
            if (!TextUtils.isEmpty(result)) {
                json.put("result", result);
            }
            if (!TextUtils.isEmpty(reason)) {
                json.put("errorMsg", reason);
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTSmartRoomsActivation] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTSsoVerificationResult(String result, String verificationMode, int errorCode) {
        HCLog.i(TAG, "addUTSsoVerificationResult");
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_sso_verification_mode");
        try {
            JSONObject obj = new JSONObject();
            // errorCode goes in as a JSON number; result and verificationMode are strings.
            obj.put("result", result);
            obj.put("verificationMode", verificationMode);
            obj.put("errorCode", errorCode);
            param.setArgs(obj.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTSsoVerificationResult] failed: " + e.toString());
        }
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTSubmitFeedback(int type, boolean uploadLog, String content,
            boolean hasPicture, String phone, Throwable throwable, long logFileSize,
            String obsUrl) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_common_feedback");
        // Content is cut to its first 20 characters: a 50-character message keeps characters 0 to
        // 19. Null, empty or short content passes through unchanged.
        if (!TextUtils.isEmpty(content) && content.length() > 20) {
            content = content.substring(0, 20);
        }

        // The status code comes from ServerException's helper for any throwable, including null.
        // errorMsg is empty when there is no throwable and is the throwable's toString otherwise.
        int errorCode = ServerException.getStatusCodeFromThrowable(throwable);
        String errorMsg = throwable == null ? "" : throwable.toString();

        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            // Booleans are stored as 1 or 0, not as JSON true or false.
            json.put("isUploadLog", uploadLog ? 1 : 0);
            json.put("logSize", logFileSize);
            json.put("content", content);
            json.put("hasPicture", hasPicture ? 1 : 0);
            // phone is passed through StringUtil.formatString before it is recorded.
            json.put("phone", StringUtil.formatString(phone));
            json.put("errorCode", errorCode);
            json.put("errorMsg", errorMsg);
            json.put("obsUrl", obsUrl);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTSubmitFeedback] failed: " + e.toString());
        }

        param.setArgs(json.toString());
        // Finished under the feedback index key rather than recorded with addUserTrack.
        PrivateNativeSDK.getPrivateUtilsApi().finishEvent("ut_index_feedback", param);
        HCLog.i(TAG, "addUTSubmitFeedback finish.");
    }

    @Override
    public void addUTSubmitReportResult(String result, String errorCode, String category) {
        HCLog.i(TAG, "addUTSubmitReportResult");
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_report");
        try {
            JSONObject obj = new JSONObject();
            // errorCode is a string here, unlike in the SSO and bind-phone events.
            obj.put("result", result);
            obj.put("errorCode", errorCode);
            obj.put("category", category);
            param.setArgs(obj.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTSubmitReportResult] failed: " + e.toString());
        }
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTUiPageStatus(String status, String pageId, String action, JSONObject attribution) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        // The caller's status string becomes arg1 directly, so the caller picks the label. The
        // page name is trimmed with trimPageName.
        param.setArg1(status);
        param.setArg2(trimPageName(pageId));
        // arg3 and args are set only when an action or attribution is supplied; otherwise they are
        // left unset.
        if (!TextUtils.isEmpty(action)) {
            param.setArg3(action);
        }
        if (attribution != null) {
            param.setArgs(attribution.toString());
        }
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTUiUserClick(String pageId, String action, JSONObject attribution) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        // The fixed user-click label replaces the caller-supplied status that addUTUiPageStatus
        // uses; the rest follows the same pattern.
        param.setArg1("ut_event_common_user_click");
        param.setArg2(trimPageName(pageId));
        if (!TextUtils.isEmpty(action)) {
            param.setArg3(action);
        }
        if (attribution != null) {
            param.setArgs(attribution.toString());
        }
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTUpgradeVerify(String result, String spendTime, String downloadUrl, long downLoadSize,
            String localPackageName, String downLoadPackageName, String localVersion,
            String downloadVersion, int localTargetSdkVersion, int downLoadTargetSdkVersion,
            int localMinSdkVersion, int downLoadMinSdkVersion) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_upgrade_verify");
        JSONObject json = new JSONObject();
        try {
            // Local values go under "apk_" keys and downloaded values under "origin_" keys. Note
            // that localPackageName maps to apk_packagename and downLoadPackageName maps to
            // origin_packagename.
            json.put("result", result).put("spendTime", spendTime).put("downloadUrl", downloadUrl)
                    .put("fileSize", downLoadSize).put("apk_packagename", localPackageName)
                    .put("origin_packagename", downLoadPackageName)
                    .put("apk_version", localVersion).put("origin_version", downloadVersion)
                    .put("apk_targetSdkVersion", localTargetSdkVersion)
                    .put("origin_targetSdkVersion", downLoadTargetSdkVersion)
                    .put("apk_minSdkVersion", localMinSdkVersion).put("origin_minSdkVersion",
                    downLoadMinSdkVersion);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTUpgradeVerify] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTUploadPrivacySign(boolean isAccept, String version, String languageType,
            String result) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_common_upload_privacy_sign");
        JSONObject json = new JSONObject();
        try {
            // Acceptance is stored as 1 or 0; version, languageType and result are strings.
            json.put("isAcceptSign", isAccept ? 1 : 0);
            json.put("version", version);
            json.put("languageType", languageType);
            json.put("result", result);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTUploadPrivacySign] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void addUTWeChatBindPhone(String result, int errorCode) {
        HCLog.i(TAG, "addUTWeChatBindPhone");
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        param.setArg1("ut_event_biz_api");
        param.setArg2("ut_event_wechat_bind_phone");
        try {
            JSONObject obj = new JSONObject();
            // errorCode goes in as a JSON number.
            obj.put("result", result);
            obj.put("errorCode", errorCode);
            param.setArgs(obj.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTWeChatBindPhone] failed: " + e.toString());
        }
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @Override
    public void finishUTActionCounter(String eventIndex, String eventName, String source, String... args) {
        // Builds the same param as addUTActionCounter but finishes it under the caller's
        // eventIndex.
        UtilSpecialParam param = buildActionCounterParam(eventName, source, args);
        PrivateNativeSDK.getPrivateUtilsApi().finishEvent(eventIndex, param);
    }

    @Override
    public void networkChange() {
        // Within this class, this is the only caller of collectPublicParams. It rebuilds every
        // public parameter, so carrier and access type reflect the current network.
        collectPublicParams();
    }

    /**
     * The class-level lock means one instance is created, and the application argument is ignored
     * on later calls. The public constructor can still create further reporters, each of which
     * reruns getChannelId.
     */
    public static synchronized UserTrackReporter getInstance(Application application) {
        if (instance == null) {
            instance = new UserTrackReporter(application);
        }

        return instance;
    }

    private void collectPublicParams() {
        // Locks on the class object, the same monitor getInstance uses, so parameter collection
        // and singleton creation never run together.
        synchronized (UserTrackReporter.class) {
            // A fixed version string is sent, replaced by another fixed string when the app's
            // package name matches case-insensitively.
            String version = "70.7.5";
            if (Utils.getApp().getPackageName().equalsIgnoreCase("com.huawei.cloudlink")) {
                version = "99.99.99";
            }
            String deviceId = "";
            // The device id is the Android ID's bytes passed through FileUtil.encryptSHA256, or
            // empty when getAndroidId returns null; getAndroidId is called twice.
            if (DeviceUtil.getAndroidId(application) != null) {
                deviceId = FileUtil.encryptSHA256(DeviceUtil.getAndroidId(application).getBytes());
            }
            String brand = Build.BRAND;
            String model = Build.MODEL;
            // The CPU field lists the supported ABIs in Arrays.toString form, such as "[arm64-v8a,
            // armeabi-v7a]".
            String cpu = Arrays.toString(Build.SUPPORTED_ABIS);

            DisplayMetrics dm = application.getResources()
                    .getDisplayMetrics();
            // Resolution is width*height in pixels, e.g. "1080*2340".
            String resolution = dm.widthPixels + "*" + dm.heightPixels;
            String language = LanguageUtil.getLanguage(application);
            String osVersion = Build.VERSION.RELEASE;
            String carrier = "";
            String access = "";
            String accessSubType = "";
            // A non-null result is read as carrier, access type and access subtype at indexes 0 to
            // 2. A null result leaves all three empty.
            String[] info = DeviceUtil.getCurrentNetInfo(application);
            if (info != null) {
                carrier = info[0];
                access = info[1];
                accessSubType = info[2];
            } else {
                HCLog.i(TAG,
                        "can not get currentNetInfo, please check android.permission.ACCESS_NETWORK_STATE in Manifest and user granted the permission");
            }
            UtilsPublicParam utilsPublicParam = new UtilsPublicParam();
            utilsPublicParam.setVersion(version);
            utilsPublicParam.setDeviceId(deviceId);
            utilsPublicParam.setBrand(brand);
            utilsPublicParam.setDeviceModel(model);
            utilsPublicParam.setCpu(cpu);
            utilsPublicParam.setResolution(resolution);
            utilsPublicParam.setAppId(appName);
            utilsPublicParam.setLanguage(language);
            utilsPublicParam.setOsName(Foundation.getOSName());
            utilsPublicParam.setOsVersion(osVersion);
            utilsPublicParam.setCarrier(carrier);
            utilsPublicParam.setAccess(access);
            utilsPublicParam.setAccessSubtype(accessSubType);
            // tenantId and channelId are set on the param only when non-empty, so an empty value
            // is never sent in place of an earlier one.
            if (!TextUtils.isEmpty(tenantId)) {
                utilsPublicParam.setTenantId(tenantId);
            } else {
                HCLog.i(TAG, "tenantId null");
            }

            if (!TextUtils.isEmpty(channelId)) {
                utilsPublicParam.setChannelId(channelId);
            } else {
                HCLog.i(TAG, "channelId null");
            }

            // The config is pushed before logging; logPublicParams dumps the full list only on
            // this instance's first call.
            PrivateNativeSDK.getPrivateUtilsApi().configPublicParam(utilsPublicParam);
            logPublicParams(utilsPublicParam);
        }
    }

    @Override
    public void setUploadSwitch() {
        // Reads the auto-collect-log flag on a sub-thread scheduler and passes it to
        // applyUploadSwitch. Errors go to logSubscribeError and only get logged, so no switch is
        // configured on failure.
        HWMBizSdk.getPublicConfigApi().isAutoCollectLogUser()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .subscribe(autoUpload -> applyUploadSwitch(autoUpload),
                        throwable -> logSubscribeError(throwable));
    }

    /**
     * Empty values are ignored, so a tenant already set is never cleared. The change reaches the
     * SDK only on the next collectPublicParams.
     */
    public void setTenantId(String tenantId) {
        if (!TextUtils.isEmpty(tenantId)) {
            UserTrackReporter.tenantId = tenantId;
        }
    }

    /**
     * Empty names are ignored. The change is sent only when collectPublicParams next runs.
     */
    public void setAppName(String name) {
        if (!TextUtils.isEmpty(name)) {
            UserTrackReporter.appName = name;
        }
    }

    private void logPublicParams(UtilsPublicParam param) {
        // The first call logs every parameter plus memory, dpi, device and manufacturer; later
        // calls only note that an update happened.
        if (!publicParamLogged) {
            publicParamLogged = true;
            String device = Build.DEVICE;
            String manufacturer = Build.MANUFACTURER;
            String totalMem = "";
            String threshold = "";
            // Uses the app from Utils for memory info, while dpi below uses the stored
            // application.
            ActivityManager manager = (ActivityManager) Utils.getApp()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            if (manager != null) {
                manager.getMemoryInfo(memoryInfo);
                // Formatter turns the byte counts into readable sizes; both stay empty if the
                // ActivityManager is missing.
                totalMem = Formatter.formatFileSize(Utils.getApp(), memoryInfo.totalMem);
                threshold = Formatter.formatFileSize(Utils.getApp(), memoryInfo.threshold);
            } else {
                HCLog.i(TAG, "invalid activityManager.");
            }

            int dpi = application.getResources().getDisplayMetrics().densityDpi;
            HCLog.i(TAG, "------------public param------------");
            HCLog.i(TAG, "version:" + param.getVersion());
            HCLog.i(TAG, "OS:" + param.getOsName());
            HCLog.i(TAG, "OSVersion:" + param.getOsVersion());
            HCLog.i(TAG, "cpu:" + param.getCpu());
            HCLog.i(TAG, "totalMem :" + totalMem);
            HCLog.i(TAG, "threshold :" + threshold);
            HCLog.i(TAG, "deviceId:" + param.getDeviceId());
            HCLog.i(TAG, "brand:" + param.getBrand());
            HCLog.i(TAG, "deviceModel:" + param.getDeviceModel());
            HCLog.i(TAG, "resolution:" + param.getResolution());
            HCLog.i(TAG, "dpi:" + dpi);
            HCLog.i(TAG, "language:" + param.getLanguage());
            HCLog.i(TAG, "buildTime:" + "2021-07-15 02:19:00");
            HCLog.i(TAG, "device:" + device);
            HCLog.i(TAG, "manufacturer:" + manufacturer);
            HCLog.i(TAG, "channelId:" + param.getChannelId());
            HCLog.i(TAG, "carrier:" + param.getCarrier());
            HCLog.i(TAG, "access:" + param.getAccess());
            HCLog.i(TAG, "accessSubtype:" + param.getAccessSubtype());
            HCLog.i(TAG, "------------public param------------");
        } else {
            HCLog.i(TAG, "update public param done.");
        }
    }

    @Override
    public void addUTCrash(String errorMessage, String errorVersion) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_common_lifecycle");
        JSONObject json = new JSONObject();
        try {
            // Unlike the no-argument overload, this writes isCrash 1 and isLauncher 0 and adds the
            // error message and crash version.
            json.put("isCrash", 1).put("isLauncher", 0).put("errorMessage", errorMessage)
                    .put("crashVersion", errorVersion);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTCrash] failed: " + e.toString());
        }
        // The full JSON, including the error message, is written to the log before it is sent.
        HCLog.i(TAG, "addUTCrash " + json.toString());
        param.setArgs(json.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(param);
    }

    @SuppressLint("IfLackElseCheck")
    private UtilSpecialParam buildActionCounterParam(String eventName, String source, String[] args) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.ACTION_COUNTER.getEventId());
        param.setArg1("ut_event_action_counter");
        // An empty eventName or source leaves arg2 or arg3 unset instead of setting an empty
        // value.
        if (!TextUtils.isEmpty(eventName)) {
            param.setArg2(eventName);
        }
        if (!TextUtils.isEmpty(source)) {
            param.setArg3(source);
        }

        JSONObject obj = new JSONObject();
        // A null args array gives args "{}". Only the first three elements are kept, as customArg1
        // to customArg3, and a null element leaves its key out.
        if (null != args) {
            try {
                for (int i = 0; i < args.length; i++) {
                    // With five args, elements 0 to 2 are stored; at i == 3 the limit message is
                    // logged once and the loop stops.
                    if (i > 2) {
                        HCLog.i(TAG, "customArgs exceed allowed count");
                        break;
                    }
                    obj.put("customArg" + (i + 1), args[i]);
                }
            } catch (JSONException e) {
                HCLog.e(TAG, "[addUTActionCounter] failed: " + e.toString());
            }
        }

        param.setArgs(obj.toString());
        return param;
    }

    /**
     * Uses the same error-code mapping as addUTBizApi, but with the OPEN_API event id and the
     * trimmed action as arg2. It runs for every open-API name, not only the four that addUTOpenApi
     * tracks.
     */
    private void addUTOpenApiResult(Api api, String errorCode,
            String errorMsg) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.OPEN_API.getEventId());
        String eventName = api.getApiName();
        String actionName = (eventName.indexOf("_") + 1) < eventName.length() ? eventName.substring(
                eventName.indexOf("_") + 1) : "";
        param.setArg1("ut_event_open_api");
        param.setArg2(actionName);
        JSONObject json = new JSONObject();
        try {
            // "success" becomes "0"; a null errorCode throws NullPointerException, which the
            // handler does not catch.
            json.put("errorCode", errorCode.equals("success") ? "0" : errorCode);
            json.put("errorMsg", errorMsg);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTOpenApi] failed: " + e.toString());
        }
        param.setArgs(json.toString());
        // Finishes under the full API name, as addUTBizApi does for non-open APIs.
        PrivateNativeSDK.getPrivateUtilsApi().finishEvent(eventName, param);
    }

    /**
     * True only when the name has one of the two open-API prefixes and the action equals the
     * login, login-by-app-id, create-conference or join-conference name from OpenApiType.
     */
    private boolean isOpenApiTracked(String eventName, String actionName) {
        return (eventName.startsWith("CloudLinkOpenApi") || eventName.startsWith("BizOpenApi")) && (
                actionName.equals(OpenApiType.LOGIN.getOpenApiName()) ||
                        actionName.equals(OpenApiType.LOGIN_BY_APPID.getOpenApiName()) ||
                        actionName.equals(OpenApiType.CREATE_CONF.getOpenApiName()) ||
                        actionName.equals(OpenApiType.JOIN_CONF.getOpenApiName()));
    }

    /**
     * Receives the flag from setUploadSwitch, logs it, and passes it unchanged as the upload
     * switch in a new UtilsCustomParam.
     */
    private static void applyUploadSwitch(Boolean isPrivate) throws Exception {
        HCLog.i(TAG, "is collect track data:" + isPrivate);
        UtilsCustomParam customParam = new UtilsCustomParam();
        customParam.setUploadSwitch(isPrivate);
        PrivateNativeSDK.getPrivateUtilsApi().configCustomParam(customParam);
    }

    /**
     * Only logs the throwable; no switch is configured on this path.
     */
    private static void logSubscribeError(Throwable throwable) throws Exception {
        HCLog.e(TAG, throwable.toString());
    }

    /**
     * There are four cases. With no manifest value, "uiSdk" is returned and saved. If the manifest
     * has a value but none is saved, the manifest value is returned and saved. If the manifest
     * value is not "universal", it is returned and overwrites the saved one. Otherwise the saved
     * value is kept, so a saved "chanA" plus a manifest "universal" returns "chanA".
     */
    private static String getChannelId(Context context) {
        String channelIdFromApp = MetaData.getMetaDataValue(context, "CHANNEL_ID");
        // The saved value is read before any branch, so the checks below compare against what was
        // stored before this call.
        String channelIdFromSp = PreferenceUtils.read("mjet_preferences", "CHANNEL_ID", "", context);
        String channelId;
        if (TextUtils.isEmpty(channelIdFromApp)) {
            HCLog.i(TAG, "[getChannelId] uiSdk.");
            channelId = "uiSdk";
            PreferenceUtils.save("mjet_preferences", "CHANNEL_ID", "uiSdk", context);
        } else if (TextUtils.isEmpty(channelIdFromSp)) {
            HCLog.i(TAG, "[getChannelId] first install. save channel id from meta data.");
            channelId = channelIdFromApp;
            PreferenceUtils.save("mjet_preferences", "CHANNEL_ID", channelIdFromApp, context);
        } else if (!channelIdFromApp.equals("universal")) {
            HCLog.i(TAG, "[getChannelId] Overwrite the installation. change the channel id.");
            channelId = channelIdFromApp;
            PreferenceUtils.save("mjet_preferences", "CHANNEL_ID", channelIdFromApp, context);
        } else {
            HCLog.i(TAG, "[getChannelId] Overwrite the installation. The channel ID remains unchanged.");
            channelId = channelIdFromSp;
        }

        return channelId;
    }
}
