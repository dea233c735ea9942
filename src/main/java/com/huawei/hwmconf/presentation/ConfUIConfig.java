/*
 * Holds per-conference UI state for the conference screens in one process-wide instance, reached
 * through getInstance, and hands it out through getters and setters. resetConfUIConfig runs from
 * the constructor and from clearConfUIResource, and returns most fields to their start values.
 * clearConfUIResource also posts float-window cleanup to the global message handler and clears
 * chat data. Virtual background choices go to shared preferences keyed by the login uuid, or stay
 * only in memory when getAccountID returns empty. Two refresh methods fill the share-lock flag and
 * the outgoing number from asynchronous UsgConfigImpl results. The incoming-call setters post
 * IncomingState events on EventBus.
 */
package com.huawei.hwmconf.presentation;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmchat.ImChatManager;
import com.huawei.hwmconf.presentation.eventbus.IncomingState;
import com.huawei.hwmconf.presentation.model.CallRecordModel;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.sdk.model.call.entity.PeerInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Only mInstance, shareLocked and isChairMan are volatile; every other field is a plain field with
 * no locking, so a value written on one thread has no visibility guarantee on another.
 */
public class ConfUIConfig {

    private static final String TAG = "ConfUIConfig";

    /**
     * Created lazily inside the synchronized getInstance and never replaced afterwards; a
     * conference end resets the fields of this same object instead of building a new one.
     */
    private static volatile ConfUIConfig mInstance;

    /**
     * Starts false as a field but becomes true, because the constructor runs resetConfUIConfig.
     */
    private boolean isOpenPip;

    private boolean isAnnotationStart;

    private String shareName;

    private boolean isOpenHowlingDetection;

    private boolean isForeground;

    private CallRecordModel callRecordModel;

    private CallInComingInfo callInCommingInfo;

    // 是否是低带宽
    private boolean isLowVideoBw;

    /**
     * Cleared back to false by resetConfUIConfig and by no other method here.
     */
    private boolean isEncryptCall = false;

    /**
     * NORMAL until set; isAudience combines this cached value with confRole.
     */
    private ConfType confType = ConfType.NORMAL;

    /**
     * ROLE_ATTENDEE after every reset, so isAudience is false until setConfRole stores
     * ROLE_AUDIENCE.
     */
    private ConfRole confRole = ConfRole.ROLE_ATTENDEE;

    // 是否首次允许发言
    private boolean isFirstAllowSpeak = true;

    // 是否需要重新打开摄像头
    private boolean isNeedResumeCamera = false;

    // 是否启动自动啸叫静音
    private boolean isHowlingAutoMute;

    // 会议是否锁定
    private boolean confLocked;

    // 共享是否锁定
    @Deprecated
    private volatile boolean shareLocked;

    /**
     * Volatile like shareLocked; a reset sets it to false.
     */
    private volatile boolean isChairMan;

    // 外显号码
    private String outGoingShowNumber = "";

    // 需要恢复的页码
    private int restorePageIndex;
    // 是否为重呼
    private boolean isRecall = false;

    // 是否开启美颜
    private boolean isOpenBeauty = false;

    // 虚拟背景相关
    private List<VirtualBackgroundItem> backgrounds;
    /**
     * In-memory choice used only when getAccountID is empty; logged-in users keep theirs in
     * preferences instead.
     */
    private VirtualBackgroundItem currentBackground;

    // 观察锁定用户id
    private int watchLockUserId;

    // 是否使用摄像头后台
    private boolean isOpenCameraBackup;

    /**
     * Not touched by resetConfUIConfig, so it keeps its value from one conference to the next.
     */
    private boolean foregroundHideFloatView = false;

    // 会议中的viewtype
    private int viewType = 0;

    // 会议视图中，移除与会者是否已展示
    private boolean isRemoveAttendeesShow = false;

    /**
     * Cleared together with callInCommingInfo by clearIncomingCall and by a reset.
     */
    private ConfIncommingInfo confIncommingInfo;

    // 是否可以发起添加视频请求
    private boolean canAddVideoRequest = true;

