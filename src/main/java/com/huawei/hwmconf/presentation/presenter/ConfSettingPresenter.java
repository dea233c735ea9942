/*
 * Presenter for the in-meeting settings screen. It turns the view's switch toggles, text-menu taps
 * and bottom-sheet picks into conference SDK calls, then updates the view from the results. Most
 * switch handlers follow one pattern: call the SDK; on success persist or record the new state; on
 * failure set the switch back and often show a toast. A conference-state callback, registered in
 * the constructor and removed in onDestroy, keeps the role-dependent rows, lock state,
 * waiting-room switch and allow-join label in step with server-side changes. The view reference is
 * cleared in onDestroy, so asynchronous callbacks check it for null before touching the UI.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmchat.model.ChatMessageRemindType;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.util.VideoMirrorUtil;
import com.huawei.hwmconf.presentation.view.ConfSettingView;
import com.huawei.hwmconf.presentation.view.component.ConfSetting;
import com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the ConfSetting.Listener for the settings components, so every switch, route and
 * text-menu event from the view lands here first.
 */
public class ConfSettingPresenter extends InMeetingBasePresenter implements ConfSetting.Listener {
    private static final String TAG = ConfSettingPresenter.class.getSimpleName();

    /**
     * Set in the constructor and nulled in onDestroy. Any SDK callback that can arrive after
     * destruction must check it before use.
     */
    private ConfSettingView mConfSettingView;

    /**
     * Last known allow-join scope, written only by handleSelectAllowJoinUserType.
     * getSelectedAllowJoinUserType falls back to it for an unknown item id, and
     * showAllowJoinUserTypeToast reads it, so it must be refreshed before that toast is shown.
     */
    protected ConfAllowJoinUserType mConfAllowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;

