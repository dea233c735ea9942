/*
 * Drives the in-meeting screen for both conferences and private calls, sitting between the
 * InMeetingView and the helpers bundled in InMeetingHelper. The constructor registers listeners on
 * the conf, call, share, device, data-conf and common helpers, plus chat when conf chat is
 * enabled, and onDestroy removes and destroys the same set. initDataWithIntent picks the start
 * path from the intent action and then registers on EventBus, so sticky enterprise-type and
 * invite-share events arrive once the views are set up. Most user actions check PrivateNativeSDK's
 * call state and go to the call helper during a private call, otherwise to the conf helper.
 * Lifecycle callbacks share the isReCordData and isNormalFinish flags with ConfUIConfig to decide
 * what the float window restores and whether it stays hidden.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.eventbus.CorpTypeState;
import com.huawei.hwmbiz.login.model.PrivacyType;
import com.huawei.hwmchat.ImChatManager;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmcommonui.utils.ClipboardUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.dependency.share.model.QRCodeShareModel;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.HomePageTabSwitchState;
import com.huawei.hwmconf.presentation.eventbus.InviteShareState;
import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.presentation.interactor.ConfRoleStrategyFactory;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelper;
import com.huawei.hwmconf.presentation.interactor.ParticipantAddHelper;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.BottomChatTips;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.component.ConfIncoming;
import com.huawei.hwmconf.presentation.view.component.ConfQos;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PageCutCacheUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwrouter.audiorouter.HWAudioManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener interfaces of the QoS panel, toolbar, incoming screen, bottom tips and
 * bottom chat tips, so one presenter instance receives every in-meeting UI callback.
 */
public class InMeetingPresenter extends InMeetingBasePresenter implements ConfQos.Listener, ConfToolbarListener, ConfIncoming.Listener, BottomTips.Listener, BottomChatTips.Listener {

    private static final String TAG = "InMeetingPresenter";

    /**
     * Set to null in onDestroy, which is why most callbacks check it before use; callbacks that
     * arrive after destruction then do nothing.
     */
    private InMeetingView mInMeetingView;

    /**
     * Also cleared in onDestroy after each helper has been torn down, so later callbacks that
     * check it for null become no-ops.
     */
    private InMeetingHelper mInMeetingHelper;

    /**
     * Makes recordDataForShowFloatWindow run only once per visible period: it is set when the page
     * index and fragment have been saved and cleared again in onPause.
     */
    private boolean isReCordData = false;

    /**
     * Cleared when the user opens the chat page and set again in onStart; onDestroy writes its
     * negation into ConfUIConfig's foreground-hide flag, so leaving for chat and then being
     * destroyed stores true.
     */
    private boolean isNormalFinish = true;
    /**
     * Read from the intent extra in initDataWithIntent and passed to the device helper's
     * setCameraMode on every onResume.
     */
    private boolean isHiCarMode = false;
    /**
     * Read from the "isPush" extra; onStart uses it to log a push UT event when a push API is
     * available.
     */
    private boolean isPush;
    /**
     * Updated only from the sticky CorpTypeState event; while true, the invite menu item shows the
     * create-enterprise dialog instead of the add-attendees page.
     */
    private boolean isPersonalUser;

    /**
     * Static, so it is shared by every presenter instance; onClickInvite sets it before starting
     * an async call-to-conference transfer and ignores taps while it is true, and onDestroy clears
     * it.
     */
    public static boolean isDoingTransToConf;