    /**
     * Held only so dismissAddVideoRequestDialog can close it later; this class never creates the
     * dialog.
     */
    private Dialog addVideoRequestDialog;

    /**
     * Package-private and not cleared by resetConfUIConfig, so it keeps the last list stored until
     * setAttendeeList replaces it.
     */
    List<AttendeeBaseInfo> attendeeList;

    // 是否允许共享加锁
    private boolean isSharingLockEnable;

    // 是否提示过同声传译
    private boolean isLanguageInterpretationReminded = false;

    private boolean isShowInterpretRedDot = false;

    private boolean isSpeakerAudience = false;

    // 是否不在页面顶部显示弹窗
    private boolean dontShowTopDialog = false;

    // 是否需要显示等待弹窗
    private boolean needShowWaitingDialog = false;

    /**
     * SWITCH_ROLE_BUTT is both the start value and the value a reset writes back.
     */
    private SwitchRoleStatusType switchAudienceStatus = SwitchRoleStatusType.SWITCH_ROLE_BUTT;

    private SwitchRoleStatusType switchAttendeeStatus = SwitchRoleStatusType.SWITCH_ROLE_BUTT;

    private boolean isNeedSwitchView = false;

    // 是否已经成功切换悬浮窗，true-成功，false-失败
    private boolean isWindowSwitched = false;

    /**
     * Written through setCallIncoming, which also posts an IncomingState event.
     */
    private boolean isCallIncoming = false;

    private boolean isConfIncoming = false;

    private boolean isPairConfJoining = false;

    private boolean needClickShare = false;

    private boolean isCasting;

    private boolean isShowBulletScreen = true;

    /**
     * Reset to false at each conference end.
     */
    private boolean hasDataReceived;

    private boolean hasInviteBubbleShowed;

    private boolean isCloseInactiveDialog = false;

    private int attendeeSize;

    /**
     * A value of 0L means no start time has been set since the last reset.
     */
    private long startTime;

    // 当前通话对端信息
    private PeerInfo peerInfo;

    // 同声传译收听频道
    private ConfSupportLanguageType selfListenChannel;

    /**
     * Private so that instances come only from getInstance; field defaults are set first, then the
     * reset overwrites most of them.
     */
    private ConfUIConfig() {
        resetConfUIConfig();
    }

    // 加锁保证线程安全
    public synchronized static ConfUIConfig getInstance() {
        if (mInstance == null) {
            mInstance = new ConfUIConfig();
        }
        return mInstance;
    }

    public boolean isRemoveAttendeesShow() {
        return isRemoveAttendeesShow;
    }

    public void setRemoveAttendeesShow(boolean removeAttendeesShow) {
        isRemoveAttendeesShow = removeAttendeesShow;
    }

    /**
     * The reference is dropped only when the dialog was showing; a dialog that is set but hidden
     * stays referenced and is neither dismissed nor cleared.
     */
    public void dismissAddVideoRequestDialog() {
        if (addVideoRequestDialog != null && addVideoRequestDialog.isShowing()) {
            addVideoRequestDialog.dismiss();
            addVideoRequestDialog = null;
        }
    }

    public void setAddVideoRequestDialog(Dialog addVideoRequestDialog) {
        this.addVideoRequestDialog = addVideoRequestDialog;
    }

