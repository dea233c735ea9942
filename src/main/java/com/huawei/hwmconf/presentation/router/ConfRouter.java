/*
 * Routes conference and call entry points into InMeetingActivity, and keeps in static fields which
 * kind of entry started it so that it can be read back through getJoinConfType and
 * getSubJoinConfType. Most action methods set the join type and then reset or fill the conference
 * type and role in ConfUIConfig through setConfUIConfig. They then build an intent whose action
 * names the entry and whose extras carry the subject, media, mic and camera flags. An incoming
 * conference first passes an asynchronous self-name check and foreground or background checks
 * before its screen is launched. The add-attendee flow resolves the callee's account, appends the
 * user's own entry and hands the list to the add-attendees handler.
 */
package com.huawei.hwmconf.presentation.router;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.api.impl.CorporateContactInfoImpl;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.util.MediaUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.AntiHijackingUtil;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.rom.MiuiUtils;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfRouter {
    private static final String TAG = ConfRouter.class.getSimpleName();

    /**
     * Each constant is built from the simple class name, so its value reads like
     * "ConfRouter.action.JOIN_BY_ID". The same strings serve as intent actions and as the stored
     * join type.
     */
    public static final String ACTION_JOIN_BY_ID = TAG + ".action.JOIN_BY_ID";
    public static final String ACTION_JOIN_BY_VMR = TAG + ".action.ACTION_JOIN_BY_VMR";
    public static final String ACTION_JOIN_BY_URL = TAG + ".action.JOIN_BY_URL";
    public static final String ACTION_START_CONF = TAG + ".action.ACTION_START_CONF";
    public static final String ACTION_START_CTD = TAG + ".action.ACTION_START_CTD";
    public static final String ACTION_START_CALL = TAG + ".action.ACTION_START_CALL";
    public static final String ACTION_RETURN_TO_CONF = TAG + ".action.RETURN_TO_CONF";
    public static final String ACTION_NEW_INCOMING_CALL = TAG + ".action.ACTION_NEW_INCOMING_CALL";
    public static final String ACTION_NEW_INCOMING_CONF = TAG + ".action.ACTION_NEW_INCOMING_CONF";
    public static final String ACTION_JOIN_CONF_ONE_KEY = TAG + ".action.ACTION_JOIN_CONF_ONE_KEY";
    public static final String ACTION_ANONYMOUS_JOIN_CONF = TAG + ".action.ACTION_ANONYMOUS_JOIN_CONF";
    public static final String ACTION_NONCE_JOIN_CONF = TAG + ".action.ACTION_NONCE_JOIN_CONF";
    public static final String ACTION_CREATE_CONF = TAG + ".action.ACTION_CREATE_CONF";

    /**
     * Static state shared by all router calls. It holds the action of the most recent entry and
     * stays empty until a router method sets it.
     */
    private static String joinConfType = "";

    //二级入会类型，如匿名入会下的nonce入会
    private static String subJoinConfType = "";

    public static String getJoinConfType() {
        return joinConfType;
    }

    /**
     * Also clears the secondary type, so a later plain entry does not keep a nonce marker left by
     * actionNonceJoinConf.
     */
    public static void setJoinConfType(String joinConfType) {
        ConfRouter.joinConfType = joinConfType;
        ConfRouter.subJoinConfType = "";
    }

    /**
     * Used when an entry has a secondary type. For example, a nonce join stores
     * ACTION_ANONYMOUS_JOIN_CONF as the main type and ACTION_NONCE_JOIN_CONF as the sub type.
     */
    public static void setJoinConfType(String joinConfType, String subJoinConfType) {
        ConfRouter.joinConfType = joinConfType;
        ConfRouter.subJoinConfType = subJoinConfType;
    }

    public static String getSubJoinConfType() {
        return subJoinConfType;
    }

    /**
     * 处理会议来电，按前后台状态弹起来电界面
     * @param incommingInfo 来电消息
     * @param isIncomeCall 是否自动接听
     */
    public static void actionNewIncomingConfEx(@NonNull ConfIncommingInfo incommingInfo, boolean isIncomeCall) {
        // 防劫持屏幕开启状态不采用自动接听
        if (AntiHijackingUtil.isReflectScreen(Utils.getApp())) {
            isIncomeCall = false;
            HCLog.i(TAG, "IncomingConf set isAutoAnswer false since screen off");
        }
        // Copied into a final local because the anonymous callback below can only capture
        // effectively final variables, and the parameter may have been reassigned above.
        final boolean finalIsAutoAnswer = isIncomeCall;
        // Everything below runs only after the self-name check reports success. On failure no
        // incoming info is stored, no foreground service starts and no screen is shown.
        PreMeetingCheck.getInstance().checkSelfName(HWMBizSdk.getApplication(), new HwmCallback<Void>() {
            @Override
            public void onSuccess(Void obj) {
                // The check completes asynchronously, so the conference may have ended in the
                // meantime. In that case the incoming flag is cleared and the media player is
                // stopped before returning.
                if (!NativeSDK.getConfMgrApi().isInConf()) {
                    //会议已结束，不再进入来电页面
                    HCLog.i(TAG, "actionNewIncomingConf, conf has ended");
                    ConfUIConfig.getInstance().setConfIncoming(false);
                    MediaUtil.getInstance().stopPlayer();
                    return;
                }

                //存储来电消息
                ConfUIConfig.getInstance().setConfIncommingInfo(incommingInfo);
                //启动前台服务
                ForegroundServiceUtil.startForegroundService(Utils.getApp());

                // In the foreground the screen launches straight away. In the background it
                // launches only when the screen check returns true or call notifications are not
                // enabled; otherwise nothing is launched from here.
                if (ConfUIConfig.getInstance().isForeground()) {
                    // app在前台，弹起来电界面
                    ConfRouter.handleNewIncomingConfRouterEx(incommingInfo, finalIsAutoAnswer);
                    HCLog.i(TAG, "actionNewIncomingConf, isForeground");
                } else {
                    boolean isScreenOff = AntiHijackingUtil.isReflectScreen(Utils.getApp());
                    boolean isHaveCallPer = ForegroundServiceUtil.callNotificationEnable();
                    HCLog.i(TAG, "actionNewIncomingConf, isHaveCallPer: "
                            + isHaveCallPer + ", screenOff: " + isScreenOff);
                    if (isScreenOff || !isHaveCallPer) {
                        //开始设置后台弹出界面

                        //是否有悬浮窗权限
                        boolean checkFloatPermission = MiuiUtils.checkFloatWindowPermission(Utils.getApp());
                        boolean isMiuiRom = RomUtils.checkIsMiuiRom();
                        // The background-popup check runs only on MIUI when floating-window
                        // permission is granted. On other ROMs, or without that permission, the
                        // screen is launched with no extra step.
                        if (isMiuiRom && checkFloatPermission) {
                            //是否有后台弹出界面权限
                            boolean isCheckBackgroundPopUpWinPermission = MiuiUtils.checkBackgroundPopUpWinPermission(Utils.getApp());
                            if (!isCheckBackgroundPopUpWinPermission) {
                                HCLog.i(TAG, "actionNewIncomingConf, checkIsMiuiRom BackgroundPopUp permission not granted");
                                //无后台弹出权限，将任务移到前台
                                DeviceUtil.moveTaskToFront(Utils.getApp());
                            }
                        }
                        //弹起来电界面
                        ConfRouter.handleNewIncomingConfRouterEx(incommingInfo, finalIsAutoAnswer);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String desc) {
                // Only logged: the caller gets no error and the incoming state in ConfUIConfig is
                // left as it was.
                HCLog.i(TAG, "actionNewIncomingConf, onFailed retCode = " + errCode);
            }
        });
    }

    /**
     * 跳转会议来电页面
     * @param conFincommingInfo 会议来电信息
     * @param isAutoAnswer 是否自动接听
     */
    private static void handleNewIncomingConfRouterEx(@NonNull ConfIncommingInfo conFincommingInfo, boolean isAutoAnswer) {
        // Uses the application context when no activity is current. FLAG_ACTIVITY_NEW_TASK is set,
        // which Android requires when starting an activity from a non-activity context, and the
        // isPush extra marks that case.
        Context curActivity = HCActivityManager.getInstance().getCurActivity();
        ConfRouter.setJoinConfType(ConfRouter.ACTION_NEW_INCOMING_CONF);
        Context context = curActivity;
        if (context == null) {
            //获取Application 应用程序的上下文
            context = Utils.getApp().getApplicationContext();
        }
        Intent intent = new Intent(context, InMeetingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(ConfRouter.ACTION_NEW_INCOMING_CONF);
        intent.putExtra("subject", conFincommingInfo.getSubject());
        // isVideo is true only for CONF_MEDIA_VIDEO, and isRtcConf only for the RTC server type;
        // any other media or server type sends false.
        intent.putExtra("isVideo",
                ConfMediaType.CONF_MEDIA_VIDEO.equals(conFincommingInfo.getConfMediaType()));
        intent.putExtra("isRtcConf",
                conFincommingInfo.getConfServerType() == ConfServerType.RTC);
        intent.putExtra("confHandle", conFincommingInfo.getConfHandle());
        intent.putExtra("is_auto_answer", isAutoAnswer);
        if (curActivity == null) {
            HCLog.e(TAG, " actionNewIncomingConf activity is null ");
            intent.putExtra("isPush", true);
        }
        context.startActivity(intent);
    }

    /**
     * Follows the same launch pattern as the incoming-conference path. It also resets the
     * conference type and role to NORMAL and ROLE_ATTENDEE, and it runs no self-name or background
     * checks.
     */
    public static void actionNewIncomingCall(String subject, boolean isVideo, boolean isAutoAnswer) {
        HCLog.i(TAG, " actionNewIncomingCall ");
        Context curActivity = HCActivityManager.getInstance().getCurActivity();
        ConfRouter.setJoinConfType(ConfRouter.ACTION_NEW_INCOMING_CALL);
        ConfRouter.setConfUIConfig(null);
        Context context = curActivity;
        if (context == null) {
            context = Utils.getApp().getApplicationContext();
        }
        Intent intent = new Intent(context, InMeetingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(ConfRouter.ACTION_NEW_INCOMING_CALL);
        intent.putExtra("subject", subject);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("is_auto_answer", isAutoAnswer);
        if (curActivity == null) {
            HCLog.e(TAG, " actionNewIncomingCall activity is null ");
            intent.putExtra("isPush", true);
        }
        context.startActivity(intent);
    }

    /**
     * The join type is set before actionJoinConf, so it is recorded even when actionJoinConf
     * returns early because the activity or the result is missing.
     */
    public static void actionJoinConfById(JoinConfResultInfo joinConfResultInfo) {
        ConfRouter.setJoinConfType(ConfRouter.ACTION_JOIN_BY_ID);
        actionJoinConf(ConfRouter.joinConfType, joinConfResultInfo);
    }

    /**
     * Needs a current activity and a non-null result. Unlike the incoming paths it has no
     * application-context fallback, and it returns after logging without updating ConfUIConfig or
     * starting anything.
     */
    private static void actionJoinConf(String action, JoinConfResultInfo joinConfResultInfo) {
        Activity context = HCActivityManager.getInstance().getCurActivity();
        if (context == null || joinConfResultInfo == null) {
            HCLog.e(TAG, "actionJoinConf activity or joinConfResultInfo is null ");
            return;
        }
        ConfRouter.setConfUIConfig(joinConfResultInfo);
        Intent intent = new Intent(context, InMeetingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(action);

        String confId = "";
        // A VMR conference id takes precedence over the plain id. With no VMR id and confId 123
        // the extra is 123; with both set the VMR id wins; when both are empty no confId extra is
        // added.
        if (TextUtils.isEmpty(joinConfResultInfo.getVmrConfId())) {
            confId = joinConfResultInfo.getConfId();
        } else {
            confId = joinConfResultInfo.getVmrConfId();
        }
        if (!TextUtils.isEmpty(confId)) {
            intent.putExtra("confId", confId);
        }
        if (!TextUtils.isEmpty(joinConfResultInfo.getConfSubject())) {
            intent.putExtra("subject", joinConfResultInfo.getConfSubject());
        }
        // Camera follows the join result as is, while the mic flag below depends on the role.
        intent.putExtra("isOpenCamera", joinConfResultInfo.getIsCamOn());
        if (joinConfResultInfo.getSelfConfRole() == ConfRole.ROLE_AUDIENCE) {
            // 观众入会，麦克风不打开
            intent.putExtra("isOpenMic", false);
        } else {
            intent.putExtra("isOpenMic", joinConfResultInfo.getIsMicOn());
        }
        intent.putExtra("isVideo",
                joinConfResultInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
        context.startActivity(intent);
    }

    public static void actionJoinConfOneKey(JoinConfResultInfo joinConfResultInfo) {
        ConfRouter.setJoinConfType(ConfRouter.ACTION_JOIN_CONF_ONE_KEY);
        actionJoinConf(ConfRouter.joinConfType, joinConfResultInfo);
    }

    /**
     * When no activity is current this returns before the join type or ConfUIConfig is touched,
     * unlike the join paths, which record the type first.
     */
    public static void actionStartConf(String subject, boolean isVideo, boolean isOpenCamera, boolean isOpenMic) {
        Activity context = HCActivityManager.getInstance().getCurActivity();
        if (context == null) {
            HCLog.e(TAG, "actionStartConf activity is null ");
            return;
        }
        HCLog.i(TAG, " actionStartConf isVideo: " + isVideo + " isOpenCamera: " + isOpenCamera + " isOpenMic: " + isOpenMic);
        ConfRouter.setJoinConfType(ConfRouter.ACTION_START_CONF);
        ConfRouter.setConfUIConfig(null);
        Intent intent = new Intent(context, InMeetingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(ConfRouter.ACTION_START_CONF);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("isOpenCamera", isOpenCamera);
        intent.putExtra("isOpenMic", isOpenMic);
        intent.putExtra("subject", subject);
        context.startActivity(intent);
    }

    public static void actionStartCall(boolean isVideo, String number) {
        HCLog.i(TAG, " enter actionStartCall ");
        Activity activity = HCActivityManager.getInstance().getCurActivity();
        if (activity == null) {
            HCLog.e(TAG, "actionStartCall activity is null ");
            return;
        }
        // Clears any sticky JoinConfFailedState from an earlier attempt. Otherwise EventBus would
        // deliver that stale failure to subscribers that register for the new call.
        EventBus.getDefault().removeStickyEvent(JoinConfFailedState.class);
        ConfRouter.setConfUIConfig(null);
        ConfRouter.setJoinConfType(ConfRouter.ACTION_START_CALL);
        Intent intent = new Intent(activity, InMeetingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(ConfRouter.ACTION_START_CALL);
        intent.putExtra("isVideo", isVideo);
        // For a direct call the dialled number is sent as the subject.
        intent.putExtra("subject", number);
        activity.startActivity(intent);
    }

    /**
     * A click-to-dial call puts the display name in subject and the number in a separate ctdNumber
     * extra, and it does not touch sticky events.
     */
    public static void actionStartCTDCall(String name, String number) {
        Activity activity = HCActivityManager.getInstance().getCurActivity();
        if (activity == null) {
            HCLog.e(TAG, "actionStartCall activity is null ");
            return;
        }
        ConfRouter.setConfUIConfig(null);
        ConfRouter.setJoinConfType(ConfRouter.ACTION_START_CTD);
        Intent intent = new Intent(activity, InMeetingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(ConfRouter.ACTION_START_CTD);
        intent.putExtra("subject", name);
        intent.putExtra("ctdNumber", number);
        activity.startActivity(intent);
    }

    public static void actionAnonymousJoinConf(JoinConfResultInfo joinConfResultInfo) {
        ConfRouter.setJoinConfType(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF);
        actionJoinConf(ConfRouter.joinConfType, joinConfResultInfo);
    }

    /**
     * Stores the anonymous action as the main type, so getJoinConfType returns the same value for
     * anonymous and nonce joins and only getSubJoinConfType tells them apart.
     */
    public static void actionNonceJoinConf(JoinConfResultInfo joinConfResultInfo) {
        ConfRouter.setJoinConfType(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF, ConfRouter.ACTION_NONCE_JOIN_CONF);
        actionJoinConf(ConfRouter.joinConfType, joinConfResultInfo);
    }

    /**
     * Launches through a one-shot PendingIntent on the application context, so no current activity
     * is needed. The request code, a random number from 0 to 99, feeds into how
     * PendingIntent.getActivity matches existing pending intents; a cancelled send is only logged.
     */
    public static void returnToConf() {
        Intent intent = new Intent(Utils.getApp(), InMeetingActivity.class);
        intent.setAction(ACTION_RETURN_TO_CONF);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(Utils.getApp(),
                new SecureRandom().nextInt(100), intent, PendingIntent.FLAG_ONE_SHOT);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            HCLog.e(TAG, e.toString());
        }
    }

    /**
     * Puts the current callee first, taken from the call record in ConfUIConfig, then resolves its
     * account and appends the user's own entry. A third-party account id takes priority over the
     * number for the lookup; with neither, the method returns without calling the callback.
     */
    public static void goRouteAddAttendeesPageInCall(@NonNull Activity currentActivity,
                                                     HwmCallback<List<AttendeeModel>> callback) {
        if (callback == null) {
            HCLog.i(TAG, "callback is null");
            return;
        }

        AttendeeModel attendeeModel = new AttendeeModel();
        if (ConfUIConfig.getInstance().getCallRecordModel() != null) {
            attendeeModel.setNumber(ConfUIConfig.getInstance().getCallRecordModel().getNumber());
            attendeeModel.setName(ConfUIConfig.getInstance().getCallRecordModel().getName());
            attendeeModel.setAccountId(ConfUIConfig.getInstance().getCallRecordModel().getCalleeUuid());
        }
        List<AttendeeModel> addAttendeeModels = new ArrayList<>();
        if (ConfUIConfig.getInstance().getCallRecordModel() != null
                && !TextUtils.isEmpty(ConfUIConfig.getInstance().getCallRecordModel().getThirdAccountId())) {
            CorporateContactInfoImpl.getInstance(HWMBizSdk.getApplication()).queryUserDetailByThirdAccount(
                    ConfUIConfig.getInstance().getCallRecordModel().getThirdAccountId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(corporateContactInfoModel -> {
                        // The looked-up account replaces the callee uuid from the call record only
                        // when it is non-empty; otherwise the uuid is kept.
                        if (StringUtil.isNotEmpty(corporateContactInfoModel.getAccount())) {
                            attendeeModel.setAccountId(corporateContactInfoModel.getAccount());
                        }
                        addAttendeeModels.add(attendeeModel);
                        // flatMap chains the cached self-info load after the contact lookup, so
                        // navigation waits for both results in order.
                        return MyInfoCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock();
                    })
                    .subscribe(myInfoModel -> {
                        // 加入自己的信息后跳转添加与会者页面
                        handleGoRouteAddAttendeesPageInCall(currentActivity, addAttendeeModels, myInfoModel, callback);
                    }, throwable -> {
                        // Errors from either the contact lookup or the self-info load end here and
                        // fail the callback with code -1 and the error text.
                        HCLog.e(TAG, throwable.toString());
                        callback.onFailed(-1, throwable.toString());
                    });
        } else if (!TextUtils.isEmpty(attendeeModel.getNumber())) {
            // Same chain as the branch above, except that the lookup is by phone number through
            // the in-meeting difference handle.
            ConfUI.getInstance().getInMeetingDifferenceHandle().queryUserDetailByNumber(attendeeModel.getNumber())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(corporateContactInfoModel -> {
                        if (StringUtil.isNotEmpty(corporateContactInfoModel.getAccount())) {
                            attendeeModel.setAccountId(corporateContactInfoModel.getAccount());
                        }
                        addAttendeeModels.add(attendeeModel);
                        return MyInfoCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock();
                    })
                    .subscribe(myInfoModel -> {
                        // 加入自己的信息后跳转添加与会者页面
                        handleGoRouteAddAttendeesPageInCall(currentActivity, addAttendeeModels, myInfoModel, callback);
                    }, throwable -> {
                        HCLog.e(TAG, throwable.toString());
                        callback.onFailed(-1, throwable.toString());
                    });
        }
    }

    private static void handleGoRouteAddAttendeesPageInCall(@NonNull Activity currentActivity,
                                                            List<AttendeeModel> addAttendeeModels,
                                                            MyInfoModel myInfoModel,
                                                            HwmCallback<List<AttendeeModel>> callback) {
        // The self entry carries only the account and the bound number. It is appended after the
        // callee, so the callee stays first in the list that is passed on.
        AttendeeModel attendeeNullModel = new AttendeeModel();
        attendeeNullModel.setAccountId(myInfoModel.getAccount());
        attendeeNullModel.setNumber(myInfoModel.getBindNum());
        addAttendeeModels.add(attendeeNullModel);

        // 复制参会人列表，只保留账号和号码
        List<AttendeeModel> modelList = new ArrayList<>();
        for (int i = 0; i < addAttendeeModels.size(); i++) {
            AttendeeModel attendeeModel = new AttendeeModel();
            attendeeModel.setAccountId(addAttendeeModels.get(i).getAccountId());
            attendeeModel.setNumber(addAttendeeModels.get(i).getNumber());
            modelList.add(attendeeModel);
        }

        // 列表只有一人时再补充一个自己的条目
        if (modelList.size() == 1) {
            AttendeeModel newAddModel = new AttendeeModel();
            newAddModel.setAccountId(myInfoModel.getAccount());
            newAddModel.setNumber(myInfoModel.getBindNum());
            modelList.add(newAddModel);
        }

        // Passes the copied list, without the names set on the original models, to the
        // add-attendees handler, which reports back through the caller's callback.
        ConfUI.getInstance().getAddAttendees().doAddAttendees(currentActivity, modelList, "", false, callback);
    }

    public static void goRouteUserProfile(AttendeeInfo attendeeInfo) {
        // Delegates to the user-profile handle from ConfUI without checking attendeeInfo.
        ConfUI.getUserProfileHandle().goRouteUserProfile(attendeeInfo);
    }

    /**
     * Null stands for a call or a newly started conference and sets type NORMAL with role
     * ROLE_ATTENDEE. Otherwise the webinar flag selects WEBINAR or NORMAL and the role is copied,
     * so a webinar audience join stores WEBINAR with ROLE_AUDIENCE.
     */
    private static void setConfUIConfig(JoinConfResultInfo joinConfResultInfo) {
        if (joinConfResultInfo == null) {
            ConfUIConfig.getInstance().setConfType(ConfType.NORMAL);
            ConfUIConfig.getInstance().setConfRole(ConfRole.ROLE_ATTENDEE);
        } else {
            HCLog.i(TAG, " setConfUIConfig confType: " + joinConfResultInfo.getIsWebinar()
                    + " confRole: " + joinConfResultInfo.getSelfConfRole());
            ConfUIConfig.getInstance()
                    .setConfType(joinConfResultInfo.getIsWebinar() ? ConfType.WEBINAR : ConfType.NORMAL);
            ConfUIConfig.getInstance().setConfRole(joinConfResultInfo.getSelfConfRole());
        }
    }
}
