/*
 * Keeps one process-wide manager that connects the native data-conference service to UI listeners,
 * so they can watch a remote desktop or whiteboard share and annotate it. startJoinDataConf
 * creates a DataConfService with this object as its DataConfCallback. The service's events are
 * filtered against the current shareType, move mWatchShareStatus through notifyShareViewStatus,
 * and are passed to two copy-on-write listener lists. Attendee-list changes from the
 * conference-state API decide who the remote sharer is. Annotation calls drive the ShareView's
 * current view and send pen settings through the service, using component 2 whenever
 * ScreenShareManager reports local screen sharing.
 */
package com.huawei.hwmsdk.common;

import android.content.Context;

import com.huawei.hwmconf.sdk.ConfConfig;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.model.dataconf.ConfShareUtHelper;
import com.huawei.hwmconf.sdk.model.dataconf.DataConfCallback;
import com.huawei.hwmconf.sdk.model.dataconf.DataConfService;
import com.huawei.hwmconf.sdk.model.dataconf.entity.AnnotationToolType;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmconf.sdk.model.dataconf.entity.PenWidthLevel;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.ZipUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.media.data.ConfExtendAsParamMsg;
import com.huawei.media.data.ConfInstance;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataConfManager implements DataConfCallback {
    private static final String TAG;

    /**
     * Created lazily inside the synchronized getIns, so the constructor and its initialize side
     * effects run only once per process.
     */
    private static volatile DataConfManager instance;

    /**
     * Stays null until startJoinDataConf and returns to null in clearDataConf; every forwarding
     * method checks it and gives a default (SDKERR_UNKOWN, 0 or null) while it is absent.
     */
    private DataConfService multiConfService;

    /**
     * Last watching status announced to listeners; notifyShareViewStatus compares against it so
     * listeners hear only real transitions.
     */
    private ShareWatchingStatus mWatchShareStatus;

    /**
     * Component being watched, set by onComponentChange and reset to 2 by clearDataConf; desktop
     * callbacks act only when it is 2 and whiteboard callbacks only when it is 512.
     */
    private int shareType;

    /**
     * Together with mShareUserName, remembers the last remote sharer so handleAttendeelistUpdate
     * can tell whether a new attendee list changes who is sharing.
     */
    private int mShareUserId;

    private boolean isDataConfJoined;

    private boolean isDisconnected;

    /**
     * Set by onAnnotStateChange when the action equals 1; cleared on a STOP status and by
     * clearDataConf.
     */
    private boolean isCanDoAnnotation;

    private ShareView mShareView;

    /**
     * Tool state that clearAnnotation restores after its temporary clear state; it is 3 for the
     * pen and 11 or 12 for the eraser.
     */
    private int mAnnotState;

    /**
     * Pen colour and width are kept so that changing one of them can resend the other unchanged.
     */
    private int mPenColor;

    private PenWidthLevel mPenWidthLevel;

    /**
     * Pending asynchronous requests keyed by API name; a second put with the same key replaces the
     * first, so only the newest request per key gets an answer.
     */
    private Map<String, SdkCallback> callBacks;

    private String mShareUserName;

    private AttendeeInfo mShareUser;

    /**
     * Registered through setDataConfCallback; every attendee-list change from the conference-state
     * API goes to handleAttendeelistUpdate.
     */
    private final ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onAttendeeListChanged(AttendeeList attendeeList) {
            handleAttendeelistUpdate(attendeeList);
        }
    };

    /**
     * Entry count the unpacked annotation resource folder must have to be reused; any other count
     * makes initDataConfRes delete the folder and unpack it again.
     */
    private static final int EXPECTED_FILE_LENGTH = 7;

    /**
     * Copy-on-write lists let listeners be added or removed while a notification loop is running;
     * each loop works on a snapshot of the list.
     */
    private CopyOnWriteArrayList<IHwmConfShareNotifyCallback> mConfShareListenerList;
    private CopyOnWriteArrayList<IHwmPrivateConfShareNotifyCallback> mPrivateConfShareListenerList;

    /**
     * Ends with initialize, so the attendee callback is registered and resource extraction starts
     * as soon as the singleton exists.
     */
    private DataConfManager() {
        multiConfService = null;
        mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP;
        shareType = 2;
        isDataConfJoined = false;
        isDisconnected = false;
        isCanDoAnnotation = false;
        mShareView = new ShareView();
        mAnnotState = 3;
        mPenColor = 0xf34b4bff;
        mPenWidthLevel = PenWidthLevel.PEN_WIDTH_LEVEL_THREE;
        callBacks = new ConcurrentHashMap<>();
        mShareUserName = "";
        mShareUser = null;
        mConfShareListenerList = new CopyOnWriteArrayList<>();
        mPrivateConfShareListenerList = new CopyOnWriteArrayList<>();
        initialize();
    }

    public static synchronized DataConfManager getIns() {
        if (null == instance) {
            instance = new DataConfManager();
        }

        return instance;
    }

    /**
     * Runs on a background thread. If the folder exists with exactly 7 entries it is kept; if
     * listFiles returns null or the count differs (for example 5 entries) it is deleted and
     * unpacked again; if it is missing it is unpacked. An IOException is only logged, so the next
     * start checks the count and retries.
     */
    private void initDataConfRes(Context context) {
        String resPath = ConfConfig.getAnnotateResourcePath(context);
        HCLog.i(TAG, " initDataConfRes: " + resPath);

        File dir = new File(resPath);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null || EXPECTED_FILE_LENGTH != files.length) {
                HCLog.i(TAG, " initDataConfRes delete files ");
                FileUtil.deleteFiles(dir);
            } else {
                HCLog.i(TAG, " initDataConfRes file is exists ");
                return;
            }
        }

        // try-with-resources closes the asset stream even when unzipping throws.
        try (InputStream inputStream = context.getAssets().open("AnnoRes.zip")) {
            HCLog.i(TAG, " initDataConfRes unZip file ");
            ZipUtil.unZipFile(inputStream, resPath);
        } catch (IOException e) {
            HCLog.e(TAG, " close...Exception->e" + e.toString());
        }
        HCLog.i(TAG, " initDataConfRes end ");
    }

    public void initialize() {
        // Only registers the attendee callback; the data service itself is created later by
        // startJoinDataConf.
        HCLog.i(TAG, " initialize " + this);
        setDataConfCallback();
        // Unpacking the asset zip is pushed to the foundation thread, so the constructor and
        // getIns return without waiting for file I/O.
        Foundation.getThreadHandle().start(() -> initDataConfRes(Utils.getApp()));
    }

    /**
     * 添加会议listener
     *
     * @param listener 共享回调
     */
    synchronized public void addListener(IHwmConfShareNotifyCallback listener) {
        // The contains check keeps each listener in the list once, so each event calls it once; a
        // null listener is ignored.
        if (listener != null && !mConfShareListenerList.contains(listener)) {
            mConfShareListenerList.add(listener);
        }
    }

    /**
     * 移除会议listener
     *
     * @param listener 共享回调
     */
    synchronized public void removeListener(IHwmConfShareNotifyCallback listener) {
        // Removing a listener that was never added, or null, leaves the list unchanged.
        mConfShareListenerList.remove(listener);
    }

    /**
     * 添加会议listener
     *
     * @param listener 共享回调
     */
    synchronized public void addPrivateListener(IHwmPrivateConfShareNotifyCallback listener) {
        // Same duplicate and null rule as addListener, but for the private listener list.
        if (listener != null && !mPrivateConfShareListenerList.contains(listener)) {
            mPrivateConfShareListenerList.add(listener);
        }
    }

    /**
     * 移除会议listener
     *
     * @param listener 共享回调
     */
    synchronized public void removePrivateListener(IHwmPrivateConfShareNotifyCallback listener) {
        mPrivateConfShareListenerList.remove(listener);
    }

    synchronized private void putCallbacks(String key, SdkCallback httpCallback) {
        HCLog.i(TAG, " putCallbacks key: " + key);
        // A null callback is not stored, so a later lookup finds nothing and the answer is
        // dropped.
        if (null != httpCallback) {
            callBacks.put(key, httpCallback);
        }
    }

    synchronized private void removeCallbacks(String key) {
        HCLog.i(TAG, " removeCallbacks key: " + key);
        callBacks.remove(key);
    }

    /**
     * Hooks the attendee callback into the conference-state API; this is the only source of the
     * sharer information used below.
     */
    public void setDataConfCallback() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    /**
     * Without a service nothing happens, and the share state is not reset either; with one,
     * leaveConf is called before clearDataConf drops the reference.
     */
    public void leaveDataConference() {
        if (multiConfService != null) {
            HCLog.i(TAG, "leave DataConfService, multiConfService is not null.");
            multiConfService.leaveConf();
            clearDataConf();
        }
    }

    public boolean isAsComponentLoaded() {
        if (multiConfService != null) {
            return multiConfService.isAsComponentLoaded();
        }

        return false;
    }

    /**
     * as加载完成通知界面
     */
    @Override
    public void onAsComponentLoaded() {
        // Each listener call has its own try so that a RuntimeException from one listener does not
        // keep the others from being told; the other notification loops follow the same pattern.
        for (IHwmConfShareNotifyCallback confShareNotifyCallback : mConfShareListenerList) {
            try {
                confShareNotifyCallback.onShareConnectStatusChanged(ShareConnectStatus.SHARE_CONNECTED_SUCCESS);
            } catch (RuntimeException e) {
                HCLog.e(TAG, e.toString());
            }
        }

    }

    @Override
    public void onJoinConfFail() {
        // The UT handle may be absent, and the failure is recorded only when it exists.
        if (Foundation.getUTHandle() != null) {
            Foundation.getUTHandle().addUTJoinDataConf("fail");
        }
    }

    /**
     * 组件加载成功
     *
     * @param componentType 组件类型
     */
    @Override
    public void onComponentLoaded(int componentType) {
        HCLog.i(TAG, "onComponentLoaded enter.");
    }

    /**
     * 数据流涌上
     */
    @Override
    public void onDesktopDataRecv() {
        // Incoming desktop data refreshes the view only while component 2 is current; data for any
        // other component is ignored.
        if (shareType != 2) {
            HCLog.i(TAG, "onDesktopDataRecv enter. shareType is not IID_COMPONENT_AS. shareType : " + shareType);
            return;
        }
        notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
    }

    /**
     * 共享成员变化
     *
     * @param shareType    共享组件
     * @param actionResult 操作结果
     * @param extInfo      扩展信息
     */
    @Override
    public void onSharedMemberChanged(int shareType, int actionResult, Map<String, String> extInfo) {
        // Accepts events for the current component or for component 0; anything else is only
        // logged.
        if ((shareType != this.shareType) && (shareType != 0)) {
            HCLog.w(TAG, "onSharedMemberChanged. sharedType : " + shareType + " current shareType: " + this.shareType);
            return;
        }

        String userId = "";
        String userName = "";
        String deviceType = "";
        // The extension values are used for logging only, and no manager state changes here.
        if (extInfo != null) {
            userId = extInfo.get("userId");
            userName = extInfo.get("userName");
            deviceType = extInfo.get("deviceType");
        }

        HCLog.i(TAG, "onSharedMemberChanged sharedType : " + shareType + ", memberStatus : " + actionResult + ","
                + "userId : " + StringUtil.formatString(userId) + ",deviceType : " + deviceType +
                " userName: " + StringUtil.formatName(userName));
    }

    /**
     * 批注者变化
     */
    @Override
    public void onAnnotStateChange(int shareType, long kAction) {
        if (shareType != this.shareType) {
            HCLog.w(TAG, "onAnnotStateChange. sharedType : " + shareType + " current shareType: " + this.shareType);
            return;
        }
        HCLog.i(TAG, "onAnnotStateChange action: " + kAction + " sharedType: " + shareType);

        // Action 1 enables annotation; any other value disables it and calls stopAnnotation so the
        // local drawing mode ends with the permission.
        isCanDoAnnotation = (kAction == 1);
        if (!isCanDoAnnotation) {
            stopAnnotation();
        }

        // Private listeners get the availability even when it has not changed from before.
        for (IHwmPrivateConfShareNotifyCallback privateShareNotifyCallback : mPrivateConfShareListenerList) {
            try {
                privateShareNotifyCallback.onAnnotationAvailableChanged(isCanDoAnnotation);
            } catch (RuntimeException e) {
                HCLog.e(TAG, e.toString());
            }
        }
    }

    /**
     * 开始共享，桌面共享时返回 true
     */
    @Override
    public boolean onStartShareDesktop() {
        HCLog.i(TAG, "onStartShareDesktop enter shareType : " + shareType);

        // Returns true only after announcing START for component 2; for other components the
        // caller gets false and no state changes.
        if (shareType == 2) {
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_START);
            return true;
        }

        return false;
    }

    @Override
    public void onStopShareDesktop() {
        HCLog.i(TAG, "onStopShareDesktop enter shareType : " + shareType + " sharedStatus: " + mWatchShareStatus);

        if (shareType == 2) {
            // The STOP guard avoids clearing the view and resetting annotation again when the
            // share has already stopped.
            if (mWatchShareStatus != ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
                notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
            }
        }
    }

    @Override
    public void onPauseShareDesktop() {
        HCLog.i(TAG, "onPauseShareDesktop enter shareType : " + shareType);

    }

    /**
     * 监听到开始共享
     */
    @Override
    public boolean onStartRecvWhiteBoard() {
        HCLog.i(TAG, "onStartRecvWhiteBoard enter shareType : " + shareType);

        // Whiteboard counterpart of onStartShareDesktop, keyed on component 512.
        if (shareType == 512) {
            notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_START);
            return true;
        }

        return false;
    }

    /**
     * 监听到停止共享
     */
    @Override
    public void onStopWhiteBoard() {
        HCLog.i(TAG, "onStopWhiteBoard enter shareType : " + shareType + " sharedStatus: " + mWatchShareStatus);

        if (shareType == 512) {
            if (mWatchShareStatus != ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
                notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
            }
        }
    }

    @Override
    public void onWhiteBoardStateChange(int shareType) {

    }

    @Override
    public void onWhiteBoardChange() {
        if (shareType != 512) {
            HCLog.i(TAG, "onWhiteBoardChange enter. shareType is not IID_COMPONENT_WB. shareType : " + shareType);
            return;
        }
        notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV);
    }

    @Override
    public void onScreenShareStateChange(DataConfConstant.ChangeShareScreenEvent event) {
        ScreenShareManager.getInstance().handleScreenShareStateChanged(event);
    }

    @Override
    public synchronized void onAsGetCodecInfo(ConfExtendAsParamMsg confExtendAsParamMsg) {
        DataQosInfo dataQosInfo = DataQosInfo.transform(confExtendAsParamMsg);
        // Finds the callback stored by getDataQos; when nothing is pending the converted QoS
        // result is discarded.
        SdkCallback callback = callBacks.get("HWMCONF_API_GET_DATA_QOS");
        if (callback != null) {
            callback.onSuccess(dataQosInfo);
            // Removing the callback after success means each request is answered once; a later
            // unrequested codec report is ignored.
            removeCallbacks("HWMCONF_API_GET_DATA_QOS");
        }
    }

    @Override
    public void updateAnnotationDrawingView() {
        if (mShareView.getCurrentView() != null) {
            // Forces view type 2 before redrawing, whatever the current shareType is.
            mShareView.getCurrentView().setViewType(2);
            mShareView.getCurrentView().update();
        }
    }

    @Override
    public void onDisconnect() {
        // A disconnect is reported as SHARE_CONNECTED_FAILED; onReconnect and onAsComponentLoaded
        // both report SHARE_CONNECTED_SUCCESS.
        for (IHwmConfShareNotifyCallback confShareNotifyCallback : mConfShareListenerList) {
            try {
                confShareNotifyCallback.onShareConnectStatusChanged(ShareConnectStatus.SHARE_CONNECTED_FAILED);
            } catch (RuntimeException e) {
                HCLog.e(TAG, e.toString());
            }
        }

    }

    @Override
    public void onReconnect() {
        for (IHwmConfShareNotifyCallback confShareNotifyCallback : mConfShareListenerList) {
            try {
                confShareNotifyCallback.onShareConnectStatusChanged(ShareConnectStatus.SHARE_CONNECTED_SUCCESS);
            } catch (RuntimeException e) {
                HCLog.e(TAG, e.toString());
            }
        }
    }

    @Override
    public void onReconnectTimeout() {
        // Runs the stop handler for the current component, which clears the view and announces
        // STOP if it is not already stopped; other components are only logged. In every case the
        // private listeners are then told about the timeout.
        if (shareType == 512) {
            onStopWhiteBoard();
            HCLog.i(TAG, "onReconnectTimeout shareType : ConfDefines.IID_COMPONENT_WB!");
        } else if (shareType == 2) {
            onStopShareDesktop();
            HCLog.i(TAG, "onReconnectTimeout shareType : ConfDefines.IID_COMPONENT_AS!");
        } else {
            HCLog.i(TAG, "onReconnectTimeout error! current shareType : " + this.shareType);
        }
        for (IHwmPrivateConfShareNotifyCallback privateShareNotifyCallback : mPrivateConfShareListenerList) {
            try {
                privateShareNotifyCallback.onReconnectTimeout();
            } catch (RuntimeException e) {
                HCLog.e(TAG, e.toString());
            }
        }

    }

    /**
     * Takes the first attendee that is sharing and is not self; with a null, empty or sharer-free
     * list the result is id 0 and name "". Listeners are notified only when the id or name differs
     * from the stored pair. For example, a previous sharer 12 followed by a list with no sharer
     * gives 0 and "", which differs, so listeners receive an empty AttendeeInfo. Changes in other
     * fields of the same sharer are not reported.
     */
    private void handleAttendeelistUpdate(AttendeeList attendeeInfoList) {
        String username = "";
        int userId = 0;
        AttendeeInfo share_user = null;
        if ((attendeeInfoList != null) && (attendeeInfoList.getAttendeeInfos() != null)
                && !attendeeInfoList.getAttendeeInfos().isEmpty()) {
            for (AttendeeInfo attendeeInfo : attendeeInfoList.getAttendeeInfos()) {
                if (attendeeInfo != null && attendeeInfo.getIsSharing() && !attendeeInfo.getIsSelf()) {
                    username = attendeeInfo.getName();
                    userId = attendeeInfo.getUserId();
                    share_user = attendeeInfo;
                    break;
                }
            }
        }
        if ((userId != mShareUserId) || (!mShareUserName.equals(username))) {
            mShareUserId = userId;
            mShareUserName = username;
            mShareUser = share_user;

            HCLog.i(TAG, " onShareUserChanged userId: " + userId + " mShareUserName: "
                    + StringUtil.formatName(mShareUserName));
            for (IHwmConfShareNotifyCallback confShareNotifyCallback : mConfShareListenerList) {
                try {
                    confShareNotifyCallback
                            .onSharingUserInfoChanged(mShareUser != null ? mShareUser : new AttendeeInfo());
                } catch (RuntimeException e) {
                    HCLog.e(TAG, e.toString());
                }
            }
        }
    }

    /**
     * Does nothing, not even a status update, while no service exists. STOP revokes annotation and
     * clears the view; RECV redraws the current view with the current shareType. The field and the
     * listeners change only on a real transition, so two RECV calls redraw twice but notify once.
     */
    private void notifyShareViewStatus(ShareWatchingStatus status) {
        if (multiConfService == null) {
            HCLog.i(TAG, "multiConfService is null.");
            return;
        }

        if (status == ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
            isCanDoAnnotation = false;
            mShareView.clearView();
        } else if (status == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV
                && null != mShareView.getCurrentView()) { // 刷新界面视图类型
            mShareView.getCurrentView().setViewType(getShareType());
            mShareView.getCurrentView().update();
        }

        if (this.mWatchShareStatus != status) {
            this.mWatchShareStatus = status;
            for (IHwmConfShareNotifyCallback confShareNotifyCallback : mConfShareListenerList) {
                try {
                    confShareNotifyCallback.onWatchingShareStatusChanged(mWatchShareStatus);
                } catch (RuntimeException e) {
                    HCLog.e(TAG, e.toString());
                }
            }
        }
    }

    /**
     * @param componentType 通知组件类型
     */
    @Override
    public void onComponentChange(int componentType) {
        HCLog.i(TAG, "onComponentChange enter, the component: " + componentType);
        // The new component is stored before the check: 2 and 512 only switch the component and
        // keep the current status, while any other value forces STOP.
        shareType = componentType;
        if (shareType == 2 || shareType == 512) {
            return;
        }

        // notifyShareViewStatus() sets the field to STOP, clears the view, resets annotation and
        // tells listeners when the status actually changes.
        HCLog.i(TAG, "sharedStatus is: " + mWatchShareStatus + "; shareType is: " + shareType);
        notifyShareViewStatus(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
    }


    /**
     * @param reason 离会原因，异常断开时通知界面共享状态异常
     */
    @Override
    public void onConfLeave(int reason) {
        // Only reason 3 while status is RECV turns into ERROR. The field is set directly rather
        // than through notifyShareViewStatus, so the view is not cleared here.
        if ((reason == 3)
                && (mWatchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV)) {
            mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_ERROR;
            for (IHwmConfShareNotifyCallback confShareNotifyCallback : mConfShareListenerList) {
                confShareNotifyCallback.onWatchingShareStatusChanged(mWatchShareStatus);
            }
        }
    }

    /**
     * Restores the constructor defaults for the service, status, component, annotation permission
     * and sharer. Pen settings, mAnnotState, listeners, pending callbacks, the joined and
     * disconnected flags and the view are not reset.
     */
    private void clearDataConf() {
        HCLog.i(TAG, "clear Data Conf enter.");
        if (multiConfService != null) {
            multiConfService = null;
        }
        this.mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP;
        this.shareType = 2;
        this.isCanDoAnnotation = false;
        this.mShareUserId = 0;
        this.mShareUserName = "";
        this.mShareUser = null;
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * Maps the service's integer result through SDKERR.enumOf; SDKERR_UNKOWN when no service
     * exists.
     */
    public SDKERR annotSetPen(int article, int color, int width) {
        if (multiConfService != null) {
            return SDKERR.enumOf(multiConfService.annotSetPen(article, color, width));
        }

        return SDKERR.SDKERR_UNKOWN;
    }

    public SDKERR annotSetParam(long paramID, long value) {
        if (multiConfService != null) {
            return SDKERR.enumOf(multiConfService.annotSetParam(paramID, value));
        }
        return SDKERR.SDKERR_UNKOWN;
    }

    /**
     * Returns 0 when no service exists; annotation code casts this value to int for the view.
     */
    public long getUserId() {
        long userId = 0;
        if (multiConfService != null) {
            userId = multiConfService.getMyUserID();
        }
        return userId;
    }

    public void requestScreenShareToken() {
        if (multiConfService != null) {
            multiConfService.requestScreenShareToken();
        }
    }

    public void releaseScreenShareToken() {
        if (multiConfService != null) {
            multiConfService.releaseScreenShareToken();
        }
    }

    public void setDataCodecVersion() {
        if (multiConfService != null) {
            multiConfService.setDataCodecVersion();
        }
    }

    /**
     * A null callback is ignored. Otherwise the callback is stored and the service is asked; the
     * answer comes asynchronously through onAsGetCodecInfo. Without a service the callback fails
     * at once and is removed, so nothing is left pending.
     */
    public void getDataQos(SdkCallback<DataQosInfo> hwmCallback) {
        HCLog.i(TAG, "Enter getDataConfCodeInfo");
        if (null == hwmCallback) {
            HCLog.w(TAG, " getDataQos hwmCallback is null ");
            return;
        }

        putCallbacks("HWMCONF_API_GET_DATA_QOS", hwmCallback);

        if (null != multiConfService) {
            multiConfService.getDataConfCodeInfo();
        } else {
            hwmCallback.onFailed(SDKERR.SDKERR_UNKOWN);
            removeCallbacks("HWMCONF_API_GET_DATA_QOS");
        }
    }

    public ConfInstance getConfInstance() {
        ConfInstance confInstance = null;
        if (null != multiConfService) {
            confInstance = multiConfService.getConfInstance();
        }
        return confInstance;
    }

    /**
     * Reuses an existing service rather than creating a second one; a new service gets this object
     * as its callback, which is how every event above reaches the manager.
     */
    public void startJoinDataConf(JoinShareConfParamInfo joinShareConfParamInfo) {
        HCLog.i(TAG, " startJoinDataConf ");

        PrivateNativeSDK.getPrivateUtilsApi().startEvent("ut_index_join_data_conf");

        if (null == multiConfService) {
            multiConfService = new DataConfService(this);
        }

        multiConfService.startJoinDataConf(joinShareConfParamInfo);
    }

    /**
     * True only for START and RECV; STOP and ERROR count as no one sharing.
     */
    public boolean isOtherSharing() {
        return mWatchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_START
                || mWatchShareStatus == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV;
    }

    public boolean canDoAnnotation() {
        return isCanDoAnnotation;
    }

    /**
     * Never returns null; callers get an empty AttendeeInfo when there is no remote sharer.
     */
    public AttendeeInfo getShareUser() {
        return mShareUser != null ? mShareUser : new AttendeeInfo();
    }

    /**
     * Only the pen and eraser tools are handled; any other tool returns SDKERR_UNKOWN and changes
     * nothing.
     */
    public SDKERR setToolType(AnnotationToolType annotationToolType) {
        HCLog.i(TAG, " setToolType annotationToolType: " + annotationToolType);
        if (annotationToolType == AnnotationToolType.ANNO_TOOL_TYPE_PEN) {
            return setToolTypePen();
        } else if (annotationToolType == AnnotationToolType.ANNO_TOOL_TYPE_ERASER) {
            return setToolTypeEraser();
        } else {
            return SDKERR.SDKERR_UNKOWN;
        }
    }

    public SDKERR startAnnotation() {
        HCLog.i(TAG, " startAnnotation ");

        // Local screen sharing annotates through ScreenShareManager and always succeeds; otherwise
        // the result comes from annotSetParam, which is SDKERR_UNKOWN without a service.
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            ScreenShareManager.getInstance().asBeginAnnot();
            return SDKERR.SDKERR_SUCCESS;
        } else {
            return annotSetParam(27L, 1L);
        }
    }

    public SDKERR stopAnnotation() {
        HCLog.i(TAG, " stopAnnotation ");

        // During screen sharing the view is also cleared; otherwise only a present view is
        // switched to mode 0, and without a view the result is SDKERR_UNKOWN.
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            ScreenShareManager.getInstance().asEndAnnot();
            mShareView.clearView();
            return SDKERR.SDKERR_SUCCESS;
        } else {
            if (null != mShareView.getCurrentView()) {
                mShareView.getCurrentView().setMode(0);
                return SDKERR.SDKERR_SUCCESS;
            }
        }

        return SDKERR.SDKERR_UNKOWN;
    }

    public SDKERR clearAnnotation() {
        HCLog.i(TAG, " enter clearAnnotation ");

        // Temporarily switches the view to a clear state: 7 clears all annotations during screen
        // sharing, while 8 clears only those of the user from getUserId. mAnnotState is then
        // restored so the selected pen or eraser stays active. Without a view it returns
        // SDKERR_UNKOWN.
        if (null != mShareView.getCurrentView()) {
            if (ScreenShareManager.getInstance().isScreenSharing()) {
                mShareView.getCurrentView().setAnnotState(7);
                mShareView.getCurrentView().clearAllAnnot();
            } else {
                mShareView.getCurrentView().setAnnotState(8);
                mShareView.getCurrentView().clearAllAnnot((int) getUserId());
            }

            mShareView.getCurrentView().setAnnotState(mAnnotState);
            return SDKERR.SDKERR_SUCCESS;
        }

        return SDKERR.SDKERR_UNKOWN;
    }

    public ShareView getShareView() {
        return mShareView;
    }

    public ShareWatchingStatus getWatchShareStatus() {
        return mWatchShareStatus;
    }

    private SDKERR setToolTypePen() {
        HCLog.i(TAG, " setToolTypePen ");

        // A view is required; without one nothing is changed, not even mAnnotState.
        if (null == mShareView.getCurrentView()) {
            return SDKERR.SDKERR_UNKOWN;
        }

        mShareView.getCurrentView().setMode(3);
        mShareView.getCurrentView().setAnnotState(3);
        // Recording 3 here is what lets clearAnnotation restore the pen after a clear.
        mAnnotState = 3;
        mShareView.getCurrentView().setAnnotType(12, 1, 0);

        // The annotSetPen result is ignored, so pen selection reports success even when no service
        // exists to receive the colour and width.
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            annotSetPen(2, mPenColor, mPenWidthLevel.getLevel());
        } else {
            annotSetPen(getShareType(), mPenColor, mPenWidthLevel.getLevel());
        }

        return SDKERR.SDKERR_SUCCESS;
    }

    private SDKERR setToolTypeEraser() {
        HCLog.i(TAG, " setToolTypeEraser ");

        // 屏幕共享与其他共享使用不同的橡皮擦状态
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            // The eraser state is stored even when no view exists, so a later clearAnnotation
            // restores the eraser.
            mAnnotState = 12;
        } else {
            mAnnotState = 11;
        }

        if (null != mShareView.getCurrentView()) {
            // The user id is set on the view before the eraser state is applied.
            mShareView.getCurrentView().setUserId((int) getUserId());
            mShareView.getCurrentView().setAnnotState(mAnnotState);
            return SDKERR.SDKERR_SUCCESS;
        }

        return SDKERR.SDKERR_UNKOWN;
    }

    /**
     * @param penColor 颜色
     * @return 结果
     */
    public SDKERR setToolColor(int penColor) {
        // The colour is stored before the call, so it is kept even when the call returns
        // SDKERR_UNKOWN, and the next setToolWidth or setToolTypePen resends it.
        mPenColor = penColor;

        if (ScreenShareManager.getInstance().isScreenSharing()) {
            return annotSetPen(2, penColor, mPenWidthLevel.getLevel());
        } else {
            return annotSetPen(getShareType(), penColor, mPenWidthLevel.getLevel());
        }
    }

    public SDKERR setToolWidth(PenWidthLevel penWidthLevel) {
        // Stored first, just like the colour, so that later pen calls reuse this width.
        mPenWidthLevel = penWidthLevel;

        if (ScreenShareManager.getInstance().isScreenSharing()) {
            return annotSetPen(2, mPenColor, penWidthLevel.getLevel());
        } else {
            return annotSetPen(getShareType(), mPenColor, penWidthLevel.getLevel());
        }
    }

    public boolean isDataConfJoined() {
        // The joined and disconnected flags are only held here for callers; nothing in this class
        // reads them, and clearDataConf leaves them as they are.
        return isDataConfJoined;
    }

    public void setDataConfJoined(boolean dataConfJoined) {
        isDataConfJoined = dataConfJoined;
    }

    public boolean isDisconnected() {
        return isDisconnected;
    }

    public void setDisconnected(boolean disconnected) {
        isDisconnected = disconnected;
    }

    public void notifyStartScreenShare() {
        HCLog.i(TAG, " notifyStartScreenShare ");

        // The start-success tracking event is recorded before the private listeners are notified.
        ConfShareUtHelper.addStartShareScreenSuccessTrack();

        if (mConfShareListenerList != null) {
            for (IHwmPrivateConfShareNotifyCallback privateShareNotifyCallback : mPrivateConfShareListenerList) {
                try {
                    privateShareNotifyCallback.onScreenShareStarted();
                } catch (RuntimeException e) {
                    HCLog.e(TAG, e.toString());
                }
            }
        }
    }

    public void notifyStopScreenShare(SharingStopReason sharingStopReason) {
        HCLog.i(TAG, " notifyStopScreenShare " + sharingStopReason);

        // Each public listener receives the stop reason it was given, inside its own try.
        if (mConfShareListenerList != null) {
            for (IHwmConfShareNotifyCallback confShareNotifyCallback : mConfShareListenerList) {
                try {
                    confShareNotifyCallback
                            .onSharingStoppedNotify(sharingStopReason);
                } catch (RuntimeException e) {
                    HCLog.e(TAG, e.toString());
                }
            }
        }
    }

    static {
        // TAG is assigned when the class is initialised, before getIns can create the instance
        // that logs with it.
        TAG = DataConfManager.class.getSimpleName();
    }
}