    /**
     * Registers the state callback at construction time, so role, lock and waiting-room
     * notifications can arrive before initDataWithIntent has filled the view.
     */
    public ConfSettingPresenter(ConfSettingView confSettingView) {
        super(confSettingView);
        mConfSettingView = confSettingView;
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    /**
     * Receives conference-state changes from the SDK for as long as the presenter is alive. Each
     * handler reflects one server-side change into the view and ConfUIConfig.
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            handleSelfRoleChanged(confRole);
            // Only host or co-host may change who can join. On a role change, the allow-join row
            // is shown or hidden from the role alone. Waiting-room visibility also depends on
            // server support and is updated here and in onConfSupportWaitingRoomChanged.
            boolean isShowWaitingRoom = confRole == ConfRole.ROLE_HOST ||
                    confRole == ConfRole.ROLE_COHOST;
            mConfSettingView.setAllowJoinConfAreaVisibility(isShowWaitingRoom ? View.VISIBLE : View.GONE);
            // Waiting-room visibility also requires server support, via isShowWaitingRoom().
            // Example: a new co-host in a meeting without waiting-room support sees the allow-join
            // row but not the waiting-room row.
            mConfSettingView.setEnableWaitingRoomAreaVisibility(isShowWaitingRoom() ? View.VISIBLE : View.GONE);
            // Re-reads the current scope from the SDK so the allow-join label is correct once the
            // row becomes visible.
            ConfAllowJoinUserType confAllowJoinUserType = NativeSDK.getConfStateApi().getConfAllowJoinUserType();
            handleSelectAllowJoinUserType(confAllowJoinUserType);
        }

        @Override
        public void onConfIsLockedChanged(boolean isLocked) {
            // Skips the ConfUIConfig update as well once the view is gone, so the shared lock flag
            // is only written while this screen exists.
            if (mConfSettingView != null) {
                ConfUIConfig.getInstance().setConfLocked(isLocked);
                mConfSettingView.setConfLocked(isLocked);
            }
        }

        @Override
        public void onConfSupportWaitingRoomChanged(boolean supportWaitingRoom) {
            HCLog.i(TAG, "onConfSupportWaitingRoomChanged, supportWaitingRoom = " + supportWaitingRoom);
            // Both conditions must hold. Support alone is not enough for a plain attendee; in that
            // case the row stays hidden.
            boolean isShowWaitingRoom = supportWaitingRoom && (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST ||
                    NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST);
            mConfSettingView.setEnableWaitingRoomAreaVisibility(isShowWaitingRoom ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onConfIsOpenWaitingRoomChanged(boolean waitingRoomState) {
            HCLog.i(TAG, "onConfIsOpenWaitingRoomChanged, waitingRoomState = " + waitingRoomState);
            // The SDK-reported state wins here, so the switch also follows changes made by another
            // host or co-host.
            mConfSettingView.setEnableWaitingRoomSwitchChecked(waitingRoomState);
        }

        @Override
        public void onConfAllowJoinTypeChanged(ConfAllowJoinUserType allowJoinType) {
            HCLog.i(TAG, "onConfAllowJoinTypeChanged, allowJoinType = " + allowJoinType.name());
            // The label and field must be updated first, because showAllowJoinUserTypeToast picks
            // its text from mConfAllowJoinUserType.
            handleSelectAllowJoinUserType(allowJoinType);
            showAllowJoinUserTypeToast();
        }
    };

    @Override
    public void onResume() {
        HCLog.i(TAG, "start onResume");
        // Closes the screen when neither a call nor a conference is active, for example after the
        // meeting ended while the screen was in the background. It runs before super.onResume.
        if (!PrivateNativeSDK.getPrivateCallApi().isInCall() && !NativeSDK.getConfMgrApi().isInConf()) {
            mConfSettingView.finishUi();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // The callback is removed before the view is nulled. Even so, SDK calls already in flight
        // may still complete later, which is why their callbacks null-check the view.
        super.onDestroy();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        mConfSettingView = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back navigation is delegated to the view. Nothing is saved here, because each setting was
     * already applied when it was toggled.
     */
    public void onBackPressed() {
        if (mConfSettingView != null) {
            mConfSettingView.leaveConfSettingActivity();
        }
    }

    /**
     * The intent is not read; all initial state comes from the SDK's current conference state.
     */
    public void initDataWithIntent(Intent intent) {
        initViews();
    }

    /**
     * Fills every role-dependent row from a snapshot of the SDK state. Later changes arrive
     * through mConfStateNotifyCallback.
     */
    private void initViews() {
        if (mConfSettingView == null) {
            HCLog.e(TAG, "mConfSettingView == null");
            return;
        }

        boolean isShowWaitingRoom = isShowWaitingRoom();
        HCLog.i(TAG, "initDataWithIntent, isHost = " + isShowWaitingRoom
                + ", IsOpenWaitingRoom = " + NativeSDK.getConfStateApi().getConfIsOpenWaitingRoom());
        // The allow-join row depends on role only, unlike the waiting-room row, which also needs
        // server support.
        boolean isShowAllowJoin = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST ||
                NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST;
        mConfSettingView.setAllowJoinConfAreaVisibility(isShowAllowJoin ? View.VISIBLE : View.GONE);
        mConfSettingView.setEnableWaitingRoomAreaVisibility(isShowWaitingRoom ? View.VISIBLE : View.GONE);
        mConfSettingView.setEnableWaitingRoomSwitchChecked(NativeSDK.getConfStateApi().getConfIsOpenWaitingRoom());

        ConfAllowJoinUserType confAllowJoinUserType = NativeSDK.getConfStateApi().getConfAllowJoinUserType();
        HCLog.i(TAG, "initDataWithIntent, ConfAllowJoinUserType = "
                + (confAllowJoinUserType != null ? confAllowJoinUserType.name() : ""));
        // A null scope from the SDK is stored as-is and leaves the label unchanged, because the
        // map lookup in handleSelectAllowJoinUserType returns null.
        handleSelectAllowJoinUserType(confAllowJoinUserType);

        boolean isShowAllowChat = isShowAllowChat();
        HCLog.i(TAG, "initDataWithIntent, isShowAllowChat = " + isShowAllowChat);
        mConfSettingView.setAllowChatAreaVisibility(isShowAllowChat ? View.VISIBLE : View.GONE);
        // The switch means "allow chat", so it shows the inverse of the SDK's forbidden-chat flag.
        mConfSettingView.setAllowChatSwitchChecked(!NativeSDK.getConfStateApi().getConfIsForbiddenChat());
    }

    /**
     * Shows the waiting-room row only for a host or co-host in a meeting whose server supports the
     * waiting room. Example: role ROLE_HOST with support false gives isHost 1, isSupport false,
     * and so returns false.
     */
    private boolean isShowWaitingRoom() {
        int isHost = (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST
                || NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST) ? 1 : 0;
        boolean isSupport = NativeSDK.getConfStateApi().getConfSupportWaitingRoom();
        HCLog.i(TAG, " isShowWaitingRoom : " + (isHost != 0 && isSupport));
        return isHost != 0 && isSupport;
    }

    /**
     * Chat permission is a host-side control, so the row is shown for host or co-host only.
     */
    private boolean isShowAllowChat() {
        boolean isShowAllowChat = (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST
            || NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST);
        HCLog.i(TAG, " isShowAllowChat : " + isShowAllowChat);
        return isShowAllowChat;
    }

    /**
     * Only forwards the change to the view; row visibility is recalculated by the caller in
     * onSelfRoleChanged.
     */
    private void handleSelfRoleChanged(ConfRole selectedEvent) {
        if (mConfSettingView != null) {
            HCLog.i(TAG, " handleSelfRoleChanged confRole: " + selectedEvent);
            mConfSettingView.setSelfRoleChanged();
        }
    }

    @Override
    public void onSwitchCheckedChanged(ConfSettingSwitch view, boolean isChecked) {
        // Returns early unless the view is currently pressed. Checked changes made from code, such
        // as the reverts in the SDK callbacks below, therefore do not trigger a second SDK
        // request.
        if (!view.isPressed()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.hwmconf_confsetting_whistle_detection) {
            handleHowlDitect(view, isChecked);
        } else if (id == R.id.hwmconf_confsetting_beauty) {
            handleOpenOrCloseBeauty(view, isChecked);
        } else if (id == R.id.hwmconf_confsetting_video_mirror) {
            handleVideoMirrorSwitch(view, isChecked);
        } else if (id == R.id.hwmconf_confsetting_hide_self) {
            handleOpenOrClosePip(isChecked);
        } else if (id == R.id.hwmconf_confsetting_lock_meeting) {
            handleLockConf(view, isChecked);
        } else if (id == R.id.hwmconf_confsetting_allow_unmute) {
            handleAllowAttendeeUnMute(view, isChecked);
        } else if (id == R.id.hwmconf_confsetting_allow_open_camera) {
            handleAllowOpenCamera(view, isChecked);
        } else if (id == R.id.hwmconf_confsetting_allow_sharing) {
            // The switch reads "allow sharing", so it is inverted into a lock flag. Unchecking it
            // (false) requests lockShare(true).
            handleLockShare(view, !isChecked);
        } else if (id == R.id.hwmconf_confsetting_enable_waiting_room) {
            handleOpenWaitingRoom(view, isChecked);
        } else if (id == R.id.hwmconf_confsetting_allow_chat) {
            // Likewise inverted: an unchecked "allow chat" switch means muting chat.
            handleMuteChat(view, !isChecked);
        } else {
            // 自定义菜单项交给外部监听处理
            HCLog.i(TAG, "switch menu id: " + id);
            // Builds a fresh ConfInfo snapshot for the external listener. If no listener is
            // registered, the toggle only changes the switch itself.
            ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
            OnMenuItemClickListener onMenuItemClickListener = ConfUI.getOnMenuItemClickListener();
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onCustomMenuItemClick(view, confInfo);
            }

        }
    }