    /**
     * Sets defaults that differ from the field initializers in places: isOpenPip, isOpenBeauty and
     * isHowlingAutoMute end up true. isForeground, restorePageIndex, viewType, attendeeList,
     * isSharingLockEnable, outGoingShowNumber, canAddVideoRequest and several other flags keep
     * their values across a reset.
     */
    private void resetConfUIConfig() {
        HCLog.i(TAG, " resetConfUIConfig ");
        isOpenPip = true;
        isAnnotationStart = false;
        shareName = "";
        isOpenHowlingDetection = true;
        callRecordModel = null;
        watchLockUserId = 0;
        isRecall = false;
        callInCommingInfo = null;
        confIncommingInfo = null;
        isLowVideoBw = false;
        isEncryptCall = false;
        confType = ConfType.NORMAL;
        confRole = ConfRole.ROLE_ATTENDEE;
        isFirstAllowSpeak = true;
        isNeedResumeCamera = false;
        isHowlingAutoMute = true;
        confLocked = false;
        shareLocked = false;
        isChairMan = false;
        isOpenBeauty = true;
        isSpeakerAudience = false;
        isLanguageInterpretationReminded = false;
        switchAttendeeStatus = SwitchRoleStatusType.SWITCH_ROLE_BUTT;
        switchAudienceStatus = SwitchRoleStatusType.SWITCH_ROLE_BUTT;
        isNeedSwitchView = false;
        startTime = 0L;
        isCallIncoming = false;
        isConfIncoming = false;
        backgrounds = null;
        currentBackground = null;
        peerInfo = null;
        dontShowTopDialog = false;
        needShowWaitingDialog = false;
        isWindowSwitched = false;
        needClickShare = false;
        isShowBulletScreen = true;
        hasDataReceived = false;
        hasInviteBubbleShowed = false;
        isCloseInactiveDialog = false;
        attendeeSize = 0;
        selfListenChannel = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
    }

    /**
     * The flag changes only when the observable emits: a value of 1 gives true and any other
     * number gives false. An error is only logged, so the flag keeps its old value, which is false
     * if nothing has arrived yet.
     */
    public void refreshSharingLockEnable() {
        UsgConfigImpl.getInstance(Utils.getApp()).isLockShareAllowed()
                .subscribe(e -> isSharingLockEnable = e == 1, e -> HCLog.e(TAG, e.toString()));
    }

    /**
     * A non-empty PSTN number from the corporate config wins and is stored right away. Otherwise
     * the number arrives later from UsgConfigImpl, and until then getOutGoingShowNumber returns
     * the previous value, which starts as an empty string.
     */
    public void refreshOutgoingShowNumber() {
        String pstnNumber = "";
        // getCorpConfigInfo may return null, and then pstnNumber stays empty and the fetch path
        // runs.
        CorpConfigParam configParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (configParam != null) {
            pstnNumber = configParam.getPstnNumber();
        }
        // A null or empty pstnNumber from the config triggers the fetch.
        if (TextUtils.isEmpty(pstnNumber)) {
            UsgConfigImpl.getInstance(Utils.getApp()).getOutgoingShowNumber()
                    .subscribe(outGoingShowNumberTemp -> outGoingShowNumber = outGoingShowNumberTemp,
                            throwable -> HCLog.e(TAG, "getOutgoingShowNumber error: " + throwable.toString()));
        } else {
            outGoingShowNumber = pstnNumber;
        }
    }

