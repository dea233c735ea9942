/*
 * Bridges the native data-conference SDK to the app: it joins a data conference from a
 * JoinShareConfParamInfo, turns the SDK's numeric conference messages into DataConfCallback calls
 * for desktop sharing, whiteboard sharing, annotation, share-token ownership and link state, and
 * leaves or rejoins on request. Joining runs on a Foundation worker thread: parameters are parsed,
 * the SDK is initialised once, an SBC server is picked (directly, or through a ping round that
 * ends in pingMsgNotify), then a ConfInstance is created and joined. The join result arrives later
 * as a message. SDK messages come in through confMsgNotify, are posted to the main thread and
 * dispatched under the object's lock, first to the share handlers and then to the control
 * handlers. The join, rejoin and leave paths and the delayed release task take the same lock, and
 * all of them share the conf handle, the share flags, the token type, the sharing user and the
 * member map.
 */
package com.huawei.hwmconf.sdk.model.dataconf;

import android.content.res.Resources;
import android.os.Process;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.huawei.hwmconf.sdk.ConfConfig;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmconf.sdk.model.dataconf.entity.ComponentStatusUpdateNotifyMsg;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataconfParams;
import com.huawei.hwmconf.sdk.model.dataconf.entity.MeetingCommonParam;
import com.huawei.hwmconf.sdk.model.dataconf.entity.NewConfMsg;
import com.huawei.hwmconf.sdk.model.dataconf.entity.UpdateParamNotifyMsg;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.EncodeVersionType;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.media.data.ConfExtendAsChannelMsg;
import com.huawei.media.data.ConfExtendAsParamMsg;
import com.huawei.media.data.ConfExtendAsSessionMsg;
import com.huawei.media.data.ConfExtendComLoadMsg;
import com.huawei.media.data.ConfExtendDsDocInfoMsg;
import com.huawei.media.data.ConfExtendMsg;
import com.huawei.media.data.ConfExtendParamMsg;
import com.huawei.media.data.ConfExtendTokenMsg;
import com.huawei.media.data.ConfExtendTrackLogMsg;
import com.huawei.media.data.ConfExtendUserInfoMsg;
import com.huawei.media.data.ConfInfo;
import com.huawei.media.data.ConfInstance;
import com.huawei.media.data.ConfMsg;
import com.huawei.media.data.Conference;
import com.huawei.media.data.IConferenceUI;
import com.huawei.media.data.PhoneConfigInfo;
import com.huawei.media.data.PingCallback;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IConferenceUI to receive conference messages and PingCallback to receive the server
 * ping result. An instance holds at most one ConfInstance at a time in conf, which is null before
 * a join and again after exitSdk.
 */
public class DataConfService implements IConferenceUI, PingCallback {
    private static final String TAG = DataConfService.class.getSimpleName();

    /**
     * userType value accepted by handleTokenMsg; token messages from other user types pass only
     * when their user id is -3.
     */
    private static final int DATA_USER = 0;
    /**
     * Compared with nValue1 of the sharing-session message (2122) to spot the owner session.
     */
    private static final int AS_SESSION_OWNER = 1;

    /**
     * Parameter name used both when this side tells web clients to switch component
     * (notifyWebClientSwitchTab) and when incoming 1008 updates are parsed in parseUpdateParamMsg.
     */
    private static final String UC_COMPONENT_STATUS_UPDATE = "uc_component_status_update";

    /**
     * Receiver of every UI notification. handleShare and handleControl return early when it is
     * null, so a message that arrives without a callback is dropped.
     */
    private DataConfCallback confNotification;

    /**
     * Native conference instance, created in newConf and released and nulled in exitSdk.
     * joinDataConf treats a non-null value as "already joined" and skips the join.
     */
    private ConfInstance conf;

    /**
     * Read by the aux token handler to decide between attaching and detaching; cleared by
     * resetAllMark and after asDetach.
     */
    private boolean isAsAttached = false;
    /**
     * Join parameters built by joinInConference. newConf, loadComponent, handRegAndInitAnno and
     * the state reports read them; clearData empties and drops them.
     */
    private NewConfMsg newConfMsg = null;
    /**
     * Single timer that runs the 50 ms delayed release for each normal leave.
     */
    private Timer timer = new Timer();
    /**
     * Conference user id chosen in newConf: the parsed user id plus 0x10000, so "42" becomes
     * 65578. It is compared with owner ids in token and whiteboard-doc messages to tell this
     * user's own actions apart.
     */
    private long myUserID = 0;
    /**
     * Id of the user whose share is being reported, set by notifyShareMemberChanged and set to 0
     * when the share stops, the user leaves or the user goes offline.
     */
    private long bSharingUserId;
    /**
     * Lets handRegAndInitAnno register annotation resources once per join; newDataConf clears it
     * before each join.
     */
    private boolean annoAsInit = false;
    /**
     * True when the latest desktop share-state message carried action 512, which means annotation
     * is on for that share.
     */
    private boolean isAnnotStart = false;
    /**
     * Set when a desktop share enters the view or start state; required, together with
     * isRecvKeyFrame, before desktop frames are forwarded.
     */
    private boolean isShareDesktopStart = false;
    /**
     * Holds the callback's answer to onStartShareDesktop. It stays false until the callback
     * accepts, so each later key frame retries the start.
     */
    private boolean isRecvKeyFrame = false;
    /**
     * Holds the callback's answer to onStartRecvWhiteBoard, so the start is requested again on
     * later draw data until it is accepted.
     */
    private boolean isRecvWBStart = false;
    /**
     * Whiteboard document created by this user; 0 means none. It is deleted when replaced, when
     * the whiteboard stops and when the conference is left.
     */
    private long mCurrentDocID = 0;
    private boolean isStartWhiteBoardShare;
    /**
     * Page size given by setPageSize. newWBPage always passes the larger of the two values as the
     * width, so pages are created in landscape.
     */
    private int pageWidth = 0;
    private int pageHeight = 0;
    /**
     * maxBitRate, encodeVerType and mDataCodecVersion are filled by parseConfParam and used later
     * by setDataCapability, setDataCodecVersion and the option choice in joinInConference.
     */
    private int maxBitRate;
    private int encodeVerType;
    private int mDataCodecVersion;
    /**
     * Makes confInitSDK run once; exitSdk clears it after shutting the SDK down.
     */
    private boolean isConfSDKinited = false;

    /**
     * Owner of the current share token, matching the values in the log text of handleTokenMsg: 0
     * aux, 1 desktop, 2 whiteboard, and -1 for none.
     */
    private int currentTokenType = -1;

    /**
     * Parsed join parameters. Once a server is chosen, its SBC address is overwritten with that
     * single port-less address, and rejoinConf reuses this object.
     */
    private DataconfParams confURLData;

    /**
     * Member details keyed by conference user id. Each value is a HashMap with userId, userName
     * and deviceType strings; entries are added on user enter, removed on user leave and looked up
     * when a sharer changes.
     */
    private LongSparseArray<Object> memberInfoList = new LongSparseArray<>();

    /**
     * Set once the desktop-share component (2) loads with result 0; it is reset on each join and
     * on each data clear.
     */
    private boolean isAsComponentLoaded = false;
    /**
     * Set once the whiteboard component (512) loads with result 0; resetWhiteBoardMark clears it.
     */
    private boolean isWbComponentLoaded = false;
    /**
     * Counts desktop data messages so that handleScreenData logs only every hundredth one.
     */
    private long mFrameCount = 0;
    /**
     * Copied from confURLData in requestBestServer and sent once in newConf as XML user info;
     * newConf then empties it.
     */
    private String mBindNumber = "";
    /**
     * Signal and media link states. Disconnect and reconnect messages update them and clearData
     * sets both to disconnected; together with mShareType they decide whether a disconnect or
     * reconnect is reported.
     */
    private DataConfConstant.PortConnectStatus mSignalStatus = DataConfConstant.PortConnectStatus.PORT_CONNECT;
    private DataConfConstant.PortConnectStatus mMediaStatus = DataConfConstant.PortConnectStatus.PORT_CONNECT;
    /**
     * Call id taken from the join parameters and passed to ConfInfo in newConf.
     */
    private int mCallId;
    /**
     * Component being shared: 2 for desktop and 512 for whiteboard. Token and component messages
     * update it; the disconnect handler uses it to choose what to report.
     */
    private int mShareType = 2;
    /**
     * Records which kind of disconnect was reported, so handleDataConfConnect reports a reconnect
     * only after a matching disconnect.
     */
    private DataConfConstant.DisconnectNotifyType mNotifyType = DataConfConstant.DisconnectNotifyType.TYPE_NULL;

    /**
     * Only stores the callback; no SDK work happens until startJoinDataConf.
     */
    public DataConfService(DataConfCallback notification) {
        HCLog.i(TAG, "set ConferenceDataNotification start");
        confNotification = notification;
    }

    /**
     * Runs the whole native join on the calling thread, which is the join worker started by
     * requestBestServer or pingMsgNotify.
     */
    private void confJoin(NewConfMsg msg) {
        newConfMsg = msg;
        newDataConf();
    }

    /**
     * 离会
     */
    public void leaveConf() {
        HCLog.i(TAG, "leaveOrEndConf begin.");
        Foundation.getThreadHandle().start(() -> doLeaveConf());
    }