    @Override
    public void goRouteOtherActivity(int menuId, String meetingId) {
        if (menuId == R.id.hwmconf_confsetting_feedback_btn) {
            goRouteFeedBackActivity(meetingId);
        } else if (menuId == R.id.hwmconf_confsetting_network_detect) {
            goRouteNetworkDetectionActivity(meetingId);
        } else if (menuId == R.id.hwmconf_confsetting_camera_direction) {
            goRouteCameraDirectionActivity(meetingId);
        } else {
            HCLog.i(TAG, "route menu id: " + menuId);
        }
    }

    @Override
    public void switchRecordPermissionChange(TextView selectView, int maxTextViewwidth, Context context) {
        List<PopWindowItem> mPopWindowItemList = getAllowRecordItemList();
        // Guards against an empty list, although the builder below always returns three items.
        if (mPopWindowItemList.size() == 0) {
            return;
        }
        if (mConfSettingView != null) {
            mConfSettingView.showBottomSheet(mPopWindowItemList, Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_allow_record), new PopupWindowItemCallBack() {
                @Override
                public void onItemClicked(PopWindowItem popWindowItem, int position) {
                    handleRecordPermissionItemClicked(popWindowItem, selectView, maxTextViewwidth, context);
                }
            });
        }
    }

    /**
     * Each item carries a PERMIT_RECORD_TYPE record type rather than an id. The click handler
     * matches on that type, so the list order affects only how the items are shown.
     */
    private List<PopWindowItem> getAllowRecordItemList() {

        PopWindowItem hostItem = new PopWindowItem(Utils.getApp(), Utils.getResContext()
                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_onlyone));
        hostItem.setPopWindowItemType(Constants.PERMIT_RECORD_TYPE.PERMIT_ONLY_SELF.getRecordType());

        PopWindowItem everyoneItem = new PopWindowItem(Utils.getApp(), Utils.getResContext()
                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_everyone));
        everyoneItem.setPopWindowItemType(Constants.PERMIT_RECORD_TYPE.PERMIT_EVERYONE_USER.getRecordType());

        PopWindowItem partuser = new PopWindowItem(Utils.getApp(), Utils.getResContext()
                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_partuser));
        partuser.setPopWindowItemType(Constants.PERMIT_RECORD_TYPE.PERMIT_PART_USER.getRecordType());
        List<PopWindowItem> mPopWindowItemList = new ArrayList<>();
        mPopWindowItemList.add(hostItem);
        mPopWindowItemList.add(everyoneItem);
        mPopWindowItemList.add(partuser);
        return mPopWindowItemList;
    }

    /**
     * Maps the clicked item to a ClientRecordMode plus its label and toast text. Any type that
     * matches neither branch keeps the only-chair defaults. Example: an item of type
     * PERMIT_PART_USER yields ALLOW_PART_ATTENDEE with the partuser label and result toast.
     */
    final void handleRecordPermissionItemClicked(PopWindowItem popWindowItem, TextView selectView, int maxTextViewwidth, Context context) {
        HCLog.i(TAG, " onItemClicked type: " + popWindowItem.getPopWindowItemType());
        ClientRecordMode type = ClientRecordMode.ALLOW_ONLY_CHAIR;
        String selectInfo = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_onlyone);
        String toastInfor = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_onlyone_result);
        if (popWindowItem.getPopWindowItemType()
                .equals(Constants.PERMIT_RECORD_TYPE.PERMIT_EVERYONE_USER.getRecordType())) {
            type = ClientRecordMode.ALLOW_ALL_ATTENDEE;
            selectInfo = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_everyone);
            toastInfor = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_everyone_result);
        } else if (popWindowItem.getPopWindowItemType()
                .equals(Constants.PERMIT_RECORD_TYPE.PERMIT_PART_USER.getRecordType())) {
            type = ClientRecordMode.ALLOW_PART_ATTENDEE;
            selectInfo = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_partuser);
            toastInfor = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_record_partuser_result);
        }
        // Copied into final locals because selectInfo and toastInfor are reassigned above, and the
        // anonymous callback can only capture effectively final variables.
        String finalSelectInfo = selectInfo;
        String finalToastInfor = toastInfor;
        NativeSDK.getConfCtrlApi().setLocalRecordMode(type, new SdkCallback<ClientRecordMode>() {
            @Override
            public void onSuccess(ClientRecordMode clientRecordMode) {
                HCLog.i(TAG, "local record mode success");
                // The label is changed only on success. On failure the text view keeps its
                // previous value and no toast is shown.
                TextViewUtil.dealMaxWidthAndTextWordWrap(selectView, finalSelectInfo,
                        maxTextViewwidth, context);
                if (mConfSettingView != null) {
                    mConfSettingView.showToast(finalToastInfor, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.i(TAG, "local record mode failed retCode: " + sdkerr);
            }
        });
    }

    @Override
    public void onClickTextMenu(int menuId, String meetingId) {
        if (menuId == R.id.hwmconf_confsetting_allow_join_conf) {
            handleSettingAllowIncomingUser();
        } else if (menuId == R.id.hwmconf_confsetting_chat_message_remind) {
            handleSettingChatMessageRemind();
        }
    }

    @Override
    public void onClickWaitingRoomHelp() {
        if (mConfSettingView != null) {
            String helpText ;
            // Webinars get their own help text. getMeetingInfo() is dereferenced directly, so this
            // path assumes meeting info is available while the screen is open.
            boolean isWebinar = NativeSDK.getConfStateApi().getMeetingInfo().getIsWebinar();
            if (isWebinar) {
                helpText = Utils.getResContext().getString(R.string.hwmconf_enable_waiting_room_help_in_web);
            } else{
                helpText = Utils.getResContext().getString(R.string.hwmconf_enable_waiting_room_help);
            }
            mConfSettingView.confirmAlertDialog(helpText,
                    Utils.getResContext().getString(R.string.hwmconf_conflict_i_know), Gravity.START,
                    (dialog, which, confirmType) -> {
                            dialog.dismiss();
                            Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "waiting_room_help_confirm", null);
                        });
        }
        // Logs the help tap even when the view is already gone and no dialog was shown.
        Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "waiting_room_help", null);
    }

    /**
     * Item ids must match the ids checked in getSelectedAllowJoinUserType, since a selection is
     * resolved by id. Being protected, it can be overridden, which is why the caller checks for
     * null or an empty list.
     */
    protected List<PopWindowItem> getAllowJoinUserTypeItemList() {

        PopWindowItem allUsersItem = new PopWindowItem(Utils.getApp(), Utils.getResContext()
                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_everyone));
        allUsersItem.setId(R.id.hwmconf_createconf_all_users);

        PopWindowItem enterpriseUsersItem = new PopWindowItem(Utils.getApp(), Utils.getResContext()
                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_enterprise_user));
        enterpriseUsersItem.setId(R.id.hwmconf_createconf_enterprise_users);

        PopWindowItem invitedUsersItem = new PopWindowItem(Utils.getApp(), Utils.getResContext()
                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_invited_user));
        invitedUsersItem.setId(R.id.hwmconf_createconf_invited_users);

        List<PopWindowItem> popWindowItemList = new ArrayList<>();
        popWindowItemList.add(allUsersItem);
        popWindowItemList.add(enterpriseUsersItem);
        popWindowItemList.add(invitedUsersItem);
        return popWindowItemList;
    }

    /**
     * Applies howling detection to the device synchronously. Only after success is the choice
     * persisted through the private config API and confirmed by a toast. On failure the switch is
     * flipped back.
     */
    private void handleHowlDitect(ConfSettingSwitch view, boolean isHowlAutoMute) {
        HCLog.i(TAG, "isHowlAutoMute: " + isHowlAutoMute);
        SDKERR sdkerr = NativeSDK.getDeviceMgrApi().enableHowlingDetection(isHowlAutoMute);
        if (sdkerr == SDKERR.SDKERR_SUCCESS) {
            // The persistence result arrives asynchronously and is only logged. The device setting
            // stays applied even if saving fails.
            HWMBizSdk.getPrivateConfigApi().setHowlAutoMute(isHowlAutoMute).subscribe(result -> {
                HCLog.i(TAG, "handleHowlDitect result: " + result);
            }, throwable -> {
                HCLog.e(TAG, throwable.toString());
            });
            if (mConfSettingView != null) {
                mConfSettingView.showToast(isHowlAutoMute ? Utils.getResContext().getString(R.string.hwmconf_on_open_ditect)
                        : Utils.getResContext().getString(R.string.hwmconf_on_close_ditect), 2000, Gravity.CENTER);
            }
        } else {
            view.setChecked(!isHowlAutoMute);
        }
    }

    /**
     * Same pattern as howling detection, but without a toast: enable on the device, persist on
     * success, revert the switch on failure.
     */
    private void handleOpenOrCloseBeauty(ConfSettingSwitch view, boolean isOpenBeauty) {
        HCLog.i(TAG, "isOpenBeauty: " + isOpenBeauty);
        SDKERR sdkerr = NativeSDK.getDeviceMgrApi().enableBeauty(isOpenBeauty);
        if (sdkerr == SDKERR.SDKERR_SUCCESS) {
            HWMBizSdk.getPrivateConfigApi().setOpenBeauty(isOpenBeauty).subscribe(result -> {
                HCLog.i(TAG, "setOpenBeauty result: " + result);
            }, throwable -> {
                HCLog.e(TAG, throwable.toString());
            });
        } else {
            view.setChecked(!isOpenBeauty);
        }
    }

    /**
     * Mirroring is saved to shared preferences under ENABLE_OR_DISABLE_MIRROR rather than the
     * private config API, and only when the camera call succeeds.
     */
    private void handleVideoMirrorSwitch(ConfSettingSwitch view, boolean isEnableMirror) {
        HCLog.i(TAG, "isEnableMirror: " + isEnableMirror);
        SDKERR sdkerr = VideoMirrorUtil.controlCameraMirrorType(isEnableMirror);
        if (sdkerr == SDKERR.SDKERR_SUCCESS) {
            PreferenceUtils.save("mjet_preferences",
                    "ENABLE_OR_DISABLE_MIRROR", isEnableMirror, Utils.getApp());
        } else {
            view.setChecked(!isEnableMirror);
        }
    }

    /**
     * Shows the allow-join scope sheet. A pick is sent to the SDK and logged under a per-scope
     * event name.
     */
    private void handleSettingAllowIncomingUser() {

        List<PopWindowItem> list = getAllowJoinUserTypeItemList();
        if (list != null && list.size() != 0) {
            if (mConfSettingView != null) {
                mConfSettingView.showBottomSheet(list, Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_allow_incoming_call), new PopupWindowItemCallBack() {
                    @Override
                    public void onItemClicked(PopWindowItem popWindowItem, int position) {
                        ConfAllowJoinUserType selectedType = getSelectedAllowJoinUserType(popWindowItem.getId());
                        // The label is not changed here; setAllowJoinUserType updates it only
                        // after the SDK reports success.
                        setAllowJoinUserType(selectedType);
                        // Stays null if the resolved type is none of the three known scopes. The
                        // click event is then logged without a scope name.
                        String allowJoinUserType = null;
                        if (selectedType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE) {
                            allowJoinUserType = "all_users";
                        } else if (selectedType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER) {
                            allowJoinUserType = "enterprise_users";
                        } else if (selectedType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER) {
                            allowJoinUserType = "invited_users";
                        }
                        Foundation.getUTHandle().addUTUiUserClick("ConfSetting", allowJoinUserType, null);
                    }
                });
            }
        }
        // Logged each time the row is tapped, whether or not the sheet could be shown.
        Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "participants_allowed", null);
    }

    private void handleSettingChatMessageRemind() {
        List<PopWindowItem> list = getSettingChatMessageItemList();
        if (list == null || list.size() == 0) {
            return;
        }
        if (mConfSettingView != null) {
            mConfSettingView.showBottomSheet(list, Utils.getResContext().getString(R.string.hwmconf_message_notify_mode), new PopupWindowItemCallBack() {
                @Override
                public void onItemClicked(PopWindowItem popWindowItem, int i) {
                    // Stores the raw position in the sheet, not the item id. That same position is
                    // then compared with the ChatMessageRemindType ids.
                    PreferenceUtils.save("mjet_preferences",
                        "chat_message_remind", i, Utils.getApp());
                    ChatMessageRemindType remindType = getSelectMessageRemindType(i);
                    setTextMenuRightText(remindType);
                }
            });
        }
    }

    /**
     * Maps a stored value to a reminder type by comparing it with each type's id. Any value that
     * matches neither BULLET_SCREEN nor CHAT_BUBBLE falls back to NOT_REMIND.
     */
    protected ChatMessageRemindType getSelectMessageRemindType(int i) {
        if (i == ChatMessageRemindType.BULLET_SCREEN.getId()) {
            return ChatMessageRemindType.BULLET_SCREEN;
        } else if (i == ChatMessageRemindType.CHAT_BUBBLE.getId()) {
            return ChatMessageRemindType.CHAT_BUBBLE;
        } else {
            return ChatMessageRemindType.NOT_REMIND;
        }
    }

    /**
     * Positions 0, 1 and 2 in this list are the values that handleSettingChatMessageRemind saves
     * and passes to getSelectMessageRemindType.
     */
    protected List<PopWindowItem> getSettingChatMessageItemList() {
        PopWindowItem chatBubbleItem = new PopWindowItem(Utils.getApp(), Utils.getResContext()
            .getString(R.string.hwmconf_bubble_message_mode));
        chatBubbleItem.setId(R.id.hwmconf_chat_bullet_screen);

        PopWindowItem bulletScreenItem = new PopWindowItem(Utils.getApp(), Utils.getResContext()
            .getString(R.string.hwmconf_bullet_message_mode));
        bulletScreenItem.setId(R.id.hwmconf_chat_bubble);

        PopWindowItem notRemindItem = new PopWindowItem(Utils.getApp(), Utils.getResContext()
            .getString(R.string.hwmconf_silence_message_mode));
        notRemindItem.setId(R.id.hwmconf_not_remind);

        List<PopWindowItem> popWindowItemList = new ArrayList<>();
        popWindowItemList.add(chatBubbleItem);
        popWindowItemList.add(bulletScreenItem);
        popWindowItemList.add(notRemindItem);
        return popWindowItemList;
    }

    /**
     * Writes the reminder label shown on the chat-reminder row. Any type other than the first two,
     * including null, shows the silence-mode text.
     */
    final void setTextMenuRightText(ChatMessageRemindType remindType) {
        if (mConfSettingView != null) {
            if (remindType == ChatMessageRemindType.BULLET_SCREEN) {
                mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_message_remind, Utils.getResContext()
                    .getString(R.string.hwmconf_bubble_message_mode));
            } else if (remindType == ChatMessageRemindType.CHAT_BUBBLE) {
                mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_message_remind, Utils.getResContext()
                    .getString(R.string.hwmconf_bullet_message_mode));
            } else {
                mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_message_remind, Utils.getResContext()
                    .getString(R.string.hwmconf_silence_message_mode));
            }
        }
    }

    /**
     * Records the scope even when the view is gone, so the field stays current for later fallbacks
     * and toasts.
     */
    private void handleSelectAllowJoinUserType(ConfAllowJoinUserType userType) {
        HCLog.i(TAG, " handleSelectAllowJoinUserType userType: " + userType);
        mConfAllowJoinUserType = userType;
        if (mConfSettingView != null) {

            // Maps each known scope to its label resource. A scope not in the map, or null, leaves
            // the row text unchanged.
            Map<ConfAllowJoinUserType, Integer> stringMap = new HashMap<>();
            stringMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE, com.huawei.cloudlink.permission.R.string.hwmconf_everyone);
            stringMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER, com.huawei.cloudlink.permission.R.string.hwmconf_enterprise_user);
            stringMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER, com.huawei.cloudlink.permission.R.string.hwmconf_invited_user);
            Integer textResId = stringMap.get(mConfAllowJoinUserType);
            if (textResId != null) {
                mConfSettingView.setTextMenuRightText(R.id.hwmconf_confsetting_allow_join_conf, Utils.getResContext()
                        .getString(textResId));
            }

        }
    }

    /**
     * Uses the stored field rather than a parameter. A scope outside the three known values shows
     * no toast.
     */
    private void showAllowJoinUserTypeToast() {
        if (mConfAllowJoinUserType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE) {
            mConfSettingView.showToast((String) Utils.getResContext()
                    .getText(R.string.hwmconf_waiting_room_allow_everyone), 2000, Gravity.CENTER);
        } else if (mConfAllowJoinUserType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER) {
            mConfSettingView.showToast((String) Utils.getResContext()
                    .getText(R.string.hwmconf_waiting_room_allow_corporate_user), 2000, Gravity.CENTER);
        } else if (mConfAllowJoinUserType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER) {
            mConfSettingView.showToast((String) Utils.getResContext()
                    .getText(R.string.hwmconf_waiting_room_allow_invited_user), 2000, Gravity.CENTER);
        }
    }

    /**
     * Resolves a sheet item id to a scope. An unrecognised id returns the current scope, so
     * picking it re-sends the existing value instead of changing it.
     */
    protected ConfAllowJoinUserType getSelectedAllowJoinUserType(int selectedId) {
        ConfAllowJoinUserType selectedAllowJoinUserType =  mConfAllowJoinUserType;
        if (selectedId == R.id.hwmconf_createconf_all_users) {
            selectedAllowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;
        } else if (selectedId == R.id.hwmconf_createconf_enterprise_users) {
            selectedAllowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER;
        } else if (selectedId == R.id.hwmconf_createconf_invited_users) {
            selectedAllowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER;
        }
        return selectedAllowJoinUserType;
    }

    /**
     * isMute arrives already inverted from the allow-chat switch.
     */
    private void handleMuteChat(ConfSettingSwitch menuSwitch, boolean isMute) {

        HCLog.i(TAG, "handleMuteChat isMute = " + isMute);
        PrivateNativeSDK.getPrivateConfCtrlApi().muteChat(isMute, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                HCLog.i(TAG, "handleMuteChat Success.");
                // On success the switch is set to "allow" equal to !isMute, which matches what the
                // user tapped.
                menuSwitch.setChecked(!isMute);
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.i(TAG, "handleMuteChat Failed, retCode = " + retCode);
                String toastString = "";
                // Only a control timeout produces a message. Other failures leave toastString
                // empty, and no toast is shown.
                if (retCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    toastString = String.format(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_operation_time_out_try_again), Utils.getResContext().getString(R.string.hwmconf_menu_allow_chat));
                }
                if (mConfSettingView != null && !TextUtils.isEmpty(toastString)) {
                    mConfSettingView.showToast(toastString, 2000, Gravity.CENTER);
                }
            }
        });
    }

    /**
     * The switch is set from the SDK result rather than left as tapped. The confirming toast
     * appears only when enabling.
     */
    private void handleOpenWaitingRoom(ConfSettingSwitch menuSwitch, boolean isOpen) {
        HCLog.i(TAG, "handleOpenWaitingRoom isOpen = " + isOpen);
        NativeSDK.getConfCtrlApi().openWaitingRoom(isOpen, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                HCLog.i(TAG, "handleOpenWaitingRoom Success.");
                menuSwitch.setChecked(isOpen);
                if (isOpen && mConfSettingView != null) {
                    mConfSettingView.showToast((String) Utils.getResContext().getText(R.string.hwmconf_enable_waiting_room_toast), 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.i(TAG, "handleOpenWaitingRoom Failed, retCode = " + retCode);
                String toastString = ErrorMessageFactory.create(retCode);
                // Falls back to an enable- or disable-specific message on timeout, or when the
                // error factory has no text for the code.
                if (retCode == SDKERR.SDK_CONFCTRL_TIMEOUT || TextUtils.isEmpty(toastString)) {
                    toastString = Utils.getResContext().getString(isOpen ? R.string.hwmconf_waiting_room_fail_to_enable_waiting_room
                            : R.string.hwmconf_waiting_room_fail_to_disable_waiting_room);
                }

                if (mConfSettingView != null) {
                    mConfSettingView.showToast(toastString, 2000, Gravity.CENTER);
                }
            }
        });
        // Records the requested state (1 on, 0 off) right after the request is sent, before the
        // SDK result is known.
        try {
            Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "waiting_room", new JSONObject().put("waiting_room_status", isOpen ? 1 : 0));
        } catch (JSONException exception) {
            HCLog.e(TAG, exception.toString());
        }
    }

    /**
     * Sends the new scope to the server. On success the stored field and label are updated; on
     * failure the previous label stays.
     */
    final void setAllowJoinUserType(ConfAllowJoinUserType allowUserType) {
        NativeSDK.getConfCtrlApi().updateAllowJoinUserType(allowUserType, new SdkCallback<ConfAllowJoinUserType>() {
            @Override
            public void onSuccess(ConfAllowJoinUserType result) {
                HCLog.i(TAG, "setAllowJoinUserType Success.");
                handleSelectAllowJoinUserType(allowUserType);
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.i(TAG, "setAllowJoinUserType Failed, retCode = " + retCode);
                String toastString = ErrorMessageFactory.create(retCode);
                // The same fallback rule as the waiting-room failure: a timeout or an unmapped
                // error code uses the generic modify-scope message.
                if (retCode == SDKERR.SDK_CONFCTRL_TIMEOUT || TextUtils.isEmpty(toastString)) {
                    toastString = Utils.getResContext().getString(R.string.hwmconf_waiting_room_fail_to_modify_scope_of_user);
                }

                if (mConfSettingView != null) {
                    mConfSettingView.showToast(toastString, 2000, Gravity.CENTER);
                }
            }
        });
    }

    /**
     * Only updates the shared UI config flag; no SDK call is made, so the change cannot fail.
     */
    private void handleOpenOrClosePip(boolean isOpenPip) {
        HCLog.i(TAG, "isOpenPip: " + isOpenPip);
        ConfUIConfig.getInstance().setOpenPip(isOpenPip);
    }

    private void handleLockConf(ConfSettingSwitch menuSwitch, boolean isLock) {
        NativeSDK.getConfCtrlApi().lockConf(isLock, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.i(TAG, "lockConf success");
                // The shared lock flag is set on success here as well as from
                // onConfIsLockedChanged, so ConfUIConfig matches even before the notification
                // arrives.
                ConfUIConfig.getInstance().setConfLocked(isLock);
                if (mConfSettingView != null) {
                    mConfSettingView.showToast(isLock ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_lock_success)
                            : Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_unlock_success), 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.i(TAG, "lockConf failed");
                // The switch is reverted only while the view exists. After destruction a failure
                // leaves no trace in the UI.
                if (mConfSettingView != null) {
                    menuSwitch.setChecked(!isLock);
                    // A timeout names the attempted action in a retry message. CMS_CONF_EXCEPTION
                    // is shown as a frequent-operations message. Any other error gets a generic
                    // lock or unlock failure.
                    if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                        String timeOutErrorToast =  String.format(Utils.getResContext()
                                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_operation_time_out_try_again),
                                isLock ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_lock) :
                                        Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_unlock));
                        mConfSettingView.showToast(timeOutErrorToast, 2000, Gravity.CENTER);
                    } else if (sdkerr == SDKERR.CMS_CONF_EXCEPTION) {
                        String frequentOperation = Utils.getResContext()
                                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_conf_frequent_operations);
                        mConfSettingView.showToast(frequentOperation, 2000, Gravity.CENTER);
                    } else {
                        mConfSettingView.showToast(isLock ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_lock_failed)
                                : Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_unlock_failed), 2000, Gravity.CENTER);
                    }
                }
            }

        });
    }

    /**
     * Nothing is done on success. On failure the switch is set back to the opposite of the
     * request.
     */
    private void handleAllowAttendeeUnMute(ConfSettingSwitch menuSwitch, boolean isAllow) {
        NativeSDK.getConfCtrlApi().allowAttendeeUnMute(isAllow, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // SDK接口回调成功，不处理回调
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                menuSwitch.setChecked(!isAllow);
            }
        });
    }

    private void handleAllowOpenCamera(ConfSettingSwitch menuSwitch, boolean isAllow) {
        NativeSDK.getConfCtrlApi().allowAttendeeOpenCamera(isAllow, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.i(TAG, "allowAttendeeOpenCamera onSuccess ");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.e(TAG, "allowAttendeeOpenCamera onFailed " + sdkerr);
                // Null-checked before reverting, unlike the other handlers, which use the switch
                // directly.
                if (menuSwitch != null) {
                    menuSwitch.setChecked(!isAllow);
                }
            }
        });

        // Logs the requested status (1 allow, 0 disallow) right after sending, regardless of the
        // SDK outcome.
        try {
            JSONObject properties = new JSONObject();
            properties.put("status", isAllow ? 1 : 0);
            Foundation.getUTHandle().addUTUiUserClick("ConfSetting", "allow_open_camera", properties);
        } catch (JSONException exception) {
            HCLog.e(TAG, "[handleAllowOpenCamera]: " + exception.toString());
        }
    }

    /**
     * isLocked is the inverse of the allow-sharing switch. The view is required up front because a
     * confirmation dialog may be shown.
     */
    private void handleLockShare(ConfSettingSwitch view, boolean isLocked) {
        if (mConfSettingView == null) {
            HCLog.i(TAG, "handleLockShare mConfSettingView is null");
            return;
        }

        // Asks for confirmation only when locking while someone else is sharing and this device is
        // not screen sharing.
        if (isLocked && ConfShareUtil.isOtherSharing() && !ScreenShareManager.getInstance().isScreenSharing()) {
            mConfSettingView.showBaseDialog(Utils.getResContext()
                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_unallow_share_dialog_tips),
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_cancel_text), (dialog, which1, confirmType1) -> {
                    // Cancel restores the switch to checked ("allow"), because the lock request is
                    // never sent.
                    view.setChecked(true);
                    dialog.dismiss();
                }, Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str), (dialog, which2, confirmType2) -> {
                        dialog.dismiss();
                        doLockShare(view, isLocked);
                    });
        } else {
            doLockShare(view, isLocked);
        }
    }

    /**
     * Sends the share lock. Success records it in ConfUIConfig; failure restores the switch and
     * shows a timeout-specific or generic message.
     */
    private void doLockShare(ConfSettingSwitch menuSwitch, boolean isLock) {
        NativeSDK.getConfCtrlApi().lockShare(isLock, new SdkCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean result) {
                HCLog.i(TAG, "lockShare success");
                ConfUIConfig.getInstance().setShareLocked(isLock);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.i(TAG, "lockShare failed");
                // Restores the pre-tap state. Example: the user unchecked "allow sharing" so
                // isLock is true; failure sets the switch checked again.
                menuSwitch.setChecked(isLock);
                if (mConfSettingView == null) {
                    HCLog.w(TAG, "mConfSettingView is null");
                    return;
                }

                if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    String toastTips = isLock ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_unallow_share_timeout_tips)
                            : Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_allow_share_timeout_tips);
                    mConfSettingView.showToast(toastTips, 1, Gravity.CENTER);
                } else {
                    String toastTips = isLock ? Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_unallow_share_fail_tips)
                            : Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_allow_share_fail_tips);
                    mConfSettingView.showToast(toastTips, 1, Gravity.CENTER);
                }
            }
        });
    }

    /**
     * The three route helpers do nothing once the view has been cleared in onDestroy.
     */
    private void goRouteFeedBackActivity(String meetingId) {
        if (mConfSettingView != null) {
            mConfSettingView.goRouteFeedBackActivity(meetingId);
        }
    }

    private void goRouteNetworkDetectionActivity(String meetingId) {
        if (mConfSettingView != null) {
            mConfSettingView.goRouteNetworkDetectionActivity(meetingId);
        }
    }

    private void goRouteCameraDirectionActivity(String meetingId) {
        if (mConfSettingView != null) {
            mConfSettingView.goRouteCameraDirectionActivity(meetingId);
        }
    }
}