    /**
     * Returns an empty string for an anonymous join and for a missing login state; otherwise it
     * returns the login uuid. All four virtual background methods choose memory or preferences
     * from this result.
     */
    public String getAccountID() {
        HCLog.i(TAG, " getAccountID start. ");
        String account = "";
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            account = "";
        } else {
            // getLoginStateInfo is called twice; the null check applies to the first call's
            // result.
            if(NativeSDK.getLoginApi().getLoginStateInfo() != null) {
                account = NativeSDK.getLoginApi().getLoginStateInfo().getUuid();
            }
        }
        HCLog.i(TAG, " getAccountID account = " + account);
        return account;
    }

    /**
     * Returns null when a logged-in user has nothing saved. On the anonymous path it returns
     * currentBackground, which may also be null.
     */
    public VirtualBackgroundItem getBackgroundStatus() {
        VirtualBackgroundItem item;
        HCLog.i(TAG, " getBackgroundStatus start.");
        String accountID = getAccountID();
        if (TextUtils.isEmpty(accountID)) {
            HCLog.i(TAG, " getBackgroundStatus accountID = null, so anonymous conf!");
            item = currentBackground;
        } else {
            // The key is the account id with the suffix appended, so for an account id u1 it reads
            // u1virtual_background_status, and each account keeps its own choice.
            String itemString = PreferenceUtils.read("mjet_preferences", accountID + "virtual_background_status", "", Utils.getApp());
            if (StringUtil.isEmpty(itemString)) {
                HCLog.i(TAG, " getBackgroundStatus is null!");
                return null;
            }
            HCLog.i(TAG, " getBackgroundStatus item = " + itemString);
            // The anonymous TypeToken subclass captures the target type for Gson; for a single
            // item this is the same as passing the class.
            Type type = new TypeToken<VirtualBackgroundItem>() {}.getType();
            item = new Gson().fromJson(itemString, type);
        }
        return item;
    }

    /**
     * A null item is ignored, so this method cannot clear a stored choice. Saved JSON for a
     * logged-in account survives resetConfUIConfig, while the anonymous in-memory value does not.
     */
    public void setBackgroundStatus(VirtualBackgroundItem item) {
        HCLog.i(TAG, " setBackgroundStatus start.");
        if (item == null) {
            HCLog.i(TAG, " setBackgroundStatus item == null!");
            return;
        }
        String accountID = getAccountID();
        if (TextUtils.isEmpty(accountID)) {
            HCLog.i(TAG, " setBackgroundStatus accountID = null, so anonymous conf!");
            currentBackground = item;
        } else {
            String itemString = new Gson().toJson(item);
            HCLog.i(TAG, " setBackgroundStatus start. item = " + itemString);
            // Written under the same file name and key pattern that getBackgroundStatus reads, so
            // the two must change together.
            PreferenceUtils.save("mjet_preferences", accountID + "virtual_background_status", itemString, Utils.getApp());
        }
    }

    /**
     * Mirrors getBackgroundStatus for the whole list: memory for an anonymous join, otherwise JSON
     * under the account id plus virtual_background_list, and null when nothing is saved.
     */
    public List<VirtualBackgroundItem> getBackgroundList() {
        List<VirtualBackgroundItem> background;
        HCLog.i(TAG, " getBackgroundList start.");
        String accountID = getAccountID();
        if (TextUtils.isEmpty(accountID)) {
            HCLog.i(TAG, " getBackgroundList accountID = null, so anonymous conf!");
            background = backgrounds;
        } else {
            String backgroundString = PreferenceUtils.read("mjet_preferences", accountID + "virtual_background_list", "", Utils.getApp());
            if (StringUtil.isEmpty(backgroundString)) {
                HCLog.i(TAG, " getBackgroundList list is null!");
                return null;
            }
            HCLog.i(TAG, " getBackgroundList list = " + backgroundString);
            // The TypeToken keeps the generic element type, so Gson builds VirtualBackgroundItem
            // objects rather than maps.
            Type type = new TypeToken<List<VirtualBackgroundItem>>() {}.getType();
            background = new Gson().fromJson(backgroundString, type);
        }
        return background;
    }

    public void setBackgroundList(List<VirtualBackgroundItem> list) {
        // Null and empty lists are both rejected, so an empty list is never stored and a saved
        // list cannot be emptied here.
        if (list == null || list.size() <= 0) {
            HCLog.i(TAG, " setBackgroundList list check invalid!");
            return;
        }
        String accountID = getAccountID();
        if (TextUtils.isEmpty(accountID)) {
            // The log text names setBackgroundStatus, but this branch stores the list in memory.
            HCLog.i(TAG, " setBackgroundStatus accountID = null, so anonymous conf!");
            backgrounds = list;
        } else {
            String listString = new Gson().toJson(list);
            PreferenceUtils.save("mjet_preferences", accountID + "virtual_background_list", listString, Utils.getApp());
        }
    }

    /**
     * Clears both incoming records and flags, then posts a single IncomingState(false) event,
     * without calling the two setters that would each post their own event.
     */
    public void clearIncomingCall() {
        callInCommingInfo = null;
        confIncommingInfo = null;
        isCallIncoming = false;
        isConfIncoming = false;
        EventBus.getDefault().post(new IncomingState(false));
    }

    public boolean isAnnotationStart() {
        return isAnnotationStart;
    }

    public void setAnnotationStart(boolean annotationStart) {
        isAnnotationStart = annotationStart;
    }

    public boolean isOpenPip() {
        return isOpenPip;
    }

    public void setOpenPip(boolean openPip) {
        isOpenPip = openPip;
    }

    public boolean isOpenBeauty() {
        return isOpenBeauty;
    }

    public void setOpenBeauty(boolean openBeauty) {
        isOpenBeauty = openBeauty;
    }

    public boolean isOpenHowlingDetection() {
        return isOpenHowlingDetection;
    }

    public void setOpenHowlingDetection(boolean openHowlingDetection) {
        isOpenHowlingDetection = openHowlingDetection;
    }

    public int getRestorePageIndex() {
        return restorePageIndex;
    }

    public void setRestorePageIndex(int index) {
        HCLog.i(TAG, " setRestorePageIndex restorePageIndex: " + index);
        restorePageIndex = index;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String name) {
        shareName = name;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * DataFragment gives 1 and any other fragment gives 0; a null argument also gives 0, because
     * instanceof is false for null.
     */
    public void setViewType(Fragment fragment) {
        if (fragment instanceof DataFragment) {
            viewType = 1;
        } else {
            viewType = 0;
        }
    }

    public boolean isForegroundHideFloatView() {
        return foregroundHideFloatView;
    }

    public void setForegroundHideFloatView(boolean foreground) {
        foregroundHideFloatView = foreground;
    }

    public int getWatchLockUserId() {
        return watchLockUserId;
    }

    /**
     * A reset writes 0 back here.
     */
    public void setWatchLockUserId(int user) {
        watchLockUserId = user;
    }

    public CallRecordModel getCallRecordModel() {
        return callRecordModel;
    }

    public void setCallRecordModel(CallRecordModel model) {
        callRecordModel = model;
    }

    public boolean isOpenCameraBackup() {
        return isOpenCameraBackup;
    }

    public void setOpenCameraBackup(boolean openCamera) {
        isOpenCameraBackup = openCamera;
    }

    public boolean isNeedResumeCamera() {
        return isNeedResumeCamera;
    }

    public void setNeedResumeCamera(boolean needCamera) {
        isNeedResumeCamera = needCamera;
    }

    public boolean isRecall() {
        return isRecall;
    }

    public void setRecall(boolean recall) {
        isRecall = recall;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }

    public CallInComingInfo getCallInComingInfo() {
        return callInCommingInfo;
    }

    public boolean isLowVideoBw() {
        return isLowVideoBw;
    }

    public void setLowVideoBw(boolean lowVideoBw) {
        isLowVideoBw = lowVideoBw;
    }

    public void setInComingCallModel(CallInComingInfo model) {
        callInCommingInfo = model;
    }

    public ConfIncommingInfo getConfIncommingInfo() {
        return confIncommingInfo;
    }

    /**
     * Cleared by clearIncomingCall and by a reset.
     */
    public void setConfIncommingInfo(ConfIncommingInfo info) {
        confIncommingInfo = info;
    }

    public List<AttendeeBaseInfo> getAttendeeList() {
        return attendeeList;
    }

    public void setAttendeeList(List<AttendeeBaseInfo> list) {
        attendeeList = list;
    }

    public boolean isCanAddVideoRequest() {
        return canAddVideoRequest;
    }

    public void setCanAddVideoRequest(boolean canAdd) {
        canAddVideoRequest = canAdd;
    }

    /**
     * The field reset runs at once on the calling thread. The float-window cleanup is posted to
     * the global handler and runs later on that handler's thread, so right after this returns the
     * windows may still be present.
     */
    public void clearConfUIResource() {
        HCLog.i(TAG, " clearConfUIResource ");
        resetConfUIConfig();
        ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
            FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
            FloatWindowsManager.getInstance().removeAllScreenShareFloatWindow(Utils.getApp());
            FloatWindowsManager.getInstance().setInviteMicOperation(null);
            FloatWindowsManager.getInstance().setInviteCamera(false);
            FloatWindowsManager.getInstance().setInviteShare(false);
            FloatWindowsManager.getInstance().refreshInviteOperateImageVisibility();
        });
        // Chat data is cleared only when the conference chat feature is enabled in TupConfig.
        if (TupConfig.isNeedConfChat()) {
            ImChatManager.getInstance().clearChatDataResources();
        }
        // Runs on every clear, including when no virtual background was ever used.
        VirtualBackgroundUtils.resetInitStatus();
    }

    public boolean isEncryptCall() {
        return isEncryptCall;
    }

    public void setEncryptCall(boolean encryptCall) {
        isEncryptCall = encryptCall;
    }

    public boolean isHowlingAutoMute() {
        return isHowlingAutoMute;
    }

    public void setHowlingAutoMute(boolean howling) {
        isHowlingAutoMute = howling;
    }

    /**
     * Set from outside; a reset sets it to false.
     */
    public boolean isConfLocked() {
        return confLocked;
    }

    public void setConfLocked(boolean confLocked) {
        this.confLocked = confLocked;
    }

    @Deprecated
    public boolean isShareLocked() {
        return shareLocked;
    }

    @Deprecated
    public void setShareLocked(boolean shareLocked) {
        this.shareLocked = shareLocked;
    }

    public boolean isChairMan() {
        return isChairMan;
    }

    public void setChairMan(boolean chairMan) {
        isChairMan = chairMan;
    }

    /**
     * May still hold the previous conference's number or an empty string while a
     * refreshOutgoingShowNumber fetch is pending, since a reset does not clear it.
     */
    public String getOutGoingShowNumber() {
        return outGoingShowNumber;
    }

    /**
     * Reflects only the last successful refreshSharingLockEnable result, or false if none has
     * arrived yet.
     */
    public boolean isSharingLockEnable() {
        return isSharingLockEnable;
    }

    public ConfType getConfType() {
        return confType;
    }

    public void setConfType(ConfType confType) {
        this.confType = confType;
    }

    public ConfRole getConfRole() {
        return confRole;
    }

    public void setConfRole(ConfRole confRole) {
        this.confRole = confRole;
    }

    public boolean isFirstAllowSpeak() {
        return isFirstAllowSpeak;
    }

    public void setFirstAllowSpeak(boolean isFirstAllow) {
        this.isFirstAllowSpeak = isFirstAllow;
    }

    public boolean isLanguageInterpretationReminded() {
        return isLanguageInterpretationReminded;
    }

    public void setLanguageInterpretationReminded(boolean remind) {
        isLanguageInterpretationReminded = remind;
    }

    public boolean isShowInterpretRedDot() {
        return isShowInterpretRedDot;
    }

    public void setShowInterpretRedDot(boolean show) {
        isShowInterpretRedDot = show;
    }

    /**
     * Uses the cached confType and confRole, so it is true only when both have been set: WEBINAR
     * and ROLE_AUDIENCE. Any other pair, including the reset defaults NORMAL and ROLE_ATTENDEE,
     * gives false.
     */
    public boolean isAudience() {
        boolean isWebinar = confType == ConfType.WEBINAR;
        boolean isSelfAudience = confRole == ConfRole.ROLE_AUDIENCE;
        return isSelfAudience && isWebinar;
    }

    /**
     * 是否为webinar会议主持人
     */
    public boolean isWebinarHost(){
        // Unlike isAudience, this reads the live state from the native SDK on each call instead of
        // the cached fields.
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();

        // A null meeting info counts as not a webinar, so the result is false whatever the role
        // is.
        boolean isWebinar = meetingInfo != null && meetingInfo.getIsWebinar();
        boolean isSelfHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
        return isWebinar && isSelfHost;
    }

    public boolean isSpeakerAudience() {
        return isSpeakerAudience;
    }

    public void setSpeakerAudience(boolean speakerAudience) {
        isSpeakerAudience = speakerAudience;
    }

    public SwitchRoleStatusType getSwitchAudienceStatus() {
        return switchAudienceStatus;
    }

    public void setSwitchAudienceStatus(SwitchRoleStatusType mSwitchAudienceStatus) {
        this.switchAudienceStatus = mSwitchAudienceStatus;
    }

    public SwitchRoleStatusType getSwitchAttendeeStatus() {
        return switchAttendeeStatus;
    }

    public void setSwitchAttendeeStatus(SwitchRoleStatusType mSwitchAttendeeStatus) {
        this.switchAttendeeStatus = mSwitchAttendeeStatus;
    }

    public boolean isNeedSwitchView() {
        return isNeedSwitchView;
    }

    public void setNeedSwitchView(boolean mIsNeedSwitchView) {
        this.isNeedSwitchView = mIsNeedSwitchView;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isCallIncoming() {
        return isCallIncoming;
    }

    /**
     * Posts an IncomingState event on every call, even when the value is unchanged, so subscribers
     * may see repeated events.
     */
    public void setCallIncoming(boolean callIncoming) {
        isCallIncoming = callIncoming;
        EventBus.getDefault().post(new IncomingState(callIncoming));
    }

    public boolean isConfIncoming() {
        return isConfIncoming;
    }

    /**
     * Shares the IncomingState event type with setCallIncoming, so a subscriber cannot tell which
     * of the two flags changed.
     */
    public void setConfIncoming(boolean confIncoming) {
        isConfIncoming = confIncoming;
        EventBus.getDefault().post(new IncomingState(confIncoming));
    }

    public PeerInfo getPeerInfo() {
        return peerInfo;
    }

    public void setPeerInfo(PeerInfo peerInfo) {
        this.peerInfo = peerInfo;
    }

    public boolean isDontShowTopDialog() {
        return dontShowTopDialog;
    }

    public void setDontShowTopDialog(boolean dontShowTopDialog) {
        this.dontShowTopDialog = dontShowTopDialog;
    }

    public boolean isNeedShowWaitingDialog() {
        return needShowWaitingDialog;
    }

    public void setNeedShowWaitingDialog(boolean needShowWaitingDialog) {
        this.needShowWaitingDialog = needShowWaitingDialog;
    }

    public boolean isWindowSwitched() {
        return isWindowSwitched;
    }

    public void setWindowSwitched(boolean windowSwitched) {
        isWindowSwitched = windowSwitched;
    }

    /**
     * Not cleared by resetConfUIConfig, so the value lasts until this setter changes it.
     */
    public boolean isPairConfJoining() {
        return isPairConfJoining;
    }

    public void setPairConfJoining(boolean pairConfJoining) {
        isPairConfJoining = pairConfJoining;
    }

    public boolean isNeedClickShare() {
        return needClickShare;
    }

    public void setNeedClickShare(boolean click) {
        needClickShare = click;
    }

    public boolean isCasting() {
        return isCasting;
    }

    /**
     * Like isPairConfJoining, left untouched by a reset.
     */
    public void setCasting(boolean casting) {
        isCasting = casting;
    }

    public boolean isShowBulletScreen() {
        return isShowBulletScreen;
    }

    public void setShowBulletScreen(boolean showBulletScreen) {
        isShowBulletScreen = showBulletScreen;
    }

    public boolean isHasDataReceived() {
        return hasDataReceived;
    }

    public void setHasDataReceived(boolean hasDataReceived) {
        this.hasDataReceived = hasDataReceived;
    }

    public boolean isHasInviteBubbleShowed() {
        return hasInviteBubbleShowed;
    }

    public void setHasInviteBubbleShowed(boolean hasInviteBubbleShowed) {
        this.hasInviteBubbleShowed = hasInviteBubbleShowed;
    }

    public int getAttendeeSize() {
        return attendeeSize;
    }

    /**
     * A reset writes 0 back here.
     */
    public void setAttendeeSize(int attendeeSize) {
        this.attendeeSize = attendeeSize;
    }

    public boolean isCloseInactiveDialog() {
        return isCloseInactiveDialog;
    }

    public void setCloseInactiveDialog(boolean closeInactiveDialog) {
        isCloseInactiveDialog = closeInactiveDialog;
    }

    public ConfSupportLanguageType getSelfListenChannel() {
        return selfListenChannel;
    }

    /**
     * A reset returns it to SUPPORT_LANGUAGE_TYPE_ORIGIN.
     */
    public void setSelfListenChannel(ConfSupportLanguageType supportLanguageType) {
        this.selfListenChannel = supportLanguageType;
    }
}