    /**
     * Builds the ConfInfo from newConfMsg, creates the ConfInstance and calls confNew. Returns 0
     * on success and -1 when parameters are missing, either server list cannot be split, or
     * confNew fails; in the last case it also reports the join failure and starts a leave.
     */
    private int newConf() {
        HCLog.i(TAG, "new conf msg:" + newConfMsg);
        if (newConfMsg == null || newConfMsg.getConfUriData() == null) {
            HCLog.i(TAG, "newConf false, null == newConfMsg or null == newConfMsg.getConfUriData()");
            return -1;
        } else {
            DataconfParams mDataconfParams = newConfMsg.getConfUriData();
            ConfInfo mConfInfo;

            // The new instance gets this object as its UI, so every later conference message
            // reaches confMsgNotify.
            conf = new ConfInstance();
            conf.setConfUI(this);
            mConfInfo = new ConfInfo();

            // A non-numeric conference id falls back to 0 instead of throwing.
            mConfInfo.setConfId(StringUtil.stringToInt(mDataconfParams.getConfId(), 0));
            mConfInfo.setConfKey(mDataconfParams.getCryptKey());
            mConfInfo.setConfOption(newConfMsg.getOption());
            mConfInfo.setHostKey(mDataconfParams.getHostKey());
            long userID = StringUtil.stringToInt(mDataconfParams.getUserId(), 0) + 0x10000;
            mConfInfo.setUserId(userID);
            myUserID = userID;
            mConfInfo.setUserName(mDataconfParams.getUserName());

            if (!StringUtil.isEmpty(mBindNumber)) {
                // The bind number is sent as XML followed by one 0 byte, so the reported length is
                // one more than the UTF-8 text; a 40-byte XML string is sent as 41 bytes.
                byte[] bindNumber = ("<UserInfo><BindNum>" + mBindNumber + "</BindNum></UserInfo>").getBytes(StandardCharsets.UTF_8);
                byte[] userInfo = new byte[bindNumber.length + 1];
                //添加UserInfo
                System.arraycopy(bindNumber, 0, userInfo, 0, bindNumber.length);
                userInfo[bindNumber.length] = 0;
                mConfInfo.setUserInfoLen(userInfo.length);
                mConfInfo.setUserInfo(userInfo);
                HCLog.i(TAG, "UserInfoLen: " + userInfo.length);
                // Emptied after use, so the bind number goes out only on the join that follows
                // requestBestServer.
                mBindNumber = "";
            }
            // Only the first SBC entry is used, with its port removed. After requestBestServer or
            // pingMsgNotify this entry is already the chosen server; if the ping gave no result it
            // is the first address of the original list.
            String[] sbcServerIpList = StringUtil.splitString(mDataconfParams.getSbcServerAddress());
            if (null == sbcServerIpList) {
                HCLog.e(TAG, "sbcServerIpList is null.");
                return -1;
            }
            String sbcServerIp = getAddressWithoutPort(sbcServerIpList[0]);
            String serverIp = mDataconfParams.getServerIp();
            HCLog.i(TAG, "serverIp is: " + serverIp);
            // The first MCU entry is used as given, port included, unlike the SBC address.
            String[] mcuServerIpList = StringUtil.splitString(serverIp);
            if (null == mcuServerIpList) {
                HCLog.e(TAG, "mcuServerIp is null.");
                return -1;
            }
            String mcuServerIp = mcuServerIpList[0];


            mConfInfo.setSvrIp(sbcServerIp);
            mConfInfo.setSvrinterIp(mcuServerIp);
            HCLog.i(TAG, "sbcServerIp is: " + sbcServerIp + " mcuServerIp: " + mcuServerIp);

            mConfInfo.setConfTitle(mDataconfParams.getConfName());
            mConfInfo.setSiteId(mDataconfParams.getSiteId());
            mConfInfo.setSiteUrl(mDataconfParams.getSiteUrl());
            mConfInfo.setUserUri(mDataconfParams.getUserUri());
            mConfInfo.setM(mDataconfParams.getM());
            mConfInfo.setT(mDataconfParams.getT());

            HCLog.i(TAG, "newConf set call id: " + mCallId);
            mConfInfo.setCallId(mCallId);

            // Without meeting info the defaults are MCU and video, so cooperation detection ends
            // up on.
            ConfServerType serverType = ConfServerType.MCU;
            boolean isVideo = true;
            MeetingInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
            if (info != null) {
                serverType = info.getConfServerType();
                isVideo = info.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
            }
            boolean enabled = (serverType == ConfServerType.MCU);

            // 仅MCU视频会议开启协同检测
            enabled = enabled && isVideo;
            mConfInfo.setCooperateDetect(enabled ? 1 : 0);
            // Only conf.confNew is attempted here; the actual join request is sent later by
            // newDataConf through confJoin().
            boolean tRet = confNew(mConfInfo);

            // Runs before the result is checked; conf was created just above, so the capability is
            // set even when confNew fails.
            setDataCapability();

            if (!tRet) {
                joinConfFail();
                leaveConf();
                HCLog.i(TAG, "confNew false, releaseConf.");
                return -1;
            }
            // A fresh join starts with no component loaded and all share marks cleared.
            resetAllMark();
            return 0;
        }
    }

    /**
     * Last step of exitSdk. It returns the share state to "nothing joined": no token owner, marks
     * cleared, join parameters dropped, share type back to desktop, and both links marked
     * disconnected until the next join succeeds.
     */
    private void clearData() {
        setCurrentTokenType(-1);
        resetAllMark();
        if (newConfMsg != null) {
            newConfMsg.clear();
            newConfMsg = null;
        }

        mShareType = 2;
        mNotifyType = DataConfConstant.DisconnectNotifyType.TYPE_NULL;
        mSignalStatus = DataConfConstant.PortConnectStatus.PORT_DISCONNECT;
        mMediaStatus = DataConfConstant.PortConnectStatus.PORT_DISCONNECT;
    }

    /**
     * setAsComponentLoaded(false) only clears the flag, because its callback fires only for true.
     */
    private void resetAllMark() {
        // reset dataconf mark
        setAsComponentLoaded(false);
        resetDataMark();
        // reset screenshare mark
        isAsAttached = false;
    }

    /**
     * Clears everything tied to one desktop share, so the next share must again pass the
     * share-state and key-frame steps before frames are forwarded or annotation is offered.
     */
    private void resetDesktopMark() {
        HCLog.i(TAG, "enter resetDesktopMark");
        // reset desktop mark
        isShareDesktopStart = false;
        isRecvKeyFrame = false;
        isAnnotStart = false;
        mFrameCount = 0;
    }

    /**
     * Also clears the whiteboard component flag and the own document id, so a later leave does not
     * delete a document again.
     */
    private void resetWhiteBoardMark() {
        HCLog.i(TAG, "enter resetWhiteBoardMark");
        // reset wb mark
        isRecvWBStart = false;
        mCurrentDocID = 0;
        isWbComponentLoaded = false;
        isStartWhiteBoardShare = false;
    }

    private void resetDocMark() {
        HCLog.i(TAG, "enter resetDocMark");
    }

    /**
     * Clears whiteboard and desktop share state together; used when a join succeeds and when the
     * aux token is taken.
     */
    private void resetDataMark() {
        HCLog.i(TAG, "enter resetDataMark");
        resetWhiteBoardMark();
        resetDesktopMark();
        resetDocMark();
    }