    /**
     * Registers all helper listeners up front so SDK events reach the helpers before any intent is
     * handled; the chat helper uses the same TupConfig.isNeedConfChat() check as onDestroy, so
     * registration and removal stay paired.
     */
    public InMeetingPresenter(InMeetingView view, InMeetingHelper inMeetingHelper) {
        super(view);
        this.mInMeetingView = view;
        this.mInMeetingHelper = inMeetingHelper;
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getConfHelper().addListener();
            mInMeetingHelper.getCallHelper().addListener();
            mInMeetingHelper.getShareHelper().addListener();
            mInMeetingHelper.getDeviceHelper().addListener();
            mInMeetingHelper.getDataConfHelper().addListener();
            mInMeetingHelper.getCommonHelper().addListener();
            if (TupConfig.isNeedConfChat()) {
                mInMeetingHelper.getChatHelper().addListener();
            }
        }
        // Resets the shared attendee list in ConfUIConfig to null each time a presenter is
        // created.
        ConfUIConfig.getInstance().setAttendeeList(null);
    }

    /**
     * Tries call-control ids first, then conf-control ids, and only if neither consumed the item
     * forwards it to the app's custom menu listener; a null attendee stops everything.
     */
    private void handleConfOrCallControl(PopWindowItem popWindowItem, AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return;
        }
        if (handleCallControl(popWindowItem, attendeeInfo)) {
            return;
        }
        if (handleConfControl(popWindowItem, attendeeInfo)) {
            return;
        }
        // Built from the SDK's current meeting info and handed to the custom menu listener
        // together with the item's IConfMenu tag.
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        OnMenuItemClickListener mOnMenuItemClickListener = ConfUI.getOnMenuItemClickListener();

        if (mOnMenuItemClickListener != null && popWindowItem.getTag() != null && popWindowItem.getTag() instanceof IConfMenu) {
            mOnMenuItemClickListener.onCustomMenuItemClick((IConfMenu) popWindowItem.getTag(), confInfo);
        }
    }

    /**
     * Returns true only for the three media items it handles, so the caller knows the click was
     * consumed; a null helper returns false and the item falls through to the next handler.
     */
    private boolean handleCallControl(PopWindowItem popWindowItem, AttendeeInfo attendeeInfo) {
        if (mInMeetingHelper == null) {
            HCLog.e(TAG, " handleCallControl mInMeetingHelper is null ");
            return false;
        }
        if (popWindowItem.getId() == R.id.hwmconf_more_menu_audio_to_video) {
            mInMeetingHelper.getCallHelper().switchToVideo();
            return true;
        } else if (popWindowItem.getId() == R.id.hwmconf_more_menu_video_to_audio) {
            mInMeetingHelper.getCallHelper().switchToAudio();
            return true;
        } else if (popWindowItem.getId() == R.id.hwmconf_more_menu_switch_camera) {
            // The UT click is logged before the camera switch, so it is recorded even if the
            // switch itself fails.
            Foundation.getUTHandle().addUTUiUserClick("InMeeting", "video_swap", null);
            mInMeetingHelper.getDeviceHelper().switchCamera();
            return true;
        }
        return false;
    }

    /**
     * Maps the conf menu item ids to view routes or conf-helper actions; returns false when the
     * view or helper is gone or the id is unknown, letting the caller try the custom listener.
     */
    private boolean handleConfControl(PopWindowItem popWindowItem, AttendeeInfo attendeeInfo) {
        if (mInMeetingView == null || mInMeetingHelper == null) {
            return false;
        }
        int attendeeId = attendeeInfo.getUserId();
        if (popWindowItem.getId() == R.id.hwmconf_inmeeting_chat_btn) {
            mInMeetingView.goRouteConfMsgActivity();
            return true;
        } else if (popWindowItem.getId() == R.id.hwmconf_more_menu_start_or_stop_share) {
            mInMeetingHelper.getShareHelper().onClickShare();
            return true;
        } else if (popWindowItem.getId() == R.id.hwmconf_inmeeting_simul_interpret) {
            // Clears the interpretation red dot before opening the language channel page, so the
            // dot is gone when the user returns.
            ConfUIConfig.getInstance().setShowInterpretRedDot(false);
            mInMeetingView.goRouteLanguageChannelActivity();
            return true;
        } else if (popWindowItem.getId() == R.id.hwmconf_inmeeting_hands_up_toast) {
            // Passes the opposite of the item's checked state, so a click toggles raise-hand for
            // the given user id.
            mInMeetingHelper.getConfHelper().handleRaiseHandsUp(attendeeId, !popWindowItem.isChecked());
            return true;
        } else if (popWindowItem.getId() == R.id.hwmconf_inmeeting_recording_start) {
            // Same toggle pattern as raise-hand: the negated checked state is the requested
            // recording state.
            mInMeetingHelper.getConfHelper().onClickStartRecord(!popWindowItem.isChecked());
            return true;
        } else if (popWindowItem.getId() == R.id.hwmconf_inmeeting_invite_btn) {
            handleInviteAttendee();
            return true;
        } else if (popWindowItem.getId() == R.id.hwmconf_inmeeting_virtual_bg) {
            mInMeetingView.goRouteVirtualBackgroundActivity();
            return true;
        } else if (popWindowItem.getId() == R.id.hwmconf_inmeeting_conf_setting) {
            mInMeetingView.goRouteConfSettingActivity();
            return true;
        } else if (popWindowItem.getId() == R.id.hwmconf_menu_share_conf_link) {
            onClickShareConfLink();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Personal users get the create-enterprise dialog and never reach the add-attendees page; for
     * others, proximity monitoring is switched off before the activity routes away.
     */
    private void handleInviteAttendee() {
        if (isPersonalUser && mInMeetingView != null) {
            mInMeetingView.showCreateEnterpriseDialog();
            return;
        }
        if (mInMeetingView != null) {
            mInMeetingView.unRegisterProximityMonitoring();
            ParticipantAddHelper.goRouteAddAttendeesPage(mInMeetingView.getActivity());
        } else {
            HCLog.i(TAG, "handleConfControl run else");
        }
    }

    /**
     * Sticky, so once initDataWithIntent registers, the last posted CorpTypeState is delivered at
     * once; until then isPersonalUser keeps its default of false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberEnterpriseTypeState(CorpTypeState corpTypeState) {
        HCLog.i(TAG, "subscriberEnterpriseTypeState. type:" + corpTypeState.getType());
        boolean isPersonal = corpTypeState.isPersonalUser();
        if (isPersonalUser != isPersonal) {
            isPersonalUser = isPersonal;
        }
    }

    /**
     * Only forwards the end event to the conf helper and does nothing when either the helper
     * bundle or its conf helper is null.
     */
    @Override
    public void handleConfEnded(SDKERR result, ConfEndInfo info) {
        HCLog.i(TAG, " handleConfEnded result: " + result);
        if (mInMeetingHelper == null || mInMeetingHelper.getConfHelper() == null) {
            return;
        }
        mInMeetingHelper.getConfHelper().handleConfEnded(result, info);
    }

    /**
     * Only forwards the call record to the call helper and skips it when the helper bundle or call
     * helper is null.
     */
    @Override
    public void handleCallEnded(CallRecordInfo info) {
        if (mInMeetingHelper == null || mInMeetingHelper.getCallHelper() == null) {
            return;
        }
        mInMeetingHelper.getCallHelper().handleCallEnded(info);
    }

    private void enableOrientationListener(boolean open) {
        if (mInMeetingView == null) {
            return;
        }
        mInMeetingView.enableOrientationListener(open);
    }

    /**
     * Syncs the speaker button first, then lets the call paths claim the intent, then the conf
     * paths; if neither returns true, float windows are removed and the screen rejoins whichever
     * session is active.
     */
    private void initViews(Intent intent) {
        if (mInMeetingHelper == null) {
            HCLog.e(TAG, " initViews mInMeetingHelper is null ");
            return;
        }
        initSpeakerBtn();

        if (initCallViews(intent)) {
            return;
        }
        if (initConfViews(intent)) {
            return;
        }
        FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
        // Reached when both init paths returned false, for example an intent with no action, or an
        // unknown action while a conference is running; an active private call takes priority over
        // the conference here.
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            mInMeetingHelper.getCallHelper().returnCallInitData(intent);
        } else {
            mInMeetingHelper.getConfHelper().returnConfInitData(intent);
        }
    }

    /**
     * Reads the SDK's current audio route so the speaker button matches the real route when the
     * screen opens.
     */
    private void initSpeakerBtn() {
        if (mInMeetingView != null) {
            AudioRouteType currentAudioRoute = NativeSDK.getDeviceMgrApi().getAudioRoute();
            HCLog.i(TAG, " initSpeakerBtn audioRouteType: " + currentAudioRoute);
            mInMeetingView.updateSpeakerBtn(currentAudioRoute);
        }
    }

    /**
     * A connected conference is resumed no matter which action launched the screen; otherwise the
     * action picks incoming, join, return, start or anonymous-join initialisation.
     */
    private boolean initConfViews(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            HCLog.e(TAG, " initConfViews intent or intent.getAction() is null ");
            return false;
        }
        String intentAction = intent.getAction();

        if (NativeSDK.getConfStateApi().getConfIsConnected()) {
            HCLog.i(TAG, " initConfViews conf is connected ");
            mInMeetingHelper.getConfHelper().returnConfInitData(intent);
            return true;
        }
        if (intentAction.equals(ConfRouter.ACTION_NEW_INCOMING_CONF)) {
            mInMeetingHelper.getConfHelper().incomingConfInitData(intent);
            return true;
        } else if (intentAction.equals(ConfRouter.ACTION_JOIN_BY_VMR) || intentAction.equals(ConfRouter.ACTION_JOIN_BY_ID)
            || intentAction.equals(ConfRouter.ACTION_JOIN_CONF_ONE_KEY)) {
            mInMeetingHelper.getConfHelper().joinConfInitData(intent);
            return true;
        } else if (intentAction.equals(ConfRouter.ACTION_RETURN_TO_CONF) && NativeSDK.getConfMgrApi().isInConf()) {
            mInMeetingHelper.getConfHelper().returnConfInitData(intent);
            return true;
        } else if (intentAction.equals(ConfRouter.ACTION_START_CONF)) {
            mInMeetingHelper.getConfHelper().startConfInitData(intent);
            return true;
        } else if (intentAction.equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            mInMeetingHelper.getConfHelper().anonymousJoinConfInitData(intent);
            return true;
        } else {
            // For any other action, no conference means nothing to show, so the view finishes and
            // true stops initViews; during a conference false lets initViews rejoin it.
            if (!NativeSDK.getConfMgrApi().isInConf()) {
                if (mInMeetingView != null) {
                    mInMeetingView.justFinish();
                }
                return true;
            }
            return false;
        }
    }

    /**
     * A connected private call always wins; otherwise the action selects incoming, outgoing, CTD
     * or return-to-call initialisation, and false hands the intent to initConfViews.
     */
    private boolean initCallViews(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            HCLog.e(TAG, " initCallViews intent or intent.getAction() is null ");
            return false;
        }
        String intentAction = intent.getAction();

        if (PrivateNativeSDK.getPrivateCallApi().isCallConnected()) {
            mInMeetingHelper.getCallHelper().returnCallInitData(intent);
            return true;
        }
        if (intentAction.equals(ConfRouter.ACTION_NEW_INCOMING_CALL)) {
            mInMeetingHelper.getCallHelper().incomingCallInitData(intent);
            return true;
        } else if (intentAction.equals(ConfRouter.ACTION_START_CALL)) {
            mInMeetingHelper.getCallHelper().startCallInitData(intent);
            return true;
        } else if (intentAction.equals(ConfRouter.ACTION_START_CTD)) {
            mInMeetingHelper.getCallHelper().startCTDCallInitData(intent);
            return true;
        } else if (intentAction.equals(ConfRouter.ACTION_RETURN_TO_CONF) && PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            mInMeetingHelper.getCallHelper().returnCallInitData(intent);
            return true;
        } else {
            return false;
        }
    }

    public void setIsDoingTransToConf(boolean isDoing) {
        isDoingTransToConf = isDoing;
    }

    /**
     * Calls the conf helper without a null check, so it must only be called while the helper is
     * still set, that is before onDestroy.
     */
    public void floatWindowReturnConf() {
        mInMeetingHelper.getConfHelper().floatWindowReturnConf();
    }

    /**
     * Calls the device helper without a null check; the same precondition as floatWindowReturnConf
     * applies.
     */
    public void setCameraAngle(int angle) {
        mInMeetingHelper.getDeviceHelper().setCameraAngle(angle);
    }

    /**
     * Extras are read before initViews so the flags are set before any helper runs; EventBus
     * registration comes last, and a null intent returns before registering at all.
     */
    public void initDataWithIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        isPush = intent.getBooleanExtra("isPush", false);
        isHiCarMode = intent.getBooleanExtra("isHiCarMode", false);
        initViews(intent);
        EventBus.getDefault().register(this);
    }

    public void startShareScreen(Intent data) {
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getShareHelper().startShareScreen(data);
        }
    }

    /**
     * Delegates contact-picker results to the ConfUI add-attendees component.
     */
    public void returnContactsData(Intent intent) {
        ConfUI.getInstance().getAddAttendees().dealContactSelect(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ConfUI.getInstance().getAddAttendees().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * In a private call the participant button becomes an invite button; in a conference it shows
     * the participant icon, or the lock icon when the conference is locked, and if both are true
     * the conference branch runs last and wins.
     */
    @Override
    public void onResume() {
        if (mInMeetingHelper != null && mInMeetingView != null) {
            if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
                mInMeetingView.setParticipantBtnImg(R.drawable.hwmconf_participant_add);
                mInMeetingView.setParticipantBtnText(
                        Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_invite_str));
            }

            if (NativeSDK.getConfMgrApi().isInConf()) {
                if (ConfUIConfig.getInstance().isConfLocked()) {
                    mInMeetingView.setParticipantBtnImg(R.drawable.hwmconf_toolbar_btn_participan_lock);
                } else {
                    mInMeetingView.setParticipantBtnImg(R.drawable.hwmconf_toolbar_btn_participant);
                }
                mInMeetingView.setParticipantBtnText(
                        Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_participant_str));

                // The pending-share flag is cleared before onClickShare runs, so a share queued
                // elsewhere runs only once even if onResume fires again.
                if (ConfUIConfig.getInstance().isNeedClickShare()) {
                    ConfUIConfig.getInstance().setNeedClickShare(false);
                    onClickShare();
                }
            }

            mInMeetingHelper.getDeviceHelper().setCameraMode(isHiCarMode);

            updateMoreRedPointVisible();

            // In webinars the audience size is pushed into the view each time the screen resumes,
            // using the strategy chosen by ConfRoleStrategyFactory.
            if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
                ShowAudienceSizeInfo sizeInfo = NativeSDK.getConfStateApi().getAudienceSizeInfo();
                ConfRoleStrategyFactory.getStrategy().updateBeforeConfAudienceSize(mInMeetingView, sizeInfo);
            }
            initMessageNum();
            // The inactive-resource prompt is shown only to a webinar host, only while commercial
            // status is inactive, and only if the user has not closed that dialog before.
            if (NativeSDK.getConfStateApi().getCommercialStatus() == CommercialStatusType.COMMERCIAL_STATUS_INACTIVE
                    && ConfUIConfig.getInstance().isWebinarHost()
                    && !ConfUIConfig.getInstance().isCloseInactiveDialog()) {
                mInMeetingView.updateResourceInactivePromptStatus(false);
            }
        }
        // Runs even when the helper or view is null, so the float windows are always removed once
        // the full screen is in front.
        doFloatWindowLogic();
        super.onResume();
    }

    /**
     * With the full screen in front, every float window is removed and the foreground-hide flag is
     * forced to true; an add-video prompt left in the float window is handed to CallObserverV2.
     */
    private void doFloatWindowLogic() {
        FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
        if (!ConfUIConfig.getInstance().isForegroundHideFloatView()) {
            ConfUIConfig.getInstance().setForegroundHideFloatView(true);
        }
        if (FloatWindowsManager.getInstance().hadAddVideoPrompt()) {
            CallObserverV2.handleAddVideoRequest();
        }
    }

    @Override
    public void onStop() {
        // Saves the page index and fragment before stopping watches, so a float window opened
        // later can restore the same page.
        recordDataForShowFloatWindow();

        // 停止观看请求
        HCLog.i(TAG, "in meeting view is invisible, cancel all watch requests");

        // Sending an empty list to generalWatch drops every current watch; onRestart starts the
        // scan again for the visible page.
        NativeSDK.getConfCtrlApi().generalWatch(new ArrayList<>());
    }

    /**
     * Reacts only when the app goes to the background while this in-meeting view is the current
     * activity; it records restore data once and then opens the float window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(ApplicationState state) {
        if (state.getState() == ApplicationState.State.BACKGROUND &&
                HCActivityManager.getInstance().getCurActivity() instanceof InMeetingView) {
            if (!isReCordData) {
                recordDataForShowFloatWindow();
            }
            KeyguardManager mKeyguardManager = (KeyguardManager) Utils.getResContext().getSystemService(Context.KEYGUARD_SERVICE);
            boolean isKeyguardLocked = mKeyguardManager.inKeyguardRestrictedInputMode();
            HCLog.i(TAG, "subscribeApplicationState isKeyguardLocked = " + isKeyguardLocked);
            // When the keyguard is active the screen was turned off rather than left, so no float
            // window is shown.
            if (isKeyguardLocked) {
                // 熄屏捕捉
                return;
            }
            FloatWindowsManager.getInstance().showFloatWindow();
        }
    }

    /**
     * The sticky event is removed first so it is handled only once and not redelivered on a later
     * registration; without the dialog flag the share starts at once, otherwise the accept/reject
     * dialog is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscribeInviteShareState(InviteShareState inviteShareState) {
        EventBus.getDefault().removeStickyEvent(inviteShareState);
        if (mInMeetingView == null) {
            HCLog.i(TAG, " subscribeInviteShareState mInMeetingView is null ");
            return;
        }
        if (inviteShareState.isInviteShare() && !inviteShareState.isShowInviteShareDialog()) {
            onClickShare();
            return;
        }
        if (inviteShareState.isInviteShare()) {
            showInviteShareDialog();
        }
    }

    /**
     * Refuses the invitation by calling answerInviteShare with false and 0; success is only
     * logged, and failure shows a five-second toast.
     */
    public void doRejectInviteShare() {
        HCLog.i(TAG, "doRejectInviteShare");
        NativeSDK.getConfCtrlApi().answerInviteShare(false, 0, new SdkCallback<InviteShareResult>() {
            @Override
            public void onSuccess(InviteShareResult invitedOperateResult) {
                HCLog.i(TAG, "answerInviteShare success isAccept: false");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.i(TAG, "answerInviteShare failed isAccept: false");
                String error = ErrorMessageFactory.create(sdkerr);
                // Uses the generic reject-failed text when ErrorMessageFactory has no message for
                // the code.
                if (StringUtil.isEmpty(error)) {
                    error = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_reject_invited_share_fail_tips);
                }

                // Checked last, so a timeout always shows the timeout text, even if
                // ErrorMessageFactory returned a message for it.
                if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    error = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_reject_invited_share_timeout_tips);
                }

                ToastBuilder.getInstance().setmContextReference(Utils.getApp()).setmText(error)
                        .setmDuration(5000).showToast();
            }
        });
    }

    /**
     * Clearing the flag here lets the next onStop or background event record fresh restore data.
     */
    @Override
    public void onPause() {
        isReCordData = false;
    }

    @Override
    public void onDestroy() {
        // Base-class teardown runs first, then the float flag is written, then every helper
        // registered in the constructor is removed and destroyed.
        super.onDestroy();
        // isNormalFinish is true after onStart and false after opening chat, so the stored hide
        // flag is false or true respectively.
        ConfUIConfig.getInstance().setForegroundHideFloatView(!isNormalFinish);
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getConfHelper().removeListener();
            mInMeetingHelper.getConfHelper().destroy();
            mInMeetingHelper.getCallHelper().removeListener();
            mInMeetingHelper.getCallHelper().destroy();
            mInMeetingHelper.getShareHelper().removeListener();
            mInMeetingHelper.getShareHelper().destroy();
            mInMeetingHelper.getDeviceHelper().removeListener();
            mInMeetingHelper.getDeviceHelper().destroy();
            mInMeetingHelper.getDataConfHelper().removeListener();
            mInMeetingHelper.getDataConfHelper().destroy();
            mInMeetingHelper.getCommonHelper().removeListener();
            mInMeetingHelper.getCommonHelper().destroy();
            if (TupConfig.isNeedConfChat()) {
                mInMeetingHelper.getChatHelper().removeListener();
                mInMeetingHelper.getChatHelper().destroy();
            }
        }
        if (mInMeetingView != null) {
            // Hides the toolbar and switches off proximity monitoring before the view reference is
            // dropped.
            mInMeetingView.setToolbarVisibility(View.GONE);
            mInMeetingView.unRegisterProximityMonitoring();
            mInMeetingView = null;
        }
        isDoingTransToConf = false;
        enableOrientationListener(false);

        mInMeetingHelper = null;
        // Drops the cached contact selection so a later meeting starts without it.
        PageCutCacheUtil.getInstance().clear("contactSelected");

        // Pairs with the registration at the end of initDataWithIntent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Anonymous joins treat back as a leave before the helper check; otherwise back goes to the
     * call helper during a private call and to the conf helper in all other cases.
     */
    public void onBackPressed() {
        HCLog.i(TAG, " onBackPressed ");
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            HCLog.i(TAG, " now is anonymous, redirect to leave click ");
            onClickLeave();
            return;
        }
        if (mInMeetingHelper == null) {
            return;
        }
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            mInMeetingHelper.getCallHelper().onBackPressed();
            return;
        }
        mInMeetingHelper.getConfHelper().onBackPressed();
    }

    @Override
    public void onCloseQosLayout() {
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCommonHelper().closeQos();
        }
    }

    /**
     * SIM calls block the mic; webinar audience members get a toast when the meeting is paused,
     * checked first, or when they are not allowed to speak.
     */
    @Override
    public void onClickMic() {
        HCLog.i(TAG, " userClick mic ");
        if (DeviceUtil.isInSIMCall(Utils.getApp())) {
            HCLog.w(TAG, " onClickMic now is in sim call ");
            return;
        }
        boolean isWebinar = ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
        boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;

        boolean confIsPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean selfAllowSpeak = NativeSDK.getConfStateApi().getSelfAllowSpeak();
        if (isWebinar && isAudience && confIsPaused) {
            ToastBuilder.getInstance().setmContextReference(Utils.getApp()).setmText(
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_pause_and_unable_mic)).setmDuration(5000)
                .showToast();
            return;
        }

        if (isWebinar && isAudience && !selfAllowSpeak) {
            ToastBuilder.getInstance().setmContextReference(Utils.getApp()).setmText(
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_disabled_mic)).setmDuration(5000)
                .showToast();
            return;
        }

        // The SDK's current mic state is passed as the mute argument; outside a conference, or
        // when the attendee list is null or empty, only the local device is muted, otherwise the
        // conf helper mutes through the meeting.
        if (mInMeetingHelper != null) {
            boolean needOpenMic = NativeSDK.getDeviceMgrApi().getMicState();
            List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
            if (!NativeSDK.getConfMgrApi().isInConf() || attendeeList == null || attendeeList.size() == 0) {
                mInMeetingHelper.getDeviceHelper().setLocalMicMute(needOpenMic);
            } else {
                mInMeetingHelper.getConfHelper().muteSelf(needOpenMic);
            }
        }
    }

    /**
     * needOpenCamera is true when the camera is anything but DEVICE_ON; turning the camera off
     * skips both the host check and the permission request.
     */
    @Override
    public void onClickCamera() {
        if (mInMeetingHelper != null) {
            boolean needOpenCamera = NativeSDK.getDeviceMgrApi().getCameraState() != DeviceStatus.DEVICE_ON;
            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            if (!needOpenCamera) {
                mInMeetingHelper.getDeviceHelper().openCamera(needOpenCamera);
                return;
            }
            // Only hosts and co-hosts bypass a conference-wide camera ban; others get a dialog
            // whose confirm button reads confirm if their hand is already raised, or hand-up
            // otherwise.
            if (NativeSDK.getConfMgrApi().isInConf() && !NativeSDK.getConfStateApi().getIsAllowOpenCamera()
                && confRole != ConfRole.ROLE_COHOST && confRole != ConfRole.ROLE_HOST) {
                boolean selfHandsUp = NativeSDK.getConfStateApi().getSelfHandup();
                String positiveText = Utils.getResContext().getString(
                        selfHandsUp ? com.huawei.cloudlink.permission.R.string.hwmconf_confirm
                                : com.huawei.cloudlink.permission.R.string.hwmconf_handup);
                mInMeetingView.showBaseDialog(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_host_not_allow_open_video),
                        Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_cancel_text), (dialog, which, position) -> {
                        Foundation.getUTHandle().addUTUiUserClick("InMeeting", "unallow_open_camera_cancel", null);
                        dialog.dismiss();
                    }, positiveText, (dialog, which, position) -> {
                        Foundation.getUTHandle().addUTUiUserClick("InMeeting", "unallow_open_camera_confirm", null);
                        // Raises the hand only when it was down at the moment the dialog was
                        // built, so confirming never lowers it.
                        if (!selfHandsUp) {
                            onClickHands();
                        }
                        dialog.dismiss();
                    });
                return;
            }
            // Opening happens only after camera permission is granted; a denial does nothing.
            PermissionUtil.checkAndRequestPermission(mInMeetingView.getActivity(), "CAMERA_PERMISSION", new CLPPermissionGrentListener() {
                @Override
                public void onGrant() {
                    // With low video bandwidth the camera stays closed and a two-second toast is
                    // shown instead.
                    if (ConfUIConfig.getInstance().isLowVideoBw()) {
                        mInMeetingView.showToast(Utils.getResContext()
                                .getString(com.huawei.cloudlink.permission.R.string.hwmconf_enable_camera_failed), 2000, 17);
                        return;
                    }
                    mInMeetingHelper.getDeviceHelper().openCamera(needOpenCamera);
                }

                @Override
                public void onDeny() {
                }
            });
        }
    }

    /**
     * The More red point is refreshed only while the SDK reports being in a conference.
     */
    private void updateMoreRedPointVisible() {
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        if (mInMeetingHelper != null && isInConf) {
            mInMeetingHelper.getDeviceHelper().showMoreRedPoint();
        }
    }

    @Override
    public void onClickShare() {
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getShareHelper().onClickShare();
        }
    }

    @Override
    public void onClickParticipant() {
        if (mInMeetingView != null) {
            mInMeetingView.goRouteParticipantActivity();
        }
    }

    /**
     * Works only during a connected private call; the static flag is set before the async transfer
     * starts, so further taps are ignored until it is cleared.
     */
    @Override
    public void onClickInvite() {
        if (isDoingTransToConf) {
            HCLog.i(TAG, "The conf is being transferred.");
            return;
        }
        if (mInMeetingView != null && PrivateNativeSDK.getPrivateCallApi().isCallConnected()) {
            mInMeetingView.unRegisterProximityMonitoring();
            isDoingTransToConf = true;
            ParticipantPresenter.addAttendeesPageInCall(mInMeetingView.getActivity(), new SdkCallback() {
                @Override
                public void onSuccess(Object o) {
                }

                @Override
                public void onFailed(SDKERR retCode) {
                    HCLog.i(TAG, " handleCallTransToConfResult retCode: " + retCode);
                    if (mInMeetingView == null) {
                        return;
                    }
                    String errStr;
                    String errStrFromRetCode = ErrorMessageFactory.create(retCode);
                    // A blank mapped message falls back to the generic transfer-failed text, which
                    // is then shown for three seconds.
                    if (StringUtil.isBlank(errStrFromRetCode)) {
                        errStr = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_error_trans_to_conf_fail);
                    } else {
                        errStr = errStrFromRetCode;
                    }
                    mInMeetingView.showToast(errStr, 3000, 17);
                    mInMeetingView.setIsDoingTransToConf(false);
                }
            });
        }
    }

    @Override
    public void onClickCopy(String copyStr) {
        // Spaces are stripped before copying, so "123 456 789" is copied as "123456789"; null is
        // passed on unchanged.
        ClipboardUtil.doCopy((copyStr != null ? copyStr.replace(" ", "") : copyStr), Utils.getApp());
        if (mInMeetingView != null) {
            mInMeetingView.showToast(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_id_copied), 2000, 17);
        }
    }

    @Override
    public void onClickChat() {
        if (mInMeetingView != null) {
            // Marks the exit as not normal before routing, so onDestroy keeps the float view
            // hidden while chat is in front.
            isNormalFinish = false;
            mInMeetingView.goRouteConfMsgActivity();
        }
    }

    /**
     * Toggles raise-hand for the local user; with no self info the user id stays 0 and the request
     * still goes to the conf helper.
     */
    @Override
    public void onClickHands() {
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        int attendeeId = 0;
        if (selfConstantInfo != null) {
            attendeeId = selfConstantInfo.getUserId();
        }
        boolean handsUp = NativeSDK.getConfStateApi().getSelfHandup();
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getConfHelper().handleRaiseHandsUp(attendeeId, !handsUp);
        }
    }


    /**
     * Webinar shares clear the guest URI and password on the ConfInfo and use the audience share
     * type, so audience links carry neither.
     */
    @Override
    public void onClickShareConfLink() {
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        if (mInMeetingView == null) {
            return;
        }

        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            confInfo.setConfGuestUri("");
            confInfo.setConfPwd("");
            mInMeetingView.showSharePopWindow(confInfo, ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE);
        } else {
            mInMeetingView.showSharePopWindow(confInfo, ShareTypeEnum.SHARE_IN_CONF);
        }
    }

    @Override
    public void onClickAudienceJoin() {
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getConfHelper().onClickAudienceJoin();
        }
    }

    /**
     * Counts the bubble click in UT before opening the address-invite share popup built from the
     * current meeting info.
     */
    @Override
    public void onClickInviteBubbleTips() {
        Foundation.getUTHandle().addUTActionCounter("ut_event_click_invite_bubble", "");
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        if (mInMeetingView != null) {
            mInMeetingView.showSharePopWindow(confInfo, ShareTypeEnum.SHARE_IN_ADDRESS_INVITE);
        }
    }

    /**
     * Builds a QR share model from the current meeting info; for webinars the guest URI and
     * password are cleared, as in onClickShareConfLink.
     */
    @Override
    public void onClickQrShare() {
        QRCodeShareModel model = new QRCodeShareModel();
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        if (confInfo.getConfType() == ConfType.WEBINAR) {
            confInfo.setConfGuestUri("");
            confInfo.setConfPwd("");
        }
        model.setConfInfo(confInfo);
        model.handleShareAction(Utils.getApp());
    }

    @Override
    public void onClickBubbleTips() {
        // NOOP
    }

    /**
     * Synchronized on the presenter so the check and the setting of isReCordData happen together;
     * if the view is already null nothing is saved and the flag stays false, so a later call can
     * still record.
     */
    public void recordDataForShowFloatWindow() {
        synchronized (this) {
            if (isReCordData) {
                return;
            }
            if (mInMeetingView != null) {
                int data = mInMeetingView.getViewPageCurrentItem();
                ConfUIConfig.getInstance().setRestorePageIndex(data);
                BaseFragment currentFragment = mInMeetingView.getCurrentFragment();
                ConfUIConfig.getInstance().setViewType(currentFragment);
                isReCordData = true;
            }
        }
    }

    @Override
    public void showMoreMenu(View v) {
        // Without a view or helper, or with an empty item list from the common helper, no popup is
        // shown.
        if (mInMeetingView == null || mInMeetingHelper == null) {
            HCLog.e(TAG, " showMoreMenu mInMeetingView or mInMeetingHelper is null ");
            return;
        }
        List<PopWindowItem> itemList = mInMeetingHelper.getCommonHelper().getMoreItemList();
        if (itemList == null || itemList.size() == 0) {
            HCLog.i(TAG, "showMoreMenu itemList == null");
            return;
        }

        mInMeetingView.showPopupLayout(itemList, (popWindowItem, position) -> {
            if (mInMeetingHelper == null || mInMeetingHelper.getConfHelper() == null) {
                return;
            }
            // The self number and user id fall back to an empty string and 0 when the SDK has no
            // self info, so handleConfOrCallControl always gets a non-null attendee.
            String number =
                NativeSDK.getConfStateApi().getSelfConstantInfo() == null ? "" : NativeSDK.getConfStateApi().getSelfConstantInfo().getNumber();
            int userId =
                NativeSDK.getConfStateApi().getSelfConstantInfo() == null ? 0 : NativeSDK.getConfStateApi().getSelfConstantInfo().getUserId();
            AttendeeInfo attendeeInfo = new AttendeeInfo();
            attendeeInfo.setNumber(number);
            attendeeInfo.setUserId(userId);
            handleConfOrCallControl(popWindowItem, attendeeInfo);
        });
        // Refreshes the unread chat count right after the popup opens, so the chat item shows a
        // current badge.
        initMessageNum();
    }

    /**
     * Does nothing when chat is disabled or the view is gone; otherwise shows ImChatManager's
     * unread count.
     */
    private void initMessageNum() {
        if (mInMeetingView == null || !TupConfig.isNeedConfChat()) {
            return;
        }
        int unReadCount = ImChatManager.getInstance().getUnReadCount();
        mInMeetingView.setMessageNum(unReadCount);
    }

    @Override
    public void onClickTransVideo() {
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCallHelper().switchToVideo();
        }
    }

    @Override
    public void onClickSpeaker() {
        changeSpeaker();
    }

    /**
     * SIM calls block switching; on a non-Matex tablet with no wired or Bluetooth headset, leaving
     * the speaker route is refused with a toast, since no other output exists.
     */
    public void changeSpeaker() {
        if (DeviceUtil.isInSIMCall(Utils.getApp())) {
            HCLog.w(TAG, " onClickSpeaker now is in sim call ");
            return;
        }
        AudioRouteType audioRouteType = NativeSDK.getDeviceMgrApi().getAudioRoute();
        boolean isSpeaker = audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK;
        boolean isHaldSetOrBluetoothConnect = HWAudioManager.getInstance().isBluetoothHeadSetConnected()
                || HWAudioManager.getInstance().isWireHeadSetConnected();
        if (LayoutUtil.isTablet(Utils.getApp()) && !LayoutUtil.isMatex()
                && !isHaldSetOrBluetoothConnect && isSpeaker) {
            HCLog.i(TAG, " pad and no HeadSetOrBluetoothConnect not deal ");
            if (mInMeetingView != null) {
                mInMeetingView.showToast(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_convert_redio_fail)
                , 2000, 17);
            }
            return;
        }
        if (mInMeetingHelper == null || mInMeetingView == null) {
            return;
        }

        // Switches the route in the SDK, then decides whether proximity monitoring should change.
        NativeSDK.getDeviceMgrApi().changeAudioRouter();
        // true when the proximity sensor must not be touched (video conf, unknown conf or video call)
        boolean isAudio;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        isAudio = meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        isAudio = isAudio || PrivateNativeSDK.getPrivateCallApi().isVideoCall();

        if (isAudio) {
            HCLog.i(TAG, "isAudio: false");
            return;
        }
        // isSpeaker was read before changeAudioRouter, so true means the route was the speaker
        // before this switch and monitoring is enabled; any other prior route disables it.
        if (isSpeaker) {
            mInMeetingView.configProximityMonitoring();
        } else {
            mInMeetingView.unRegisterProximityMonitoring();
        }

    }

    /**
     * Ends the private call when one exists, otherwise leaves or ends the conference through the
     * conf helper.
     */
    @Override
    public void onClickLeave() {
        HCLog.i(TAG, " userClick leave ");
        if (mInMeetingHelper == null) {
            HCLog.e(TAG, " onClickLeave mInMeetingHelper is null ");
            return;
        }
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            mInMeetingHelper.getCallHelper().endCall();
            return;
        }
        mInMeetingHelper.getConfHelper().leaveOrEndConf();
    }

    @Override
    public void onClickSwitchCamera() {
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getDeviceHelper().switchCamera();
        }
    }

    /**
     * Follows the same call-first split as onClickLeave, but calls exit on the chosen helper.
     */
    @Override
    public void onClickExit() {
        if (mInMeetingHelper == null) {
            return;
        }
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            mInMeetingHelper.getCallHelper().exit();
            return;
        }
        mInMeetingHelper.getConfHelper().exit();
    }

    @Override
    public void onToolbarVisibilityChanged(boolean isVisible) {
        // Posted sticky so subscribers that register later still get the latest toolbar
        // visibility; the page indicator is shown only while the toolbar is hidden.
        EventBus.getDefault().postSticky(new ToolbarState(isVisible));
        if (mInMeetingView != null) {
            mInMeetingView.setPageIndexVisibility(isVisible ? View.GONE : View.VISIBLE);
            mInMeetingView.updateBottomTipsLayout(isVisible);
            LayoutUtil.setStatusBarVisibility(mInMeetingView.getActivity(), isVisible);
        }
    }

    @Override
    public void onClickQos() {
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCommonHelper().showQos();
        }
    }

    /**
     * During a private call the detail tap opens the QoS panel; otherwise the toolbar is toggled
     * and the detail page opens with both passwords masked.
     */
    @Override
    public void onClickConfDetail() {
        if (mInMeetingView != null) {
            if (mInMeetingHelper != null && PrivateNativeSDK.getPrivateCallApi().isInCall()) {
                mInMeetingHelper.getCommonHelper().showQos();
            } else {
                mInMeetingView.showOrHideToolbar();
                mInMeetingView.setDetailPageVisibility(View.VISIBLE);
                mInMeetingView.setChairPasswordShowOrHide(false);
                mInMeetingView.setGuestPasswordShowOrHide(false);
            }
        }
    }

    @Override
    public void onDetailBarVisibilityChanged(boolean visibility) {
        // NOOP
    }

    public void onPageScrollStateChanged(int state) {
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCommonHelper().onPageScrollStateChanged(state);
        }
    }

    public void onPageSelected(int position) {
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getCommonHelper().onPageSelected(position);
        }
    }

    public void handleOrientationChanged(int orientation) {
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getDeviceHelper().orientationChanged(orientation);
        }
    }

    /**
     * Hides any open popup dialog and asks the device helper to check rotation; the view is used
     * without a null check.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        mInMeetingView.setPopupDialogHidden();
        if (mInMeetingHelper != null) {
            mInMeetingHelper.getDeviceHelper().checkRotation();
        }
    }

    @Override
    public boolean isMorePopupWindowShow() {
        if (mInMeetingView != null) {
            return mInMeetingView.isMorePopupWindowShow();
        }
        return false;
    }

    /**
     * The join UT event starts before the helper check, so it is logged even when the accept
     * cannot go through.
     */
    @Override
    public void onClickAccept(boolean isVideo) {
        HCLog.i(TAG, " userClick Accept btn isVideo: " + isVideo);
        PrivateNativeSDK.getPrivateUtilsApi().startEvent("ut_index_common_join_conf");
        if (mInMeetingHelper == null) {
            HCLog.i(TAG, " onClickAccept mInMeetingHelper is null ");
            return;
        }
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            mInMeetingHelper.getCallHelper().acceptCall(isVideo);
            return;
        }
        mInMeetingHelper.getConfHelper().acceptConf(isVideo);
    }

    /**
     * The incoming-call state in ConfUIConfig is cleared even when doReject returned early because
     * the helper was null.
     */
    @Override
    public void onClickReject() {
        HCLog.i(TAG, " onClickReject ");
        doReject();
        ConfUIConfig.getInstance().clearIncomingCall();
    }

    /**
     * Rejects the private call if one exists, otherwise rejects the incoming conference.
     */
    private void doReject() {
        if (mInMeetingHelper == null) {
            HCLog.e(TAG, " onClickReject mInMeetingHelper is null ");
            return;
        }
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            mInMeetingHelper.getCallHelper().rejectCall();
            return;
        }
        mInMeetingHelper.getConfHelper().rejectConf();
    }

    @Override
    public void onClickBottomTips() {
        if (mInMeetingView != null) {
            mInMeetingView.goRouteParticipantActivity();
        }
    }

    @Override
    public void onClickBottomButton(int positon) {
        HCLog.i(TAG, "howling mute.");
        if (mInMeetingHelper == null || mInMeetingView == null) {
            HCLog.i(TAG, "mInMeetingHelper is null");
            return;
        }
        // position 2 is the howling detection tip
        if (positon == 2) {
            // Clears tip 2 first, disables howling detection in ConfUIConfig, then mutes through
            // the conf helper when connected or only the local mic otherwise.
            mInMeetingView.setBottomTipsParams("", 2);
            ConfUIConfig.getInstance().setOpenHowlingDetection(false);
            if (NativeSDK.getConfStateApi().getConfIsConnected()) {
                mInMeetingHelper.getConfHelper().muteSelf(false);
            } else {
                mInMeetingHelper.getDeviceHelper().setLocalMicMute(false);
            }
        }
    }

    /**
     * Restarts the multi-stream scan for the visible page, but only in a video conference with the
     * view still present, pairing with the watch cancel in onStop.
     */
    public void onRestart() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (mInMeetingView != null && meetingInfo != null && meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
            HCLog.i(TAG, "in meeting view is visible, start watch request on page " + mInMeetingView.getViewPageCurrentItem());
            mInMeetingView.startMultiStreamScanRequest(mInMeetingView.getViewPageCurrentItem());
        }
    }

    public void onStart() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Same classification as in changeSpeaker: true for missing meeting info, a video
        // conference or a video call.
        boolean isAudio = meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        isAudio = isAudio || PrivateNativeSDK.getPrivateCallApi().isVideoCall();
        // True whenever the route is anything other than the speaker route; for example an audio
        // conference on the earpiece makes both checks pass and monitoring starts.
        boolean isSpeaker = NativeSDK.getDeviceMgrApi().getAudioRoute() != AudioRouteType.AUDIO_ROUTE_SPEAK;
        if (!isAudio && isSpeaker) {
            mInMeetingView.configProximityMonitoring();
        }
        // Resets the finish flag and the float-hide flag each time the screen becomes visible.
        isNormalFinish = true;
        ConfUIConfig.getInstance().setForegroundHideFloatView(true);
        if (isPush && Login.getPushApi() != null) {
            Login.getPushApi().addUTPush();
        }
        // Anonymous joins upload the stored privacy version, since those users have not signed in.
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            uploadPrivacyVersion();
        }
    }

    /**
     * Reads the stored privacy version from the mjet_preferences file and uploads it as signed for
     * the mobile privacy statement; both outcomes are only logged.
     */
    public void uploadPrivacyVersion() {
        String sReadMobilePrivacyVersion = PreferenceUtils.read("mjet_preferences",
            "privacy_version", "", Utils.getApp());
        HWMBizSdk.getPrivacyApi().uploadSignVersion(sReadMobilePrivacyVersion, true, PrivacyType.MOBILE_PRIVACY_STATEMENT)
            .subscribe(privacyModel -> {
                HCLog.e(TAG, "[uploadSignVersion] success: ");
            }, error -> {
                HCLog.e(TAG, "[uploadSignVersion] failed: " + error.toString());
            });
    }

    @Override
    public void onClickShowOrHideChairmanPwd(boolean isShow) {
        // Revealing the password while content is being shared first asks for confirmation; hiding
        // it, or revealing it when nothing is shared, applies at once.
        if (isShow && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            mInMeetingView.showBaseDialog(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_show_chair_password_tip),
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_cancel_text),
                    (dialog, which, position) -> {
                        dialog.dismiss();
            },
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, which, position) -> {
                        mInMeetingView.setChairPasswordShowOrHide(isShow);
                        dialog.dismiss();
                    }
            );
        } else {
            mInMeetingView.setChairPasswordShowOrHide(isShow);
        }
    }

    @Override
    public void onClickShowOrHideGuestPwd(boolean isShow) {
        // Uses the same confirm-while-sharing rule and tip text as the chair password, but toggles
        // the guest password.
        if (isShow && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            mInMeetingView.showBaseDialog(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_show_chair_password_tip),
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_cancel_text),
                    (dialog, which, position) -> {
                        dialog.dismiss();
                    },
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, which, position) -> {
                        mInMeetingView.setGuestPasswordShowOrHide(isShow);
                        dialog.dismiss();
                    }
            );
        } else {
            mInMeetingView.setGuestPasswordShowOrHide(isShow);
        }
    }

    @Override
    public void onClickBottomChatTips() {
        // Like onClickChat, marks the exit as not normal before opening the message page.
        if (mInMeetingView != null) {
            isNormalFinish = false;
            mInMeetingView.goRouteConfMsgActivity();
        }
    }

    private void showInviteShareDialog() {
        if (mInMeetingView != null) {
            // Any visible invite dialog is hidden first, so only one is shown; reject calls
            // doRejectInviteShare and accept starts sharing through onClickShare.
            mInMeetingView.hideInviteShareDialog();
            mInMeetingView.showInviteShareDialog("", Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_invited_to_share),
                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_invited_to_share_reject),
                    ((dialog, which, position) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Foundation.getUTHandle().addUTUiUserClick("Participant",
                                "item_answer_screen_share_cancel", null);
                        doRejectInviteShare();
                    }), Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_invited_to_share_accept),
                    ((dialog, which, position) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Foundation.getUTHandle().addUTUiUserClick("Participant",
                                "item_answer_screen_share_confirm", null);
                        onClickShare();
                    }));
        }
    }

    /**
     * Lets the view override the flag onDestroy uses to decide the float view's hidden state.
     */
    public void setIsNormalFinish(boolean isNormalFinish) {
        this.isNormalFinish = isNormalFinish;
    }

    /**
     * Exits the screen first, then posts a tab switch so the home page opens on the contacts tab.
     */
    public void showFloatAndSwitchToContactPage() {
        onClickExit();
        EventBus.getDefault().post(new HomePageTabSwitchState(HomePageTabSwitchState.TabName.CONTACT));
    }
}
