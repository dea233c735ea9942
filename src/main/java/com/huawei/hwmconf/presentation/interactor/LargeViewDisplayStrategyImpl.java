/*
 * Turns call and meeting state into a four-layer description of what the large and small video
 * windows should show, and hands each result to a registered callback. updateFactorEvent passes
 * every event to the synchronized handleFactorEvent. That method refreshes the cached remote user
 * id or own user id, then runs confirmDisplayMode. confirmDisplayMode works out, in order, whether
 * one or two windows are shown, which source (local or remote) sits in each, whether each shows
 * video, avatar or nothing, and whether each window's source changed. The last delivered mode and
 * the two change flags are instance state, so one instance has to receive every event for a view
 * for old/new comparisons and change flags to mean anything.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.LargeViewDisplayMode;
import com.huawei.hwmconf.presentation.model.SubDisplayMode;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

public class LargeViewDisplayStrategyImpl implements LargeViewDisplayStrategy {
    private static final String TAG = "LargeViewDisplayStrategyImpl";

    /**
     * Which source a window shows: the local user, the remote user, or nothing, with type codes 0,
     * 1 and -1.
     */
    public enum ContentDisplayMode {
        MODE_LOCAL(0, "显示本端"),
        MODE_REMOTE(1,"显示远端"),
        MODE_DISPLAY_NULL(-1,"不显示");

        private int type;
        private String description;
        ContentDisplayMode(int type, String description){
            this.type = type;
            this.description = description;
        }
        public int getType() {
            return type;
        }
        public String getDescription() {
            return description;
        }
    }

    /**
     * Whether only the large window is shown or both windows; produced by getFirstLayerMode from
     * call or conference state and the picture-in-picture setting.
     */
    public enum FirstLayerMode{
        MODE_ONLY_LARGE(0,"只显示大画面"),
        MODE_LARGE_AND_SMALL(1,"大小画面都显示");

        private int type;
        private String description;
        FirstLayerMode(int type, String description){
            this.type = type;
            this.description = description;
        }
        public int getType() {
            return type;
        }
        public String getDescription() {
            return description;
        }
    }

    /**
     * Per window, whether video, an avatar or nothing is shown; derived from the remote stream
     * type or the local cover-image state.
     */
    public enum SecondLayerMode{
        MODE_DISPLAY_VIDEO(0,"显示视频"),
        MODE_DISPLAY_AVATAR(1,"显示头像"),
        MODE_DISPLAY_NULL(-1,"不显示");

        private int type;
        private String description;
        SecondLayerMode(int type, String description){
            this.type = type;
            this.description = description;
        }
        public int getType() {
            return type;
        }
        public String getDescription() {
            return description;
        }
    }

    /**
     * Per window, whether its source changed compared with the previous pass; MODE_DISPLAY_NULL
     * marks the small window when only the large one is shown.
     */
    public enum FourthLayerMode{
        MODE_SAME(0,"显示内容不变"),
        MODE_CHANGE(1,"显示内容变化"),
        MODE_DISPLAY_NULL(-1,"不显示");

        private int type;
        private String description;
        FourthLayerMode(int type, String description){
            this.type = type;
            this.description = description;
        }
        public int getType() {
            return type;
        }
        public String getDescription() {
            return description;
        }
    }

    /**
     * Events that can change the layout; for watch notify, name change, mute change, window switch
     * and cover-image change, handleFactorEvent reads the payload as the remote user id when it is
     * an Integer.
     */
    public enum FactorEventType {
        MODE_ONLINE_ATTENDEE_UPDATE(0, "在线与会者更新"),//roster的广播
        MODE_WINDOW_SWITCH(1, "用户切换大小画面"),
        MODE_WATCH_NOTIFY(2, "选看上报"),
        MODE_VIEW_INIT(3, "界面初始化"),
        MODE_COVER_IMAGE_CHANGED(4, "覆盖默认头像状态变化"),
        MODE_P2P_OR_VIDEO_SWITCHED(5, "点对点通话接通或者音频转视频成功"),
        MODE_RTC_SPEAK_AUDIENCE_STATUS_CHANGED(6, "RTC会议中，观众发言状态改变导致的大小画面布局变化"),// RTC会议中普通与会者和观众的转变
        MODE_REMOTE_NAME_CHANGED(7, ""),
        MODE_REMOTE_MUTE_CHANGED(8, "静音状态变化");

        private int type;
        private String description;
        FactorEventType(int type, String description) {
            this.type = type;
            this.description = description;
        }
        public int getType() {
            return type;
        }
        public String getDescription() {
            return description;
        }
    }

    /**
     * Last mode given to the callback; null before the first pass and again after MODE_VIEW_INIT,
     * so the callback then receives null as the previous mode.
     */
    private LargeViewDisplayMode preDisplayMode = null;
    /**
     * May stay null; confirmDisplayMode still stores the new mode and clears the flags when no
     * callback is set.
     */
    private DisplayModeChangeCallBack modeChangeCallback = null;

    @Override
    public void updateFactorEvent(FactorEventType eventType, Object obj) {
        HCLog.i(TAG, "updateFactorEvent start.");
        handleFactorEvent(eventType, obj);
    }

    @Override
    public void setDisplayModeChangeCallback(DisplayModeChangeCallBack callback) {
        modeChangeCallback = callback;
    }

    //需要关注远端视频的userId是否改变, 本端视频是否改变
    private int mRemoteUserId = 0;
    /**
     * Set per event by checkRemoteUserId and cleared after each delivered mode, so it describes
     * only the event just handled.
     */
    private boolean isRemoteContentChanged = false;
    /**
     * Zero means the own user id is not known yet; handleAttendeeUpdate fills it once and never
     * resets it.
     */
    private int selfParticipantId = 0;

    /**
     * Compares the payload with the cached id; with cached 0, an event carrying 5 sets the flag
     * and caches 5, and a second event carrying 5 clears the flag.
     */
    private void checkRemoteUserId(int userId) {
        if (mRemoteUserId != userId) {
            isRemoteContentChanged = true;
            mRemoteUserId = userId; //主动更新
        } else {
            isRemoteContentChanged = false;
        }
    }

    //因素改变，组合成LargeViewDisplayMode对象
    private synchronized void handleFactorEvent(FactorEventType type, Object obj) {
        HCLog.i(TAG, "handleFactorEvent start. type = " + type + ", obj = " + obj);
        switch (type){
            case MODE_ONLINE_ATTENDEE_UPDATE:
                handleAttendeeUpdate();
                break;
            case MODE_VIEW_INIT:
                // Clearing the previous mode but still falling through to confirmDisplayMode gives
                // a fresh view a complete mode with null as its predecessor.
                preDisplayMode = null; //初始状态置空
                break;
            case MODE_WATCH_NOTIFY:
                // A null or non-Integer payload leaves the cached id and the remote change flag as
                // they were.
                if (obj instanceof Integer) {
                    checkRemoteUserId((Integer) obj);
                }
                break;
            case MODE_REMOTE_NAME_CHANGED:
                if (obj instanceof Integer) {
                    checkRemoteUserId((Integer) obj);
                }
                break;
            case MODE_REMOTE_MUTE_CHANGED:
                if (obj instanceof Integer) {
                    checkRemoteUserId((Integer) obj);
                }
                break;
            case MODE_WINDOW_SWITCH:
                if (obj instanceof Integer) {
                    checkRemoteUserId((Integer) obj);
                }
                break;
            case MODE_COVER_IMAGE_CHANGED:
                if (obj instanceof Integer) {
                    checkRemoteUserId((Integer) obj);
                }
                break;
            // These two events carry no data; they only recompute the layout from current SDK and
            // config state.
            case MODE_P2P_OR_VIDEO_SWITCHED:
                break;
            case MODE_RTC_SPEAK_AUDIENCE_STATUS_CHANGED:
                break;
            default:
                HCLog.e(TAG, "unknown event, so return");
                return;
        }
        // Each handled event recomputes the whole layout here, not just the part it touched.
        confirmDisplayMode();
    }

    /**
     * The layers are built in dependency order; an early return on a null layer skips the callback
     * and keeps preDisplayMode and both change flags as they were.
     */
    private void confirmDisplayMode() {
        HCLog.i(TAG, "confirmDisplayMode start.");
        LargeViewDisplayMode mode = new LargeViewDisplayMode();

        FirstLayerMode firstLayerMode = getFirstLayerMode();
        HCLog.i(TAG, "confirmDisplayMode firstLayerMode = " + firstLayerMode);
        mode.setFirstLayerMode(firstLayerMode);

        // Placement is computed once and shared by layers two to four so all agree, and its side
        // effects (resetting the switch flag, starting a watch request) run at most once per pass.
        SubDisplayMode<ContentDisplayMode> localStatus = getLocalStatus();
        SubDisplayMode<SecondLayerMode> secondLayerMode = getSecondLayerMode(firstLayerMode, localStatus);
        if (secondLayerMode == null) {
            HCLog.i(TAG, "confirmDisplayMode getSecondLayerMode error, return.");
            return;
        }
        mode.setSecondLayerMode(secondLayerMode);

        SubDisplayMode<ContentDisplayMode> thirdLayerMode = getThirdLayerMode(firstLayerMode, localStatus);
        if (thirdLayerMode == null) {
            HCLog.i(TAG, "confirmDisplayMode getThirdLayerMode error, return.");
            return;
        }
        mode.setThirdLayerMode(thirdLayerMode);

        SubDisplayMode<FourthLayerMode> fourthLayerMode = getFourthLayerMode(firstLayerMode, localStatus);
        if (fourthLayerMode == null) {
            HCLog.i(TAG, "confirmDisplayMode getFourthLayerMode error, return.");
            return;
        }
        mode.setFourthLayerMode(fourthLayerMode);

        // The callback receives the previous and new modes so it can compare them; on the first
        // pass the previous mode is null.
        if (modeChangeCallback != null) {
            modeChangeCallback.onDisplayModeChanged(preDisplayMode, mode);
        }
        preDisplayMode = mode;

        // Clearing both flags here means a later event that brings no new id reports MODE_SAME for
        // both windows.
        isRemoteContentChanged = false;
        isLocalContentChanged = false;
    }

    /**
     * In a call, both windows appear only when the call is connected and picture-in-picture is
     * open. Otherwise the video attendee count decides: for example, connected, video size 2 and
     * pip open gives large and small, while video size 1 without speaker audience gives large
     * only.
     */
    private FirstLayerMode getFirstLayerMode() {
        HCLog.i(TAG, "confirmFirstLayerMode start.");
        boolean isCallExist = PrivateNativeSDK.getPrivateCallApi().isInCall();
        boolean isOpenPip = ConfUIConfig.getInstance().isOpenPip();
        HCLog.i(TAG, "confirmFirstLayerMode isCallExist = " + isCallExist + ", isOpenPip = " + isOpenPip);
        if (isCallExist) {
            HCLog.i(TAG, "confirmFirstLayerMode isCallConnected = " + PrivateNativeSDK.getPrivateCallApi().isCallConnected());
            if (PrivateNativeSDK.getPrivateCallApi().isCallConnected() && isOpenPip) {
                return FirstLayerMode.MODE_LARGE_AND_SMALL;
            } else {
                return FirstLayerMode.MODE_ONLY_LARGE;
            }
        }
        AttendeeSizeInfo sizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        // Missing size info counts as zero attendees, which forces large-only mode.
        int attendeeCount =  sizeInfo == null? 0:sizeInfo.getVideoAttendeeSize();
        boolean isSpeakerAudience = ConfUIConfig.getInstance().isSpeakerAudience();
        // When ConfUIConfig reports speaker audience the count is raised by one, so video size 1
        // becomes 2 and can enable both windows.
        attendeeCount = isSpeakerAudience ? attendeeCount+1 : attendeeCount;

        boolean isConfConnected = NativeSDK.getConfStateApi().getConfIsConnected();
        HCLog.i(TAG, "confirmFirstLayerMode isConfConnected = " + isConfConnected + ", onlineAttendeeCount = " + attendeeCount);
        if (isConfConnected && attendeeCount > 1 && isOpenPip) {
            return FirstLayerMode.MODE_LARGE_AND_SMALL;
        } else {
            return FirstLayerMode.MODE_ONLY_LARGE;
        }
    }

    /**
     * Dispatches on the first layer; the placement in localStatus then decides which window gets
     * the local mode and which the remote mode.
     */
    private SubDisplayMode<SecondLayerMode> getSecondLayerMode(FirstLayerMode firstLayerMode, SubDisplayMode<ContentDisplayMode> localStatus) {
        HCLog.i(TAG, "getSecondLayerMode start. firstLayerMode = " + firstLayerMode + ", localStatus: largeViewMode = " + localStatus.getLargeViewMode() + ", smallViewMode = " + localStatus.getSmallViewMode());
        if (firstLayerMode == FirstLayerMode.MODE_ONLY_LARGE) {
            return getModeForOnlyLarge(localStatus);
        } else if (firstLayerMode == FirstLayerMode.MODE_LARGE_AND_SMALL) {
            return getModeForLargeAndSmall(localStatus);
        } else {
            HCLog.i(TAG, "getSecondLayerMode FirstLayerMode is out of define, return null.");
            return null;
        }
    }

    /**
     * With the large window only, the small window is forced to MODE_DISPLAY_NULL whatever
     * localStatus says; with both windows the placement is reused as is.
     */
    private SubDisplayMode<ContentDisplayMode> getThirdLayerMode(FirstLayerMode firstLayerMode, SubDisplayMode<ContentDisplayMode> localStatus) {
        HCLog.i(TAG, "getThirdLayerMode start. firstLayerMode = " + firstLayerMode + ", localStatus: largeViewMode = " + localStatus.getLargeViewMode() + ", smallViewMode = " + localStatus.getSmallViewMode());
        SubDisplayMode<ContentDisplayMode> thirdLayerMode = new SubDisplayMode<>();
        if (firstLayerMode == FirstLayerMode.MODE_ONLY_LARGE) {
            thirdLayerMode.setLargeViewMode(localStatus.getLargeViewMode());
            thirdLayerMode.setSmallViewMode(ContentDisplayMode.MODE_DISPLAY_NULL);
        } else if (firstLayerMode == FirstLayerMode.MODE_LARGE_AND_SMALL) {
            // Assigns the same instance rather than a copy, so the third layer and localStatus are
            // one object for the rest of the pass.
            thirdLayerMode = localStatus;
        } else {
            HCLog.i(TAG, "getThirdLayerMode FirstLayerMode is out of define, return null.");
            return null;
        }
        return thirdLayerMode;
    }

    /**
     * Pairs each window with the change flag of the source it shows. For example, both windows
     * with remote in the large one and the remote id changed from 3 to 7 gives MODE_CHANGE for
     * large and MODE_SAME for small.
     */
    private SubDisplayMode<FourthLayerMode> getFourthLayerMode(FirstLayerMode firstLayerMode, SubDisplayMode<ContentDisplayMode> localStatus) {
        HCLog.i(TAG, "getFourthLayerMode start. firstLayerMode = " + firstLayerMode + ", localStatus: largeViewMode = " + localStatus.getLargeViewMode() + ", smallViewMode = " + localStatus.getSmallViewMode() + ", isRemoteContentChanged = " + isRemoteContentChanged);
        SubDisplayMode<FourthLayerMode> fourthLayerMode = new SubDisplayMode<>();
        if (firstLayerMode == FirstLayerMode.MODE_ONLY_LARGE) {
            if (localStatus.getLargeViewMode() == ContentDisplayMode.MODE_REMOTE) {
                fourthLayerMode.setLargeViewMode(isRemoteContentChanged ? FourthLayerMode.MODE_CHANGE : FourthLayerMode.MODE_SAME);
            } else {
                fourthLayerMode.setLargeViewMode(isLocalContentChanged ? FourthLayerMode.MODE_CHANGE : FourthLayerMode.MODE_SAME);
            }
            fourthLayerMode.setSmallViewMode(FourthLayerMode.MODE_DISPLAY_NULL);
        } else if (firstLayerMode == FirstLayerMode.MODE_LARGE_AND_SMALL) {
            if (localStatus.getLargeViewMode() == ContentDisplayMode.MODE_REMOTE) {
                fourthLayerMode.setLargeViewMode(isRemoteContentChanged ? FourthLayerMode.MODE_CHANGE : FourthLayerMode.MODE_SAME);
                fourthLayerMode.setSmallViewMode(isLocalContentChanged ? FourthLayerMode.MODE_CHANGE : FourthLayerMode.MODE_SAME);
            } else {
                fourthLayerMode.setLargeViewMode(isLocalContentChanged ? FourthLayerMode.MODE_CHANGE : FourthLayerMode.MODE_SAME);
                fourthLayerMode.setSmallViewMode(isRemoteContentChanged ? FourthLayerMode.MODE_CHANGE : FourthLayerMode.MODE_SAME);
            }
        } else {
            HCLog.i(TAG, "getThirdLayerMode FirstLayerMode is out of define, return null.");
            return null;
        }
        return fourthLayerMode;
    }

    /**
     * Decides which source goes in each window and may reset the user's window switch. A connected
     * call uses the switch flag directly; an unconnected call or conference shows only local. A
     * connected conference goes by the adjusted attendee count.
     */
    private SubDisplayMode<ContentDisplayMode> getLocalStatus() {
        HCLog.i(TAG, "getLocalStatus start.");
        SubDisplayMode<ContentDisplayMode> localStatus = new SubDisplayMode<>();
        boolean isCallExist = PrivateNativeSDK.getPrivateCallApi().isInCall();
        boolean isSwitch = ConfUIConfig.getInstance().isWindowSwitched();
        boolean isChangeSwitch = false;
        if (isCallExist) {
            HCLog.i(TAG, "getLocalStatus isCallExist = true, isCallConnected = " + PrivateNativeSDK.getPrivateCallApi().isCallConnected() + ", isSwitch = " + isSwitch);
            if (PrivateNativeSDK.getPrivateCallApi().isCallConnected()) {
                setLocalStatusWhenMoreThan2(localStatus);
            } else {
                setLocalStatusWhenNotConnected(localStatus);
            }
        } else {
            boolean isConfConnected = NativeSDK.getConfStateApi().getConfIsConnected();
            HCLog.i(TAG, "getLocalStatus isCallExist = false, isConfConnected = " + isConfConnected + ", isSwitch = " + isSwitch);
            if (isConfConnected) {
                AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
                int onlineAttendeeCount =  attendeeSizeInfo == null? 0:attendeeSizeInfo.getVideoAttendeeSize();
                boolean isSpeakerAudience = ConfUIConfig.getInstance().isSpeakerAudience();
                onlineAttendeeCount = isSpeakerAudience ? onlineAttendeeCount+1 : onlineAttendeeCount;
                HCLog.i(TAG, "getLocalStatus isCallExist = false, attendCount = " + onlineAttendeeCount);
                // With fewer than two attendees there is nothing to swap, so a switched layout is
                // undone and only the local view fills the large window.
                if (onlineAttendeeCount < 2) {
                    if (isSwitch) {
                        isChangeSwitch = true;
                        ConfUIConfig.getInstance().setWindowSwitched(false);
                    }
                    localStatus.setLargeViewMode(ContentDisplayMode.MODE_LOCAL);
                    localStatus.setSmallViewMode(ContentDisplayMode.MODE_DISPLAY_NULL);
                } else {
                    // Exactly two keeps the user's swap; more than two resets it. For example,
                    // count 3 with the switch on resets it and puts remote in the large window,
                    // while count 2 with the switch on puts local large and remote small.
                    if (onlineAttendeeCount > 2 && isSwitch) {
                        isChangeSwitch = true;
                        ConfUIConfig.getInstance().setWindowSwitched(false);
                    }
                    setLocalStatusWhenMoreThan2(localStatus);
                }
            } else {
                setLocalStatusWhenNotConnected(localStatus);
            }
        }

        // Runs only when this pass reset the switch; afterwards the flag is false, so later passes
        // do not repeat the high-resolution watch request.
        if(isChangeSwitch){
            HCLog.i(TAG, "WindowSwitched from true to false");
            RemoteViewWatchStrategy.startWatchRequest(GeneralWatchResolutionLevel.WATCH_RESOLUTION_HIGH);
        }

        return localStatus;
    }

    /**
     * Used when the call or conference is not connected: the local view alone fills the large
     * window.
     */
    private void setLocalStatusWhenNotConnected(SubDisplayMode<ContentDisplayMode> localStatus) {
        localStatus.setLargeViewMode(ContentDisplayMode.MODE_LOCAL);
        localStatus.setSmallViewMode(ContentDisplayMode.MODE_DISPLAY_NULL);
    }

    /**
     * Reads the switch flag live, so it sees any reset made earlier in getLocalStatus. Default is
     * remote large and local small; switched swaps them.
     */
    private void setLocalStatusWhenMoreThan2(SubDisplayMode<ContentDisplayMode> localStatus) {
        if (ConfUIConfig.getInstance().isWindowSwitched()) {
            localStatus.setLargeViewMode(ContentDisplayMode.MODE_LOCAL);
            localStatus.setSmallViewMode(ContentDisplayMode.MODE_REMOTE);
        } else {
            localStatus.setLargeViewMode(ContentDisplayMode.MODE_REMOTE);
            localStatus.setSmallViewMode(ContentDisplayMode.MODE_LOCAL);
        }
    }

    /**
     * Only the large window's source is queried; the small window is always MODE_DISPLAY_NULL.
     */
    private SubDisplayMode<SecondLayerMode> getModeForOnlyLarge(SubDisplayMode<ContentDisplayMode> localStatus) {
        HCLog.i(TAG, "getModeForOnlyLarge start.");
        SubDisplayMode<SecondLayerMode> mode = new SubDisplayMode<>();
        if (localStatus.getLargeViewMode() == ContentDisplayMode.MODE_LOCAL) {
            mode.setLargeViewMode(getSecondLayerLocalMode());
            mode.setSmallViewMode(SecondLayerMode.MODE_DISPLAY_NULL);
        } else {
            mode.setLargeViewMode(getSecondLayerRemoteMode());
            mode.setSmallViewMode(SecondLayerMode.MODE_DISPLAY_NULL);
        }
        return mode;
    }

    /**
     * Both modes are looked up regardless of placement, then assigned to the large and small
     * windows according to where the local view sits.
     */
    private SubDisplayMode<SecondLayerMode> getModeForLargeAndSmall(SubDisplayMode<ContentDisplayMode> localStatus) {
        HCLog.i(TAG, "getModeForLargeAndSmall start. localStatus: largeViewMode = " + localStatus.getLargeViewMode() + ", smallViewMode = " + localStatus.getSmallViewMode());
        SubDisplayMode<SecondLayerMode> mode = new SubDisplayMode<>();
        SecondLayerMode localViewMode = getSecondLayerLocalMode();
        SecondLayerMode remoteViewMode = getSecondLayerRemoteMode();
        HCLog.i(TAG, "getModeForLargeAndSmall start. localViewMode = " + localViewMode +", remoteViewMode = " + remoteViewMode);
        if (localStatus.getLargeViewMode() == ContentDisplayMode.MODE_LOCAL) {
            mode.setLargeViewMode(localViewMode);
            mode.setSmallViewMode(remoteViewMode);
        } else {
            mode.setLargeViewMode(remoteViewMode);
            mode.setSmallViewMode(localViewMode);
        }
        return mode;
    }

    /**
     * In a call the remote window always shows video. Otherwise the stream type for the cached
     * mRemoteUserId decides, which is 0 until an event has supplied an id; an unmatched stream
     * type falls back to the avatar.
     */
    private SecondLayerMode getSecondLayerRemoteMode(){
        boolean isCallExist = PrivateNativeSDK.getPrivateCallApi().isInCall();
        HCLog.i(TAG, "getSecondLayerRemoteMode start. isCallExist: "+ isCallExist);
        if (isCallExist) {
            return SecondLayerMode.MODE_DISPLAY_VIDEO; //1v1接通状态
        }
        StreamType streamType = NativeSDK.getConfStateApi().getVideoStreamTypeByUserId(mRemoteUserId, true);
        HCLog.i(TAG, "getSecondLayerRemoteMode start. streamType: " + streamType.getValue() +" mRemoteUserId: "+ mRemoteUserId);
        switch (streamType) {
            case STREAM_TYPE_VIDEO:
                return SecondLayerMode.MODE_DISPLAY_VIDEO;
            case STREAM_TYPE_PICTURE:
                return SecondLayerMode.MODE_DISPLAY_AVATAR;
            case STREAM_TYPE_NONE:
                return SecondLayerMode.MODE_DISPLAY_NULL;
            default:
                HCLog.i(TAG, "Invalid stream type");
                return SecondLayerMode.MODE_DISPLAY_AVATAR;
        }
    }

    /**
     * In a call the local window always shows video; in a conference a local cover image selects
     * the avatar, and otherwise video is shown.
     */
    private SecondLayerMode getSecondLayerLocalMode(){
        boolean isCallExist = PrivateNativeSDK.getPrivateCallApi().isInCall();
        HCLog.i(TAG, "getSecondLayerLocalMode start. isCallExist: "+ isCallExist);
        if (isCallExist) {
            return SecondLayerMode.MODE_DISPLAY_VIDEO; //1v1接通状态
        }
        boolean isLocalCoverImage = NativeSDK.getConfStateApi().getLocalVideoIsCoverImage();
        HCLog.i(TAG, "getSecondLayerLocalMode start. isLocalCoverImage: " + isLocalCoverImage );
        return isLocalCoverImage? SecondLayerMode.MODE_DISPLAY_AVATAR : SecondLayerMode.MODE_DISPLAY_VIDEO;
    }

    /**
     * Read by getFourthLayerMode; cleared at the start of every attendee update and after every
     * delivered mode.
     */
    private boolean isLocalContentChanged = false;
    /**
     * Marks the local content as changed only on the update that first learns the own user id. For
     * example, with the id at 0 and the SDK returning 12, the id is cached and the flag set; the
     * next update skips the lookup and leaves the flag false. A null info or zero id is retried on
     * the next update.
     */
    private void handleAttendeeUpdate() {
        isLocalContentChanged = false;

        if(selfParticipantId == 0){ //第一次更新缓存selfParticipantId
            SelfConstantInfo info = NativeSDK.getConfStateApi().getSelfConstantInfo();
            if(null != info) {
                selfParticipantId = info.getUserId();
            }

            if(selfParticipantId != 0){ //自己的userId有效也算
                isLocalContentChanged = true;
            }
        }
    }
}