    @Override
    public void confMsgNotify(final ConfMsg msg, final ConfExtendMsg extendMsg) {
        HwmContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                handleConfMsg(msg, extendMsg);
            }
        });
    }

    /**
     * Share handlers get the message first; a message they claim is not passed to the control
     * handlers.
     */
    private synchronized void handleConfMsg(ConfMsg msg, ConfExtendMsg extendMsg) {
        if (null == msg) {
            HCLog.i(TAG, "msg is null.");
            return;
        }
        // share msg
        if (handleShare(msg, extendMsg)) {
            return;
        }
        // control messages
        handleControl(msg, extendMsg);
    }

    /**
     * Returns true only when the desktop or whiteboard handler recognises the message type; false
     * means the control handlers still see it.
     */
    private boolean handleShare(ConfMsg msg, ConfExtendMsg extendMsg) {
        if (confNotification == null) {
            HCLog.i(TAG, "confNotification is null, return");
            return false;
        }

        if (handleScreenShare(msg, extendMsg)) {
            return true;
        }

        if (handleWbShare(msg, extendMsg)) {
            return true;
        }

        return false;
    }

    /**
     * Claims the message types 2832, 2803, 2805, 2801 and 2808 and returns false for any other
     * type; 2832 is only logged.
     */
    private boolean handleWbShare(ConfMsg msg, ConfExtendMsg extendMsg) {
        switch (msg.getMsgType()) {
            case 2832: { // COMPT_MSG_WB_ANDROID_GETPAGEINFO
                HCLog.i(TAG, "COMPT_MSG_WB_ANDROID_GETPAGEINFO width: " + msg.getnValue1() + " height: " + msg.getnValue2());
                break;
            }
            case 2803: { // COMPT_MSG_WB_ON_PAGE_NEW
                HCLog.i(TAG, "COMPT_MSG_WB_ON_PAGE_NEW docId: " + msg.getnValue1() + " pageId: " + msg.getnValue2() + " myUserID: " + myUserID);
                // Only pages of this user's own document are made current and given a background,
                // both with the sync flag 1.
                if (mCurrentDocID == msg.getnValue1()) {
                    setWBCurrentPage(msg.getnValue1(), (int) msg.getnValue2(), 1);
                    setWBPageBgColor(msg.getnValue1(), (int) msg.getnValue2(), -1, 1);
                }
                break;
            }
            case 2805: { // COMPT_MSG_WB_ON_CURRENT_PAGE_IND
                HCLog.i(TAG, "COMPT_MSG_WB_ON_CURRENT_PAGE_IND DocId: " + msg.getnValue1() + " pageId: " + msg.getnValue2());
                // Document id 0 means no document, so the indication is ignored.
                if (0 != msg.getnValue1()) {
                    setWBCurrentPage(msg.getnValue1(), (int) msg.getnValue2());
                    getPageInfo(msg.getnValue1(), (int) msg.getnValue2());
                }
                break;
            }
            case 2801: { // COMPT_MSG_WB_ON_DOC_NEW
                handleWbOnDocNew(msg, extendMsg);
                break;
            }
            case 2808: { // COMPT_MSG_WB_ON_DRAW_DATA_NOTIFY
                handleWbOnDrawDataNotify(msg);
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Acts only on documents created by this user. It replaces any earlier own document, makes the
     * new one current with a first page, tells web clients to switch to the whiteboard tab
     * (0x200), reports state 1 to the callback and marks the whiteboard share as started.
     */
    private void handleWbOnDocNew(ConfMsg msg, ConfExtendMsg extendMsg) {
        HCLog.i(TAG, "COMPT_MSG_WB_ON_DOC_NEW docID: " + msg.getnValue1());
        if (!(extendMsg instanceof ConfExtendDsDocInfoMsg)) {
            HCLog.e(TAG, "COMPT_MSG_WB_ON_DOC_NEW: confExtendMsg is not a instance of ConfExtendDsDocInfoMsg");
            return;
        }
        ConfExtendDsDocInfoMsg mConfExtendDsDocInfoMsg = ((ConfExtendDsDocInfoMsg) extendMsg);
        long userId = mConfExtendDsDocInfoMsg.getUserId();
        long docId = mConfExtendDsDocInfoMsg.getDocId();
        HCLog.i(TAG, "COMPT_MSG_WB_ON_DOC_NEW : userId: " + userId + " myUserID: " + myUserID + " docId = " + docId);
        if (userId != myUserID) {
            // 只处理自己发起的白板共享
            return;
        }
        // Deleting the earlier document first keeps at most one own whiteboard document alive.
        if (mCurrentDocID != 0) {
            conf.wbDelDoc(mCurrentDocID);
        }
        mCurrentDocID = docId;
        setWBCurrentDoc(docId, 1);
        // The page size comes from setPageSize; before that call it is 0 by 0.
        newWBPage(docId);
        notifyWebClientSwitchTab(0x200, userId, docId);
        if (confNotification != null) {
            confNotification.onWhiteBoardStateChange(1);
        }
        isStartWhiteBoardShare = true;
    }

    /**
     * A non-positive nValue2 is treated as the end of the whiteboard share. Otherwise draw data
     * counts only while the whiteboard token (2) is held: the first accepted draw starts rendering
     * and turns the annotation toolbar on, and every accepted draw reports onWhiteBoardChange.
     */
    private void handleWbOnDrawDataNotify(ConfMsg msg) {
        HCLog.i(TAG,
                "COMPT_MSG_WB_ON_DRAW_DATA_NOTIFY " + msg.toString() + " isRecvWBStart: " + isRecvWBStart + " currentTokenType: " + getCurrentTokenType());
        if ((int) msg.getnValue2() <= 0) {
            HCLog.i(TAG, "stop wb doc share");
            notifyStopWhiteBoard();
            notifyAnnotStateChange(0x200, 0);
        } else {
            // 2: WB_SHARE_TOKEN
            if (getCurrentTokenType() != 2) {
                HCLog.w(TAG, "currentTokenType not WB_SHARE_TOKEN");
                return;
            }
            // If the callback refuses the start, isRecvWBStart stays false and the next draw
            // message asks again.
            if (!isRecvWBStart) {
                // 通知Web同步渲染白板
                isRecvWBStart = confNotification.onStartRecvWhiteBoard();
                // 刷新批注工具栏
                if (isRecvWBStart) {
                    resetDocMark();
                    notifyAnnotStateChange(0x200, 1);
                }
            }
            if (confNotification != null) {
                confNotification.onWhiteBoardChange();
            }
        }
    }

    /**
     * Claims the message types 2121, 2122, 2115 and 2111. For 2121 the action is read only from an
     * AS channel extension; otherwise it is 0, which leaves annotation off in handleShareState.
     */
    private boolean handleScreenShare(ConfMsg msg, ConfExtendMsg extendMsg) {
        switch (msg.getMsgType()) {
            case 2121: { // COMPT_MSG_AS_ON_SHARING_STATE
                long action = 0;
                if (extendMsg instanceof ConfExtendAsChannelMsg) {
                    action = ((ConfExtendAsChannelMsg) extendMsg).getAction();
                }
                HCLog.i(TAG, "COMPT_MSG_AS_ON_SHARING_STATE: " + msg.toString() + " action: " + action);
                handleShareState((int) msg.getnValue1(), (int) msg.getnValue2(), action);
                break;
            }
            case 2122: { // COMPT_MSG_AS_ON_SHARING_SESSION
                HCLog.i(TAG, "COMPT_MSG_AS_ON_SHARING_SESSION: " + msg.toString());
                // An owner session reported with user id 0 stops the desktop share view.
                if (msg.getnValue1() == AS_SESSION_OWNER && extendMsg != null && (0L == ((ConfExtendAsSessionMsg) extendMsg).getUserid())) {
                    notifyStopShareDesktop();
                }
                break;
            }
            case 2115: { // COMPT_MSG_AS_ON_SCREEN_KEYFRAME
                handleScreenKeyFrame();
                break;
            }
            case 2111: { // COMPT_MSG_AS_ON_SCREEN_DATA
                handleScreenData();
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Acts on the first accepted key frame of a share. notifyStartShareDesktop sets isRecvKeyFrame
     * from the callback's answer; once it is true, document and whiteboard marks are cleared and
     * the annotation toolbar is turned on if the share state had enabled annotation.
     */
    private void handleScreenKeyFrame() {
        if (!isRecvKeyFrame) {
            HCLog.i(TAG, "recv COMPT_MSG_AS_ON_SCREEN_KEYFRAME");
            // 通知Web同步渲染桌面共享
            notifyStartShareDesktop();
            // 刷新批注工具栏
            if (isRecvKeyFrame) {
                resetDocMark();
                resetWhiteBoardMark();
                if (isAnnotStart) {
                    notifyAnnotStateChange(0x002, 1);
                }
            }
        }
    }

    /**
     * Logs the 1st, 101st, 201st and later frames, meaning counts 0, 100 and 200. While this
     * device shares its own screen, frames only refresh the annotation view; otherwise they are
     * forwarded once the share has started and a key frame was accepted.
     */
    private void handleScreenData() {
        if (mFrameCount % 100 == 0) {
            HCLog.i(TAG,
                    "recv COMPT_MSG_AS_ON_SCREEN_DATA isShareDesktopStart: " + isShareDesktopStart + " isRecvKeyFrame: " + isRecvKeyFrame + " mFrameCount: " + mFrameCount);
        }
        mFrameCount++;
        if (ScreenShareManager.getInstance().isScreenSharing()) {
            if (confNotification != null) {
                confNotification.updateAnnotationDrawingView();
            }
        } else {
            if (isShareDesktopStart && isRecvKeyFrame) {
                notifyDesktopDataRecv();
            }
        }
    }

    /**
     * With no callback, isRecvKeyFrame keeps its value, so no frame gets forwarded.
     */
    private void notifyStartShareDesktop() {
        HCLog.i(TAG, " notifyStartShareDesktop ");
        if (confNotification != null) {
            isRecvKeyFrame = confNotification.onStartShareDesktop();
        }
    }

    private void notifyDesktopDataRecv() {
        if (confNotification != null) {
            confNotification.onDesktopDataRecv();
        }
    }

    /**
     * Returns false without calling the SDK when there is no instance or no info.
     */
    private boolean confNew(ConfInfo confInfo) {
        if (conf == null || confInfo == null) {
            HCLog.e(TAG, "confNew conf or confInfo is null ");
            return false;
        }
        HCLog.i(TAG, "call confNew Thread: " + Process.myTid());
        boolean nRet = conf.confNew(confInfo);
        HCLog.i(TAG, "confNew  nRet is: " + nRet);
        return nRet;
    }

    /**
     * Returns the SDK code, or -1 without an instance; newDataConf accepts 0 and 402 and treats
     * any other code as a failed join.
     */
    private int confJoin() {
        if (conf == null) {
            HCLog.e(TAG, "confJoin conf is null ");
            return -1;
        }
        HCLog.i(TAG, "call confJoin Thread: " + Process.myTid());
        int nRet = conf.confJoin();
        HCLog.i(TAG, "confJoin  nRet is: " + nRet);
        return nRet;
    }

    /**
     * Releases the native instance; exitSdk calls this after confLeave and then drops the
     * reference.
     */
    private void confRelease() {
        HCLog.i(TAG, "call confRelease Thread: " + Process.myTid());
        if (conf == null) {
            HCLog.e(TAG, "confRelease conf is null ");
            return;
        }
        conf.confRelease();
        HCLog.i(TAG, "call confRelease end ");
    }

    /**
     * Sends the leave; the instance stays allocated until confRelease runs in exitSdk.
     */
    private void confLeave() {
        HCLog.i(TAG, "call confLeave Thread: " + Process.myTid());
        if (conf == null) {
            HCLog.e(TAG, "confLeave conf is null ");
            return;
        }
        conf.confLeave();
        HCLog.i(TAG, "call confLeave end ");
    }

    /**
     * Selects page 0 of the given document with a sync flag. Returns true only for SDK result 0.
     */
    private boolean setWBCurrentDoc(long docId, int isSynDraw) {
        boolean isSucceed = false;
        if (conf == null) {
            HCLog.e(TAG, "setWBCurrentDoc conf is null ");
            return isSucceed;
        }
        HCLog.i(TAG, "setWBCurrentDoc docId: " + docId + " isSyn: " + isSynDraw);
        int nRet = conf.wbSetCurrentPage(docId, 0, isSynDraw);
        HCLog.i(TAG, "nRet is: " + nRet);
        if (nRet == 0) {
            isSucceed = true;
        }
        return isSucceed;
    }

    /**
     * Variant without a sync flag, used when another side indicates the current page.
     */
    private boolean setWBCurrentPage(int docId, int pageId) {
        boolean isSucceed = false;
        if (conf == null) {
            HCLog.e(TAG, "setWBCurrentPage conf is null ");
            return isSucceed;
        }
        HCLog.i(TAG, "setWBCurrentPage docId: " + docId + " pageId: " + pageId);
        int nRet = conf.wbSetCurrentPage(docId, pageId);
        HCLog.i(TAG, "nRet is: " + nRet);
        if (nRet == 0) {
            isSucceed = true;
        }
        return isSucceed;
    }

    /**
     * Same page selection with an explicit sync flag; returns true only for SDK result 0.
     */
    private boolean setWBCurrentPage(long docId, int pageId, int isSynDraw) {
        boolean flag = false;
        if (conf == null) {
            HCLog.e(TAG, "setWBCurrentPage conf is null ");
            return flag;
        }
        HCLog.i(TAG, "setWBCurrentPage docId: " + docId + " pageId: " + pageId + " isSyn: " + isSynDraw);
        int nRet = conf.wbSetCurrentPage(docId, pageId, isSynDraw);
        if (nRet == 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * 设置白板背景色
     *
     * @param docId    设置白板页面对应的文档id
     * @param pageId   设置白板页面对应的pageid
     * @param nBgcolor 白板背景色
     * @param bSyn     是否通知web端同步
     * @return true or false
     */
    private boolean setWBPageBgColor(long docId, int pageId, int nBgcolor, int bSyn) {
        boolean flag = false;
        if (conf == null) {
            HCLog.e(TAG, "setWBPageBgColor conf is null ");
            return flag;
        }
        HCLog.i(TAG, "setWBPageBgColor docId: " + docId + " pageId: " + pageId + " isSyn: " + bSyn);
        int nRet = conf.wbSetPageBgcolor(docId, pageId, nBgcolor, bSyn);
        if (nRet == 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * Called with 255 when a desktop share enters the view or start state.
     */
    private void setASBgColor(int bgcolor) {
        if (conf == null) {
            HCLog.e(TAG, "setWBPageBgColor conf is null ");
            return;
        }
        HCLog.i(TAG, "enter setASBgColor color: " + bgcolor);
        conf.asSetBgColor(bgcolor);
    }

    /**
     * Asks the SDK for information on one page; true only when the request returns 0.
     */
    private boolean getPageInfo(long docId, int pageId) {
        boolean flag = false;
        if (conf == null) {
            HCLog.e(TAG, "getPageInfo conf is null ");
            return flag;
        }
        HCLog.i(TAG, "getPageInfo docId: " + docId + " pageId: " + pageId);
        int nRet = conf.wbGetPageInfo(docId, pageId);
        if (nRet == 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * Requests the whiteboard token (operation 1, token type 2). The share type is set to 512 at
     * once, before any owner token message arrives, so a disconnect in between is judged as a
     * whiteboard one.
     */
    public boolean requestWhiteBoardToken() {
        HCLog.i(TAG, "enter requestScreenShareToken ");
        boolean isSucceed = operateConfToken((int) myUserID, 1, 2);
        mShareType = 512;
        return isSucceed;
    }

    /**
     * Operation 1 requests and operation 0 releases; token type 1 is the desktop token. The return
     * value only reflects the SDK call; ownership is confirmed by a later token message handled in
     * handleScreenShareToken.
     */
    public boolean requestScreenShareToken() {
        HCLog.i(TAG, "enter requestScreenShareToken ");
        return operateConfToken((int) myUserID, 1, 1);
    }

    public boolean releaseScreenShareToken() {
        HCLog.i(TAG, "enter releaseScreenShareToken ");
        return operateConfToken((int) myUserID, 0, 1);
    }

    /**
     * Asks the SDK for a new whiteboard document; handleWbOnDocNew then makes a document current
     * only when its owner is this user.
     */
    private void newWBDoc() {
        if (conf == null) {
            HCLog.w(TAG, "newWBDoc conf is null ");
            return;
        }
        HCLog.i(TAG, "enter newWBDoc ");
        conf.wbNewDoc();
    }

    private void delWBDoc(long nDocID) {
        if (conf == null) {
            HCLog.w(TAG, "delWBDoc conf is null ");
            return;
        }
        HCLog.i(TAG, "enter delWBDoc nDocID: " + nDocID);
        conf.wbDelDoc(nDocID);
    }

    /**
     * Width gets the larger side and height the smaller: a 720 by 1280 size gives a 1280 by 720
     * page.
     */
    private void newWBPage(long nDocID) {
        if (conf == null) {
            HCLog.w(TAG, "newWBPage conf is null ");
            return;
        }

        int max = pageWidth > pageHeight ? pageWidth : pageHeight;
        int min = pageWidth > pageHeight ? pageHeight : pageWidth;
        HCLog.i(TAG, "newWBPage nDocID: " + nDocID + " width: " + max + " height: " + min);

        conf.wbNewPage(nDocID, max, min);
    }

    /**
     * Must be called before a whiteboard page is created, or pages are created 0 by 0.
     */
    public void setPageSize(int width, int height) {
        pageHeight = height;
        pageWidth = width;
    }

    /**
     * 结束白板共享
     */
    public void stopWhiteBoard() {
        if (conf == null || mCurrentDocID == 0) {
            HCLog.w(TAG, "stopWhiteBoard conf == null or mCurrentDocID == 0 ");
            confNotification.onWhiteBoardStateChange(0);
        } else {
            HCLog.i(TAG, "stopWhiteBoard mCurrentDocID: " + mCurrentDocID);
            operateConfToken((int) myUserID, 0, 2);

            delWBDoc(mCurrentDocID);
            confNotification.onWhiteBoardStateChange(0);
        }
    }

    /**
     * Handles only share types 0 and 1. State 0 ends the share; states 1 and 2 start it and set
     * annotation from the action; state 3 reports a pause. For example, action 512 with no key
     * frame yet leaves the toolbar alone, and handleScreenKeyFrame turns it on later.
     */
    private void handleShareState(int type, int state, long action) {
        // desktop share state change. 0: desktop 1: app
        if (type == 0 || type == 1) {
            HCLog.i(TAG, "enter handleShareState type: " + type + " (0: desktop 1: app)  state: " + state);
            switch (state) {
                case 0:
                    // AS_STATE_NULL: desktop share stopped
                    HCLog.i(TAG, "desktop share status is AS_STATE_NULL");
                    resetDesktopMark();
                    notifyAnnotStateChange(0x002, 0);
                    notifyStopShareDesktop();
                    break;
                case 1:
                case 2:
                    // AS_STATE_VIEW or AS_STATE_START: desktop share start status
                    HCLog.i(TAG, "desktop share status is AS_STATE_VIEW or AS_STATE_START");
                    isShareDesktopStart = true;
                    // 设置桌面共享背景色
                    setASBgColor(255);
                    // update desktop share annotation toolbar.
                    isAnnotStart = (action == 512L ? 1 : 0) == 1;
                    if (isAnnotStart) {
                        if (isRecvKeyFrame) {
                            notifyAnnotStateChange(0x002, 1);
                        }
                    } else {
                        notifyAnnotStateChange(0x002, 0);
                    }
                    break;
                case 3:
                    // desktop share paused
                    confNotification.onPauseShareDesktop();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reacts only to component-status updates whose component and status are both non-zero. For
     * example, data with component 512 and status 1 reports onComponentChange(512) and sets the
     * share type to 512.
     */
    private void handleMsgUpdate(ConfExtendMsg msg) {
        HCLog.i(TAG, "CONF_MSG_ON_MESSAGE_UPADATE");
        UpdateParamNotifyMsg updateParamNofifyMsg;
        if (msg == null) {
            HCLog.i(TAG, " handleMsgUpdate extendMsg is null.");
            return;
        }
        if (!(msg instanceof ConfExtendParamMsg)) {
            HCLog.i(TAG, " handleMsgUpdate extendMsg is not instanceof ConfExtendParamMsg.");
            return;
        }
        ConfExtendParamMsg tmpMsg = (ConfExtendParamMsg)msg;
        updateParamNofifyMsg = parseUpdateParamMsg(tmpMsg.getParamName(), tmpMsg.getParamData());

        if (null == updateParamNofifyMsg) {
            return;
        }

        // deal it with differente msgtype
        if (MeetingCommonParam.UpdateParamMsgType.UC_COMPONENT_STATUS_UPDATE == updateParamNofifyMsg.getMsgType()) { // 通知UI List
            if (updateParamNofifyMsg instanceof ComponentStatusUpdateNotifyMsg) {
                ComponentStatusUpdateNotifyMsg componentMsg = (ComponentStatusUpdateNotifyMsg)updateParamNofifyMsg;
                int component = componentMsg.getComponet();
                int stauts = componentMsg.getStatus();
                HCLog.i(TAG, "componet status change. componet: " + component + ",status: " + stauts);

                if (stauts == 0 || component == 0) {
                    HCLog.i(TAG, "no deal!");
                    return;
                }

                confNotification.onComponentChange(component);
                mShareType = component;
            } else {
                HCLog.i(TAG, "msg is not instanceof ComponentStatusUpdateNotifyMsg");
            }
        }
    }

    /**
     * 控制消息
     *
     * @param msg      控制消息
     * @param extendMsg 扩展消息
     */
    private void handleControl(ConfMsg msg, ConfExtendMsg extendMsg) {
        if (confNotification == null) {
            HCLog.i(TAG, "confNotification is null, return");
            return;
        }

        handleShareState(msg, extendMsg);
        handleShareStateOthers(msg, extendMsg);
    }

    /**
     * First control dispatcher: codec info, component load, join result, component change,
     * disconnect, reconnect and track log.
     */
    private void handleShareState(ConfMsg msg, ConfExtendMsg extendMsg) {
        if (msg.getMsgType() == 2160) { // COMPT_MSG_AS_ON_XML_GET_PARAM
            HCLog.i(TAG, "COMPT_MSG_AS_ON_XML_GET_PARAM");
            if (!(extendMsg instanceof ConfExtendAsParamMsg)) {
                return;
            }
            ConfExtendAsParamMsg extendAsParamMsg = (ConfExtendAsParamMsg)extendMsg;
            // Codec info is handed on only while a desktop share is active; otherwise the callback
            // receives null.
            if (!isShareDesktopStart) {
                extendAsParamMsg = null;
            }
            confNotification.onAsGetCodecInfo(extendAsParamMsg);
        } else if (msg.getMsgType() == 1031) { // 数据会议组件加载通知
            handleComponentLoad(msg, extendMsg);
        } else if (msg.getMsgType() == 1001) { // 加入数据会议结果通知
            handleConferenceJoin(msg);
        } else if (msg.getMsgType() == 1004) { // CONF_MSG_ON_COM_STATUS_UPDATE
            HCLog.i(TAG, "CONF_MSG_ON_COM_STATUS_UPDATE");
            confNotification.onComponentChange((int) msg.getnValue1());
            // Keeps mShareType equal to the component just reported, which the disconnect handling
            // depends on.
            mShareType = (int) msg.getnValue1();
        } else if (msg.getMsgType() == 1022) { // CONF_MSG_ON_DISCONNECT
            handleDataConfDisconnect(msg);
        } else if (msg.getMsgType() == 1023) { // CONF_MSG_ON_RECONNECT
            handleDataConfConnect(msg);
        } else if (msg.getMsgType() == 3001) { // track log
            handleTrackLog(extendMsg);
        }
    }

    /**
     * The track text is decoded with the platform default charset.
     */
    private void handleTrackLog(ConfExtendMsg msg) {
        if (!(msg instanceof ConfExtendTrackLogMsg)) {
            return;
        }
        ConfExtendTrackLogMsg trackMsg = (ConfExtendTrackLogMsg) msg;
        PrivateNativeSDK.getPrivateUtilsApi().addConfMediaTrack(trackMsg.getTrackID(), new String(trackMsg.getMsgInfo()));
    }

    /**
     * Second control dispatcher: conference end and leave, user offline, leave and enter,
     * parameter updates, token messages, plus two types that are only logged.
     */
    private void handleShareStateOthers(ConfMsg msg, ConfExtendMsg extendMsg) {
        if (msg.getMsgType() == 1002) { // 会议结束通知
            handleConferenceTerminate();
        } else if (msg.getMsgType() == 1003) { // 离开数据会议通知
            handleConferenceLeave(msg);
        } else if (msg.getMsgType() == 1113) { // 用户离线通知
            handleUserOffline(msg);
        } else if (msg.getMsgType() == 1110) { // 通知用户离开
            handleUserLeave(msg, extendMsg);
        } else if (msg.getMsgType() == 1109) { // 通知用户加入
            handleUserEnter(msg, extendMsg);
        } else if (msg.getMsgType() == 1008) { // 更新参数
            handleMsgUpdate(extendMsg);
        } else if (msg.getMsgType() == 3000) { // TOKEN消息
            handleTokenMsg(extendMsg);
        } else if (msg.getMsgType() == 2163) {
            HCLog.i(TAG, "COMPT_MSG_AS_ON_AUX_DEC_FRIST_FRAME");
        } else if (msg.getMsgType() == 1233) {
            HCLog.i(TAG, "recv CONF_MSG_ON_CONF_DATA_CAPINFO_IND " + msg.toString());
        }
    }

    /**
     * 用户加入
     *
     * @param msg       信令
     * @param extendMsg 扩展数据（用户名，用户Id，设备类型）
     */
    private void handleUserEnter(ConfMsg msg, ConfExtendMsg extendMsg) {
        HCLog.i(TAG, "CONF_MSG_USER_ON_ENTER_IND  userId: " + msg.getnValue1());
        if (extendMsg == null) {
            HCLog.i(TAG, " handleUserEnter extendMsg is null.");
            return;
        }
        if (!(extendMsg instanceof ConfExtendUserInfoMsg)) {
            HCLog.i(TAG, " handleUserEnter extendMsg is not instanceof ConfExtendUserInfoMsg.");
            return;
        }
        ConfExtendUserInfoMsg tmp = (ConfExtendUserInfoMsg)extendMsg;
        HCLog.i(TAG, "CONF_MSG_USER_ON_ENTER_IND userid : " + tmp.getUserid());
        HashMap<String, String> memberInfo = new HashMap<String, String>();
        memberInfo.put("userId", tmp.getUserUri());
        memberInfo.put("userName", tmp.getUserName());
        memberInfo.put("deviceType", tmp.getDeviceType() + "");
        memberInfoList.put(tmp.getUserid(), memberInfo);
    }

    /**
     * 用户退会
     *
     * @param msg       信令
     * @param extendMsg 扩展数据（用户Id）
     */
    private void handleUserLeave(ConfMsg msg, ConfExtendMsg extendMsg) {
        if (extendMsg == null) {
            HCLog.i(TAG, " handleUserLeave extendMsg is null.");
            return;
        }
        if (!(extendMsg instanceof ConfExtendUserInfoMsg)) {
            HCLog.i(TAG, " handleUserLeave extendMsg is not instanceof ConfExtendUserInfoMsg.");
            return;
        }
        ConfExtendUserInfoMsg tmp = (ConfExtendUserInfoMsg)extendMsg;
        HCLog.i(TAG, "CONF_MSG_USER_ON_LEAVE_IND userId: " + tmp.getUserid());
        memberInfoList.remove(tmp.getUserid());
        if (getbSharingUserId() == tmp.getUserid()) {
            notifyStopShareDesktop();
            setbSharingUserId(0);
        }
    }

    /**
     * Uses nValue1 as the user id. The member entry is kept, so details are still available if the
     * user comes back.
     */
    private void handleUserOffline(ConfMsg msg) {
        HCLog.i(TAG, "CONF_MSG_USER_ON_OFFLINE_IND userId: " + msg.getnValue1());
        if (getbSharingUserId() == msg.getnValue1()) {
            notifyStopShareDesktop();
            setbSharingUserId(0);
        }
    }

    private void notifyStopShareDesktop() {
        HCLog.i(TAG, " notifyStopShareDesktop ");
        if (confNotification != null) {
            confNotification.onStopShareDesktop();
        }
    }

    /**
     * Marks the data conference as not joined, stops any local screen share and reports leave
     * reason 4.
     */
    private void handleConferenceTerminate() {
        HCLog.i(TAG, "CONF_MSG_ON_CONFERENCE_TERMINATE");
        DataConfManager.getIns().setDataConfJoined(false);
        notifyScreenShareStateChange(DataConfConstant.ChangeShareScreenEvent.TYPE_STOP);
        if (confNotification != null) {
            confNotification.onConfLeave(4);
        }
    }

    /**
     * Codes 304 and 305 start a rejoin and report the reconnect timeout and then a reconnect; code
     * 301 only reports the ejection, without onConfLeave; any other code reports leave reason 3.
     */
    private void handleConferenceLeave(ConfMsg msg) {
        HCLog.i(TAG, "CONF_MSG_ON_CONFERENCE_LEAVE: " + msg.getnValue1());
        DataConfManager.getIns().setDataConfJoined(false);
        if (msg.getnValue1() == 304
                || msg.getnValue1() == 305) {
            // 重连失败，重新入会
            notifyScreenShareStateChange(DataConfConstant.ChangeShareScreenEvent.TYPE_NETWORK_ERROR);
            // rejoinConf is synchronized, and this handler already runs inside the synchronized
            // handleConfMsg, so the worker waits until this message has been handled.
            Foundation.getThreadHandle().start(() -> rejoinConf());
            confNotification.onReconnectTimeout();
            notifyReconnect();
            DataConfManager.getIns().setDisconnected(false);
        } else if (msg.getnValue1() == 301) {
            // 被踢出会议
            notifyScreenShareStateChange(
                    DataConfConstant.ChangeShareScreenEvent.TYPE_USER_EJECTED);
        } else {
            notifyScreenShareStateChange(DataConfConstant.ChangeShareScreenEvent.TYPE_STOP);
            confNotification.onConfLeave(3);
        }
    }

    /**
     * 加入会议返回
     *
     * @param msg 信令
     */
    private void handleConferenceJoin(ConfMsg msg) {
        HCLog.i(TAG, "CONF_MSG_ON_CONFERENCE_JOIN");
        String confId = "";
        if (newConfMsg != null) {
            if (newConfMsg.getConfUriData() != null) {
                confId = newConfMsg.getConfUriData().getConfId();
            }
        }
        if (Foundation.getUTHandle() != null) {
            Foundation.getUTHandle().addUTDataConfState(confId,
                    DataConfConstant.DataConfStateType.HWM_JOIN_DATA_CONF.getTypeCode(),
                    msg.getnValue1() == 0 ? 0 : 1, msg.getnValue1());
        }

        if (msg.getnValue1() == 0) {
            HCLog.i(TAG, "JOIN_CONF_RESULT_SUCCEED loadComponent");
            DataConfManager.getIns().setDataConfJoined(true);
            DataConfManager.getIns().setDisconnected(false);
            mSignalStatus = DataConfConstant.PortConnectStatus.PORT_CONNECT;
            mMediaStatus = DataConfConstant.PortConnectStatus.PORT_CONNECT;
            notifyReconnect();
            setCurrentTokenType(-1);

            // Loads the components set in joinInConference (514 = 2 + 512), then tells web clients
            // the loaded set 515.
            loadComponent();

            notifyWebClientLoadComponents(515);
        } else if (msg.getnValue1() == 102
                || msg.getnValue1() == 131) {
            // 重新入会
            Foundation.getThreadHandle().start(() -> rejoinConf());
        } else {
            joinConfFail();
            leaveConf();
        }
        HCLog.i(TAG, "JOIN_CONF_RESULT: " + msg.getnValue1());
    }

    /**
     * 数据会议组件加载
     *
     * @param msg 信令
     * @param extendMsg 扩展消息
     */
    private void handleComponentLoad(ConfMsg msg, ConfExtendMsg extendMsg) {

        HCLog.i(TAG, "CONF_MSG_ON_COMPONENT_LOAD value1: " + msg.getnValue1() + " value2: " + msg.getnValue2());
        if (confNotification != null) {
            confNotification.onComponentLoaded((int) msg.getnValue2());
        }
        handRegAndInitAnno((int) msg.getnValue2());
        if (msg.getnValue2() == 2L) {
            if (msg.getnValue1() == 0) {
                setAsComponentLoaded(true);
            }
            ConfExtendComLoadMsg loadMsg = (ConfExtendComLoadMsg) extendMsg;
            if (loadMsg != null && loadMsg.getType() == 2) {
                HCLog.i(TAG, "CONF_MSG_ON_COMPONENT_LOAD type is CONF_AS_TYPE_SCREENSHARE_EX ");
            }
        } else if (msg.getnValue2() == 512L) {
            if (msg.getnValue1() == 0) {
                isWbComponentLoaded = true;
            }
        } else {
            HCLog.i(TAG, " handleComponentLoad do nothing ");
        }
    }

    /**
     * token消息处理
     *
     * @param msg 扩展信令
     */
    private void handleTokenMsg(ConfExtendMsg msg) {
        if (msg == null) {
            HCLog.i(TAG, " handleTokenMsg extendMsg is null.");
            return;
        }
        if (!(msg instanceof ConfExtendTokenMsg)) {
            HCLog.i(TAG, " handleTokenMsg extendMsg not instanceof ConfExtendTokenMsg ");
            return;
        }
        ConfExtendTokenMsg tmpMsg = (ConfExtendTokenMsg)msg;
        int ucMsgType = tmpMsg.getUcMsgType();
        int ucTokenType = tmpMsg.getUcTokenType();
        int ulUserID = tmpMsg.getUlUserID();
        int userType = tmpMsg.getUserType();

        HCLog.i(TAG, "COMPT_TOKEN_MSG userType: " + userType);
        // data user only handle the userType with 0 or 0xFFFFFFFD
        if (userType != DATA_USER && ulUserID != -3) { // not data user
            HCLog.w(TAG, "not DATA_USER and userId is not 0xFFFFFFFD ");
        } else {
            HCLog.i(TAG, "COMPT_TOKEN_MSG tokenType: " + ucTokenType + " (0: aux 1: Desktop 2: WhiteBoard) msgType : " + ucMsgType + " (2: owner 3: release) ");
            HCLog.i(TAG, "COMPT_TOKEN_MSG userId: " + ulUserID + " myUserId: " + myUserID + " sharingUserId: " + getbSharingUserId());
            HCLog.i(TAG, "COMPT_TOKEN_MSG currentTokenType: " + getCurrentTokenType());
            if (ucTokenType == 0) {
                handleAuxTokenMsg(ucMsgType, ulUserID);
            } else if (ucTokenType == 2) {
                handleWbShareTokenMsg(ucMsgType, ulUserID);
            } else if (ucTokenType == 1) {
                handleScreenShareToken(ucMsgType, ulUserID);
            } else {
                HCLog.i(TAG, " handleTokenMsg un support token type: " + ucTokenType);
            }
        }

    }

    /**
     * Owner message (2): stops this device's own screen share, records the aux token and, unless
     * already attached, prepares video rendering, clears share marks and reports a share stop with
     * no member. Release message (3): detaches with 4 if attached.
     */
    private void handleAuxTokenMsg(int ucMsgType, int nSrcUserID) {
        HCLog.i(TAG, "COMPT_TOKEN_MSG AUX_SHARE_TOKEN");
        if (ucMsgType == 2) { // 辅流共享者(Web or customer)
            if (ScreenShareManager.getInstance().isScreenSharing()) {
                notifyScreenShareStateChange(DataConfConstant.ChangeShareScreenEvent.TYPE_STOP);
            }

            setCurrentTokenType(0);
            if (isAsAttached) {
                HCLog.d(TAG, "is already Attached");
                return;
            }

            RenderManager.getIns().initCallVideo(Utils.getApp());

            resetDataMark();
            notifyShareMemberChanged(0, 0, 0);
        } else if (ucMsgType == 3) {
            if (!isAsAttached) {
                HCLog.d(TAG, "is already detached");
                return;
            }
            HCLog.i(TAG, "stop bfcp, asDetach");
            conf.asDetach(4L);
            isAsAttached = false;
        } else {
            HCLog.i(TAG, " handleAuxTokenMsg do nothing msgType: " + ucMsgType);
        }
    }

    /**
     * Owner message: stops this device's own screen share, records the whiteboard token, reports
     * component 512, creates a document when the owner is this user and reports the sharer.
     * Release message: stops the own whiteboard when the releaser is this user, then clears the
     * whiteboard state and reports the stop.
     */
    private void handleWbShareTokenMsg(int ucMsgType, int nSrcUserID) {
        HCLog.i(TAG, "COMPT_TOKEN_MSG WB_SHARE_TOKEN");
        if (ucMsgType == 2) {

            if (ScreenShareManager.getInstance().isScreenSharing()) {
                notifyScreenShareStateChange(DataConfConstant.ChangeShareScreenEvent.TYPE_STOP);
            }

            setCurrentTokenType(2);
            // 通知listViewUI
            confNotification.onComponentChange(512);
            mShareType = 512;
            if (nSrcUserID == myUserID) {// me
                newWBDoc();
            }
            notifyShareMemberChanged(nSrcUserID, 1, 512);
        } else if (ucMsgType == 3) {
            if (nSrcUserID == myUserID) {
                stopWhiteBoard();
            }
            // Must run before notifyShareMemberChanged below sets the sharer to 0; the token type
            // is cleared only when the releaser is the recorded sharer and the whiteboard token is
            // still current.
            if (nSrcUserID == getbSharingUserId() && getCurrentTokenType() == 2) {
                setCurrentTokenType(-1);
            }
            resetWhiteBoardMark();
            notifyStopWhiteBoard();
            notifyAnnotStateChange(0x200, 0);
            notifyShareMemberChanged(nSrcUserID, 0, 512);
        } else {
            HCLog.i(TAG, " handleWbShareTokenMsg do nothing msgType: " + ucMsgType);
        }
    }

    /**
     * Owner message: records the desktop token; this user's own request starts the local screen
     * share, while another owner switches the UI to component 2. The sharer is reported in both
     * cases. Release message: resets the local state if this user was the owner, clears the
     * desktop marks, stops the share view and clears the sharer.
     */
    private void handleScreenShareToken(int ucMsgType, int nSrcUserID) {
        HCLog.i(TAG, "COMPT_TOKEN_MSG DATA_SHARE_TOKEN");
        if (ucMsgType == 2) { // 桌面共享者(Web or customer)
            setCurrentTokenType(1);
            if (nSrcUserID == myUserID) { // 本端申请桌面共享
                notifyScreenShareStateChange(DataConfConstant.ChangeShareScreenEvent.TYPE_START);
            } else { // mcu或其他参会人员开启桌面共享
                confNotification.onComponentChange(2);
                mShareType = 2;
                notifyScreenShareStateChange(DataConfConstant.ChangeShareScreenEvent.TYPE_NULL);
            }
            notifyShareMemberChanged(nSrcUserID, 1,
                    2);
        } else if (ucMsgType == 3) {
            if (nSrcUserID == myUserID) {
                notifyScreenShareStateChange(DataConfConstant.ChangeShareScreenEvent.TYPE_NULL);
            }
            resetDesktopMark();
            notifyStopShareDesktop();
            notifyShareMemberChanged(nSrcUserID, 0,
                    2);
        } else {
            HCLog.i(TAG, " handleScreenShareToken do nothing msgType: " + ucMsgType);
        }
    }

    /**
     * The first load of component 2 or 512 registers and initialises annotation; later loads of
     * either type skip, because both share the annoAsInit flag. It reads newConfMsg whenever conf
     * exists.
     */
    public void handRegAndInitAnno(int annoComptType) {
        HCLog.i(TAG, "handRegAndInitAnno the value is: " + annoComptType);
        if ((annoComptType == 0x002 || annoComptType == 0x200) && !annoAsInit) { // 桌面或WB批注
            annoAsInit = true;
            if (conf != null) {
                HCLog.i(TAG, "hand Reg And Init AnnoRes: " + newConfMsg.getAnnoPath());
                conf.annotRegCustomerType(annoComptType);
                int annotInitResult = conf.annotInitResource(newConfMsg.getAnnoPath(), annoComptType);
                HCLog.i(TAG, "annotInitResult is: " + annotInitResult);
            }
        }
    }

    /**
     * Requests the component set from newConfMsg; returns true only for SDK result 0.
     */
    private boolean loadComponent() {
        if (conf == null || newConfMsg == null) {
            HCLog.e(TAG, " loadComponent conf is null or newConfMsg is null ");
            return false;
        }
        int nRet = conf.confLoadComponent(newConfMsg.getComponentFlag());
        HCLog.i(TAG, "load component result: " + nRet);
        return nRet == 0;
    }

    /**
     * Ends the conference through the SDK; returns false when there is no instance or the SDK
     * gives a non-zero result.
     */
    public boolean terminateConf() {
        int nResult = -1;
        if (conf != null) {
            nResult = conf.confTerminate(); //结束会议
        }
        HCLog.i(TAG, "terminate Conf result is: " + nResult);
        return nResult == 0;
    }

    /**
     * Only a UC_COMPONENT_STATUS_UPDATE name with data gives a result; other names, an empty name
     * or null data give null. The component and status are read from the XML tags in text decoded
     * with the default charset.
     */
    private UpdateParamNotifyMsg parseUpdateParamMsg(String paramName, byte[] paramData) {
        if (TextUtils.isEmpty(paramName)) {
            return null;
        }
        UpdateParamNotifyMsg updateParamNotifyMsg = null;
        String paramDataString;

        if (UC_COMPONENT_STATUS_UPDATE.equals(paramName) && paramData != null) {
            paramDataString = new String(paramData, Charset.defaultCharset());
            int componet = StringUtil.findIntElement(paramDataString, "<component>", "</component>", 0);
            int status = StringUtil.findIntElement(paramDataString, "<status>", "</status>", 0);
            updateParamNotifyMsg = new ComponentStatusUpdateNotifyMsg(componet, status);
            updateParamNotifyMsg.setMsgType(MeetingCommonParam.UpdateParamMsgType.UC_COMPONENT_STATUS_UPDATE);
        }
        return updateParamNotifyMsg;
    }

    /**
     * Configures log paths and size, screen density, log level, device type (4 on tablets, 3
     * otherwise) and local IP before initSDK runs. The flag is set first, so a second join skips
     * all of this until exitSdk clears it.
     */
    private void confInitSDK() {
        if (isConfSDKinited) {
            // SDK已初始化
            return;
        }
        isConfSDKinited = true;
        String realLogPath = ConfConfig.getDataConfLogPath();
        HCLog.i(TAG, "confInitSDK start. path: " + realLogPath);
        int dpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        Conference.getInstance().setPath(realLogPath, realLogPath);
        Conference.getInstance().setLogMaxFileSize(51200);
        Conference.getInstance().setDpi(dpi, dpi);
        Conference.getInstance().setLogLevel(2, 2);
        int deviceType = LayoutUtil.isTablet(Utils.getApp()) ? 4
                : 3;
        Conference.getInstance().initSDK(false, deviceType);
        Conference.getInstance().SetLocalIp(NetworkUtils.getIpAddress(Utils.getApp()));
        HCLog.i(TAG, "confInitSDK end");
    }

    /**
     * 获得最佳的SBC服务器
     *
     * @param sbcServerIp sbc服务器地址列表
     */
    private void requestBestServer(String sbcServerIp) {
        HCLog.i(TAG, "requestBestServer enter. sbcServers: " + sbcServerIp);
        String[] sbcServerIpList = StringUtil.splitString(sbcServerIp);
        if (null == sbcServerIpList) {
            HCLog.i(TAG, "mcuServerIp is null, the server has error");
            return;
        }

        int serverIpCount = sbcServerIpList.length;
        // Taken here so that each join picks up the bind number again before newConf consumes it.
        mBindNumber = confURLData.getBindNumber();

        if (serverIpCount == 1) {
            HCLog.i(TAG, "the serverIp is only one, no Need Ping");
            String serverIp = sbcServerIpList[0];
            confURLData.setSbcServerAddress(getAddressWithoutPort(serverIp));
            joinInConference(confURLData);
        } else {
            HCLog.i(TAG, "the serverIp is not only one serverIpCount: " + serverIpCount);
            // Registers this object so the ping result arrives in pingMsgNotify; exitSdk
            // unregisters it.
            Conference.getInstance().setPingCallback(this);
            int nRet = Conference.getInstance().pingIpList(sbcServerIpList, serverIpCount, 0, 10000);
            HCLog.i(TAG, "requestBestServer pingIpList nRet = " + nRet);
        }
    }

    /**
     * Cuts at the first colon: "host:443" becomes "host", an address without a colon is returned
     * unchanged, and null or empty input gives "".
     */
    private String getAddressWithoutPort(String sbcServerIp) {
        if (TextUtils.isEmpty(sbcServerIp)) {
            return "";
        }
        String address = sbcServerIp;
        if (sbcServerIp.contains(":")) {
            address = sbcServerIp.substring(0, sbcServerIp.indexOf(":"));
        }
        return address;
    }

    /**
     * 加入会议，一切准备工作就绪，实现加入会议。
     *
     * @param dataUrl 会议URI参数
     */
    private void joinInConference(DataconfParams dataUrl) {
        HCLog.i(TAG, "joinInConference enter.");
        if (null == dataUrl) {
            HCLog.i(TAG, "the dataUrl is null.");
            return;
        }

        NewConfMsg tmpMsg = new NewConfMsg(dataUrl);
        tmpMsg.setComponentFlag(514);
        String logPath = ConfConfig.getDataConfLogPath();
        tmpMsg.setConfLogPath(logPath);
        tmpMsg.setConfTempDir(logPath);
        tmpMsg.setAnnoPath(ConfConfig.getAnnotateResourcePath(Utils.getApp()));

        // Codec version 5 selects the option logged as screenshare EX; any other version uses the
        // other option value.
        if (mDataCodecVersion == 5) {
            HCLog.i(TAG, "joinInConference load CONF_OPTION_SCREENSHARE_EX ");
            tmpMsg.setOption(8389765);
        } else {
            tmpMsg.setOption(8389637);
        }

        int xDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        HCLog.i(TAG, "metric densityDpi:" + xDpi);
        tmpMsg.setxDpi(xDpi);
        tmpMsg.setyDpi(xDpi);
        tmpMsg.setDeviceType(LayoutUtil.isTablet(Utils.getApp())
                ? 4 : 3);
        tmpMsg.setnHmeLevel(4);
        tmpMsg.setnSdkLevel(2);

        if (TextUtils.isEmpty(dataUrl.getConfId()) || TextUtils.isEmpty(dataUrl.getServerIp())
                || TextUtils.isEmpty(dataUrl.getCryptKey()) || TextUtils.isEmpty(dataUrl.getSiteId())) {
            HCLog.i(TAG, "confid, serverip,cryptkey or siteid is null.");
            return;
        } else {
            confJoin(tmpMsg);
        }
        HCLog.i(TAG, "joinInConference leave.");
    }

    private void joinConfFail() {
        HCLog.i(TAG, "join datameeting fail.");
        if (confNotification != null) {
            confNotification.onJoinConfFail();
        }
    }

    /**
     * 加入数据会议
     */
    private void newDataConf() {
        HCLog.i(TAG, "newDataConf enter.");
        annoAsInit = false;
        int joinConfRet = newConf();
        if (joinConfRet != 0) {
            HCLog.i(TAG, "newDataConf newConf false.");
            return;
        }

        if (newConfMsg == null) {
            HCLog.i(TAG, "newDataConf newConfMsg == null.");
            return;
        }
        PhoneConfigInfo phoneConfigInfo = new PhoneConfigInfo();
        phoneConfigInfo.setConfId(newConfMsg.getConfUriData().getConfId());
        phoneConfigInfo.setConfNum(newConfMsg.getConfUriData().getConfId());
        phoneConfigInfo.setSessFlag("3");
        phoneConfigInfo.setServerUrl(newConfMsg.getConfUriData().getSiteUrl());
        phoneConfigInfo.setAttendeeNum("20");
        String hostPwd = newConfMsg.getConfUriData().getConfId() + newConfMsg.getConfUriData().getHostKey();
        phoneConfigInfo.setHostPwd(hostPwd);
        if (conf != null) {
            conf.setPhoneConfigParam(phoneConfigInfo);
        }
        int ret = confJoin();
        HCLog.i(TAG, "confJoin: " + ret);
        // 0 and 402 both count as accepted; the final outcome then comes through the join result
        // message.
        if (ret == 0 || 402 == ret) {
            return;
        }
        HCLog.i(TAG, "release conf.");
        joinConfFail();
        leaveConf();
    }

    /**
     * Deletes this user's own whiteboard document before leaving; without an instance nothing is
     * done.
     */
    private void leaveDataConf(boolean needStopTimer) {
        HCLog.i(TAG, "enter leaveDataConf ");
        if (conf == null) {
            HCLog.i(TAG, "leaveDataConf conf == null, no need to exit!! ");
            return;
        }
        if (mCurrentDocID != 0) {
            delWBDoc(mCurrentDocID);
        }
        confLeave();
        if (needStopTimer) {
            // A leave with the timer waits 50 ms after confLeave before releasing, so the SDK can
            // process the leave. A rejoin releases at once, because it joins again right after.
            // Each delayed leave schedules a fresh TimerTask; java.util.Timer rejects a task
            // scheduled a second time.
            timer.schedule(new TimerTask() { // 建立定时器
                @Override
                public void run() {
                    synchronized (DataConfService.this) {
                        exitSdk();
                    }
                }
            }, 50);
        } else {
            exitSdk();
        }
    }

    /**
     * Order matters: the native instance is released and dropped before the SDK is shut down, the
     * ping callback is detached so no late result restarts a join, and clearData runs last.
     */
    private void exitSdk() {
        confRelease();
        conf = null;
        Conference.getInstance().setPingCallback(null);
        if (isConfSDKinited) {
            HCLog.i(TAG, "enter exitSDK ");
            // exit conf sdk
            Conference.getInstance().exitSDK();
            isConfSDKinited = false;
            HCLog.i(TAG, "leave exitSDK ");
        }
        clearData();
    }

    /**
     * 离会
     */
    private synchronized void doLeaveConf() {

        HCLog.w(TAG, "doLeaveConf start.");

        leaveDataConf(true);
    }

    /**
     * 设置批注画笔颜色和宽度
     *
     * @param ciid         : 未保留
     * @param strokeColor  : 画笔颜色
     * @param strokeWeight : 画笔大小
     * @return 0-成功，非0-表示错误
     */
    public int annotSetPen(int ciid, int strokeColor, int strokeWeight) {
        HCLog.i(TAG, "enter annotSetPen ciid: " + ciid + " color: " + strokeColor + " width: " + strokeWeight);
        if (conf == null) {
            HCLog.w(TAG, "annotSetPen conf is null");
            return -1;
        }
        return conf.annotSetPen(ciid, 1, 0, strokeColor, strokeWeight);
    }

    /**
     * 批注相关设置参数
     *
     * @param paraID : 参数名
     * @param value  : 参数值
     * @return 0-成功，非0-表示错误
     */
    public int annotSetParam(long paraID, long value) {
        return confSetParam(paraID, value);
    }

    private int confSetParam(long paraID, long value) {
        if (conf == null) {
            HCLog.w(TAG, "confSetParam conf is null");
            return -1;
        }
        return conf.asSetParam(paraID, value);
    }

    /**
     * Null before a join and after the release, so callers must check it.
     */
    public ConfInstance getConfInstance() {
        return conf;
    }

    public long getMyUserID() {
        return myUserID;
    }

    public boolean isStartWhiteBoardShare() {
        return isStartWhiteBoardShare;
    }

    private long getbSharingUserId() {
        return bSharingUserId;
    }

    private void setbSharingUserId(long bSharingUserId) {
        HCLog.i(TAG, "setbSharingUserId sharingUserId: " + bSharingUserId);
        this.bSharingUserId = bSharingUserId;
    }

    private int getCurrentTokenType() {
        return currentTokenType;
    }

    private void setCurrentTokenType(int tokenType) {
        HCLog.i(TAG, "setCurrentTokenType tokenType: " + tokenType);
        currentTokenType = tokenType;
    }

    /**
     * 通知Web同步渲染
     *
     * @param type 0x002 0x200
     * @param userID 用户ID
     * @param docID 文档ID
     */
    private void notifyWebClientSwitchTab(int type, long userID, long docID) {
        if (conf == null) {
            HCLog.e(TAG, "notifyWebClientSwitchTab: conf is null");
            return;
        }

        HCLog.i(TAG, "notifyWebClientSwitchTab component: " + type);
        String param2Update = UC_COMPONENT_STATUS_UPDATE;
        String value2Update = "<root><component>" + type
                + "</component><index>" + docID + "</index><sender>" + userID
                + "</sender><status>1</status>" + "<src>2</src>" + "</root>";
        conf.confUpdateParam(param2Update, value2Update.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 当前加载的组件信息
     *
     * @param lftFlag 组件标志
     */
    private void notifyWebClientLoadComponents(int lftFlag) {
        if (conf == null) {
            HCLog.e(TAG, "notifyWebClientLoadComponents: conf is null");
            return;
        }

        HCLog.i(TAG, "notifyWebClientLoadComponents: components = " + lftFlag);
        String compList = "Param_UpdateLoadedCom";
        String xmlValue = "<LoadedCom>" + "<LoadedCom>" + lftFlag + "</LoadedCom>" + "</LoadedCom>";
        conf.confUpdateParam(compList, xmlValue.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns true only when the SDK returns 0; without an instance it returns false and sends
     * nothing.
     */
    private boolean operateConfToken(int nSrcID, int ucOperType, int ucTokenType) {
        boolean isSucceed = false;
        if (conf == null) {
            HCLog.e(TAG, "operateConfToken: conf is null");
            return isSucceed;
        }

        HCLog.i(TAG, "operateConfToken: nSrcID = " + nSrcID + " ucOperType: " + ucOperType + " ucTokenType: " + ucTokenType);
        int nRet = conf.confOperateToken(nSrcID, ucOperType, ucTokenType);
        isSucceed = (nRet == 0) ? true : false;
        return isSucceed;
    }

    /**
     * A stop (isStart 0) clears the sharer and reports no member details. A start records the
     * sharer, but the callback fires only if that user is in memberInfoList; an unknown sharer is
     * still recorded.
     */
    private void notifyShareMemberChanged(long sharingUserId, int isStart, int componentType) {
        HCLog.i(TAG, "notifyShareMemberChanged userId: " + sharingUserId + " status: " + isStart + " shareType: " + componentType);
        if (isStart == 0) {
            setbSharingUserId(0);
            confNotification.onSharedMemberChanged(componentType, 0, null);
        } else {
            setbSharingUserId(sharingUserId);
            if (null != memberInfoList && (memberInfoList.indexOfKey(getbSharingUserId()) >= 0)) {
                confNotification.onSharedMemberChanged(componentType, isStart, (HashMap<String, String>) memberInfoList.get(getbSharingUserId()));
            }
        }
    }

    /**
     * Called after a successful join, after a rejoin is started and when both links or the
     * whiteboard signal link come back.
     */
    private void notifyReconnect() {
        // 重连成功方法
        if (confNotification == null) {
            HCLog.w(TAG, "notifyReconnect confNotification is null");
            return;
        }
        confNotification.onReconnect();
    }

    private void notifyDisconnect() {
        // 断链方法
        if (confNotification == null) {
            HCLog.w(TAG, "notifyDisconnect confNotification is null");
            return;
        }
        confNotification.onDisconnect();
    }

    private void notifyAnnotStateChange(int sharedType, long on) {
        // 刷新批注工具栏
        if (confNotification == null) {
            HCLog.w(TAG, "notifyAnnotStateChange confNotification is null");
            return;
        }
        HCLog.i(TAG, "enter notifyAnnotStateChange sharedType: " + sharedType + " action: " + on);
        confNotification.onAnnotStateChange(sharedType, on);
    }

    private void notifyStopWhiteBoard() {
        if (confNotification == null) {
            HCLog.w(TAG, "notifyStopWhiteBoard confNotification is null");
            return;
        }
        HCLog.i(TAG, "enter notifyStopWhiteBoard ");
        confNotification.onStopWhiteBoard();
    }

    private void notifyScreenShareStateChange(DataConfConstant.ChangeShareScreenEvent event) {
        // 刷新桌面共享状态
        if (confNotification == null) {
            HCLog.w(TAG, "confNotification is null");
            return;
        }
        HCLog.i(TAG, "enter notifyScreenShareStateChange state: " + event);
        confNotification.onScreenShareStateChange(event);
    }

    /**
     * Uses the encode version and bit rate from parseConfParam, passing maxBitRate for both rate
     * arguments; newConf calls it right after confNew.
     */
    private void setDataCapability() {
        if (conf == null) {
            HCLog.e(TAG, "setDataCapability conf is null ");
            return;
        }

        HCLog.i(TAG, "setDataCapability maxBitRate: " + maxBitRate + " encodeVerType: " + encodeVerType);
        conf.asSetDataCapability(33L, encodeVerType, maxBitRate, maxBitRate);
    }

    /**
     * Asks the SDK for codec info with id 35; nothing happens without an instance.
     */
    public void getDataConfCodeInfo() {
        HCLog.i(TAG, "Enter getDataConfCodeInfo");
        if (null == conf) {
            return;
        }
        conf.asGetCodecInfo(35L);
    }

    /**
     * Sends the codec version from the join parameters as parameter 32; nothing happens without an
     * instance.
     */
    public void setDataCodecVersion() {
        HCLog.i(TAG, "enter setDataCodecVersion version: " + mDataCodecVersion);
        if (null == conf) {
            return;
        }
        conf.asSetParam(32L, mDataCodecVersion);
    }

    /**
     * 加入数据会议
     */
    public void startJoinDataConf(JoinShareConfParamInfo info) {
        HCLog.i(TAG, "enter start join dataconf ");

        if (info == null) {
            HCLog.e(TAG, "startJoinDataConf error context is null or joinShareConfParamInfo is empty ");
            return;
        }
        DataconfParams dataConfUriXml = parseConfParam(info);
        if (dataConfUriXml == null) {
            HCLog.e(TAG, "joinDataConfWithDataParams error dataConfUriXml is null ");
            return;
        }
        HCLog.e(TAG, "startJoinDataConf dataconfParams is : " + dataConfUriXml.toString());
        if (StringUtil.isEmpty(dataConfUriXml.getUserUri())) {
            HCLog.e(TAG, "user_uri is null.");
            return;
        }
        confURLData = dataConfUriXml;
        Foundation.getThreadHandle().start(() -> doJoinConf());

    }

    /**
     * Copies the share parameters into DataconfParams. The encode version falls back to
     * ENCODE_VERSION_TYPE_30 when it is missing.
     */
    private DataconfParams parseConfParam(JoinShareConfParamInfo info) {
        DataconfParams confParam = new DataconfParams();

        confParam.setConfId(info.getConfId());
        confParam.setM(info.getNumberM());
        confParam.setT(info.getNumberT());
        confParam.setAccessCode(info.getAccessCode());
        confParam.setConfId(info.getConfId());
        confParam.setConfName(info.getShortConfName()); //会议名称
        confParam.setCryptKey(info.getCryptKey());

        confParam.setHostKey(info.getHostKey());

        confParam.setPartSecureConfNum(info.getPartSecureConfNum());
        confParam.setSbcServerAddress(info.getSbcAddress());
        confParam.setServerIp(info.getServerAddr());
        confParam.setSiteId(info.getSiteId());
        confParam.setSiteUrl(info.getSiteUrl());
        confParam.setStgServerAddress(info.getStgAddress());
        confParam.setUserId(info.getUserId());
        confParam.setUserName(info.getUserName());
        confParam.setUserRole(info.getUserRole());
        confParam.setUserUri(info.getUserUri());
        confParam.setBindNumber(info.getBindNumber());

        if (info.getEncodeVerType() != null) {
            encodeVerType = info.getEncodeVerType().getValue();
        } else {
            HCLog.e(TAG, " getEncodeVerType is null ");
            encodeVerType = EncodeVersionType.ENCODE_VERSION_TYPE_30.getValue();
        }
        maxBitRate = info.getMaxEncBitRate();
        HCLog.i(TAG, " parseConfParam encodeVerType: " + info.getEncodeVerType());
        HCLog.i(TAG, " parseConfParam maxBitRate: " + info.getMaxEncBitRate());
        HCLog.i(TAG, " parseConfParam DataCodecVersion: " + info.getDataCodecVer());
        mDataCodecVersion = info.getDataCodecVer();
        mCallId = info.getCallId();
        return confParam;
    }

    /**
     * Takes the object's lock so a join does not overlap a leave, a rejoin or message handling.
     */
    private synchronized void doJoinConf() {
        HCLog.w(TAG, "doJoinConf start.");
        joinDataConf();
    }

    /**
     * Skips when an instance exists, so a second start during a joined session does nothing;
     * otherwise it initialises the SDK and picks the server.
     */
    private void joinDataConf() {

        HCLog.w(TAG, "joinDataConf start.");
        if (conf != null) {
            HCLog.e(TAG, "doJoinConf conf is not null, no need to join conf again!! ");
            return;
        }

        confInitSDK();
        requestBestServer(confURLData.getSbcServerAddress());
    }

    /**
     * Releases at once instead of after the delay, then joins with the same confURLData. Its SBC
     * address already holds the single chosen server, so no ping round runs.
     */
    private synchronized void rejoinConf() {
        HCLog.i(TAG, " enter rejoinConf ");
        leaveDataConf(false);
        joinDataConf();
    }

    public boolean isAsComponentLoaded() {
        return isAsComponentLoaded;
    }

    /**
     * The callback fires only when the flag turns true, so resets stay silent.
     */
    private void setAsComponentLoaded(boolean asComponentLoaded) {
        isAsComponentLoaded = asComponentLoaded;
        if (confNotification != null && isAsComponentLoaded) {
            confNotification.onAsComponentLoaded();
        }
    }

    public boolean isWbComponentLoaded() {
        return isWbComponentLoaded;
    }

    /**
     * Public so the caller can clear or set the whiteboard load state directly.
     */
    public void setWbComponentLoaded(boolean wbComponentLoaded) {
        isWbComponentLoaded = wbComponentLoaded;
    }

    /**
     * nValue1 is 0 for the signal link and 1 for the media link. A desktop share reports a
     * disconnect when either link is down; a whiteboard share only when signalling is down. For
     * example, a media drop during a whiteboard share reports nothing and leaves mNotifyType
     * unchanged.
     */
    private void handleDataConfDisconnect(ConfMsg msg) {
        HCLog.i(TAG, "CONF_MSG_ON_DISCONNECT, status = " + msg.getnValue1());
        String confId = "";

        if (newConfMsg != null) {
            if (newConfMsg.getConfUriData() != null) {
                confId = newConfMsg.getConfUriData().getConfId();
            }
        }

        if (Foundation.getUTHandle() != null) {
            Foundation.getUTHandle().addUTDataConfState(confId,
                    DataConfConstant.DataConfStateType.HWM_DATA_CONF_DISCONNECT.getTypeCode(),
                    1, msg.getnValue1());
        }

        DataConfManager.getIns().setDisconnected(true);

        if (msg.getnValue1() == 0) { // 信令断链
            mSignalStatus = DataConfConstant.PortConnectStatus.PORT_DISCONNECT;
        } else if (msg.getnValue1() == 1) { // 媒体面断链
            mMediaStatus = DataConfConstant.PortConnectStatus.PORT_DISCONNECT;
        } else {
            HCLog.i(TAG, "handleDataConfDisconnect, Status error, value = " + msg.getnValue1());
        }
        HCLog.i(TAG, "handleDataConfDisconnect, mSignalStatus = " + mSignalStatus + ", mMediaStatus = "
                + mMediaStatus + ", mShareType = " + mShareType);
        if (mShareType == 2 // 桌面共享
                && (mSignalStatus == DataConfConstant.PortConnectStatus.PORT_DISCONNECT
                || mMediaStatus == DataConfConstant.PortConnectStatus.PORT_DISCONNECT)) {
            notifyDisconnect();
            mNotifyType = DataConfConstant.DisconnectNotifyType.TYPE_AS;

        } else if (mShareType == 512 // 白板共享
                && mSignalStatus == DataConfConstant.PortConnectStatus.PORT_DISCONNECT) {
            notifyDisconnect();
            mNotifyType = DataConfConstant.DisconnectNotifyType.TYPE_WB;
        }

        // Any share type other than desktop or whiteboard resets the type to TYPE_NULL, so the
        // matching reconnect is not reported.
        if (mShareType != 512 && mShareType != 2) {
            mNotifyType = DataConfConstant.DisconnectNotifyType.TYPE_NULL;
            HCLog.i(TAG, "handleDataConfDisconnect, mNotifyType error, the type has not defined!");
        }

    }

    /**
     * Records which link came back. With both links up, the disconnected flag clears and a
     * reconnect is reported if a disconnect had been reported. With only signalling up, only a
     * whiteboard disconnect counts as recovered, since its disconnect depended on signalling
     * alone.
     */
    private void handleDataConfConnect(ConfMsg msg) {
        HCLog.i(TAG, "CONF_MSG_ON_RECONNECT, status = " + msg.getnValue1());
        String confId = "";

        if (newConfMsg != null) {
            if (newConfMsg.getConfUriData() != null) {
                confId = newConfMsg.getConfUriData().getConfId();
            }
        }

        if (Foundation.getUTHandle() != null) {
            Foundation.getUTHandle().addUTDataConfState(confId,
                    DataConfConstant.DataConfStateType.HWM_DATA_CONF_RECONNECT.getTypeCode(),
                    0, msg.getnValue1());
        }

        if (msg.getnValue1() == 0) { // 信令链接建立成功
            mSignalStatus = DataConfConstant.PortConnectStatus.PORT_CONNECT;
        } else if (msg.getnValue1() == 1) { // 媒体面链接建立成功
            mMediaStatus = DataConfConstant.PortConnectStatus.PORT_CONNECT;
        } else {
            HCLog.i(TAG, "handleDataConfConnect, Status error, value = "
                    + msg.getnValue1());
        }

        HCLog.i(TAG, "CONF_MSG_ON_RECONNECT, mSignalStatus = " + mSignalStatus + ", mMediaStatus = "
                + mMediaStatus + ", mNotifyType = " + mNotifyType);
        if (mSignalStatus == DataConfConstant.PortConnectStatus.PORT_CONNECT
                && mMediaStatus == DataConfConstant.PortConnectStatus.PORT_CONNECT) {
            DataConfManager.getIns().setDisconnected(false);
            if (mNotifyType != DataConfConstant.DisconnectNotifyType.TYPE_NULL) {
                notifyReconnect();
            }
        } else if (mSignalStatus == DataConfConstant.PortConnectStatus.PORT_CONNECT
                && mMediaStatus == DataConfConstant.PortConnectStatus.PORT_DISCONNECT) {
            if (mNotifyType == DataConfConstant.DisconnectNotifyType.TYPE_WB) {
                DataConfManager.getIns().setDisconnected(false);
                notifyReconnect();
            }
        } else {
            HCLog.i(TAG, "CONF_MSG_ON_RECONNECT, do nothing !");
        }

    }


    @Override
    public void pingMsgNotify(int bestServerID, String bestServerAddress, int status, int reserved1, int reserved2, int reserved3) {
        HCLog.i(TAG, " pingMsgNotify recordId: " + bestServerID + " bestServerAddress: " + bestServerAddress + " nType: " + status);
        if (1 == status) {
            return;
        }
        if (2 == status) {
            confURLData.setSbcServerAddress(getAddressWithoutPort(bestServerAddress));
        }
        Foundation.getThreadHandle().start(new Runnable() {
            @Override
            public void run() {
                joinInConference(confURLData);
            }
        });
    }
}
