/*
 * Presents the webinar audience list and the host's control actions on each audience member.
 * onCreate registers a conference-state callback and starts an async lookup of the ops address,
 * and onDestroy removes that callback. onCreateView pulls an initial snapshot, and later SDK
 * notifications push list, speaker, size and visibility changes into the AudienceView. When a host
 * or cohost taps a member, the presenter builds menu items from the configured audience menu
 * strategy. confControl then either runs a built-in control call, whose result callback shows a
 * toast, or hands the menu to the custom click listener registered on ConfUI.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.AttendeeProfileMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.HangupMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RemoveMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.ReportMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.AudienceView;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;
import com.huawei.hwmsdk.model.result.SwitchRoleResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AudiencePresenter extends ParticipantListPresenter {
    static final String TAG = GuestPresenter.class.getSimpleName();
    /**
     * Receives every UI update. The constructor stores it without a check, so most methods guard
     * against null before touching it.
     */
    AudienceView mAudienceView;

    /**
     * Stays false until the lookup started in onCreate returns a non-empty address, and an error
     * leaves it unchanged. It is written on the sub-thread scheduler and read when a member's menu
     * is built, so a menu opened before the lookup finishes has no report item.
     */
    private boolean hasOpsAddress = false;

    /**
     * Each handler drops a null payload and forwards the rest to a private handler below. This
     * callback only takes effect between the registration in onCreate and the removal in
     * onDestroy.
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {

        @Override
        public void onAudienceListChanged(AttendeeList audienceList) {
            if (audienceList != null) {
                // A null inner list is turned into an empty one in processAudience, so the view is
                // cleared rather than left stale.
                processAudience(audienceList.getAttendeeInfos());
            }
        }

        @Override
        public void onConfIsAllowAudienceJoinChanged(boolean status) {
            handleConfIsAllowAudienceJoinChanged(status);
        }

        @Override
        public void onSelfRoleChanged(ConfRole role) {
            handleSelfRoleChanged(role);
        }

        @Override
        public void onAudienceInfoSizeChanged(ShowAudienceSizeInfo showAudienceSizeInfo) {
            if (showAudienceSizeInfo != null) {
                handleAudienceInfoSizeChanged(showAudienceSizeInfo);
            }
        }

        @Override
        public void onSpeakerListChanged(SpeakerList speakerList) {
            if (speakerList != null) {
                handleSpeakerListChanged(speakerList.getSpeakers());
            }
        }
    };

    /**
     * Only stores the view. No SDK registration happens until onCreate, so notifications are not
     * received before it is called.
     */
    public AudiencePresenter(AudienceView audienceView) {
        HCLog.i(TAG, " AudiencePresenter " + this);
        mAudienceView = audienceView;
    }

    /**
     * onCreate 实现
     *
     * @param bundle bundle
     */
    public void onCreate(Bundle bundle) {
        // Must be matched by the removal in onDestroy. Otherwise the SDK keeps this presenter
        // reachable and keeps pushing updates into a view that is gone.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        // Fetched off the calling thread because the result only gates whether the report menu
        // item appears. Nothing waits for it.
        UsgConfigImpl.getInstance(Utils.getApp())
            .getOpsAddress()
            .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
            .subscribe(s -> hasOpsAddress = !TextUtils.isEmpty(s), e -> {
                HCLog.i(TAG, e.toString());
            });
    }

    /**
     * onCreateView 实现
     */
    public void onCreateView() {

        if (mAudienceView == null) {
            HCLog.e(TAG, " mAudienceView obj is null ");
            return;
        }

        // Callbacks fire only on changes, so the current audience list is read directly to fill
        // the view on first display.
        List<AttendeeInfo> audienceInfoList = NativeSDK.getConfStateApi().getAudienceList();
        mAudienceView.updateAudienceList(audienceInfoList);

        // Only the host gets the list-or-placeholder toggle here. For other roles the views keep
        // their initial visibility until a role-change notification arrives.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST) {
            boolean confIsAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
            // The two views are complementary. When audience join is allowed, the list shows and
            // the before-meeting view hides, and the reverse holds when it is not.
            mAudienceView.updateAudienceListVisible(confIsAllowAudienceJoin);
            mAudienceView.updateBeforeMeetingViewVisible(!confIsAllowAudienceJoin);
        }
    }

    /**
     * Only the state callback is removed. SdkCallback instances already handed to control calls
     * can still fire later, and they check mAudienceView, which this method leaves set.
     */
    public void onDestroy() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    /**
     * Asks the host to confirm before opening the audience view. The first button only dismisses,
     * and confirming dismisses and then requests the change. It does nothing when the view is
     * null.
     */
    public void enableViewClickListener() {
        if (mAudienceView != null) {
            mAudienceView.showBaseTitleDialog(Utils.getResContext()
                            .getString(R.string.hwmconf_webinar_attendee_view_or_not),
                    Utils.getResContext().getString(R.string.hwmconf_webinar_attendee_view_after_start),
                    (dialog, button, which) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    },
                    Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The view is not updated here. The list and placeholder switch when the
                        // SDK reports onConfIsAllowAudienceJoinChanged.
                        handleAllowAudienceJoin();
                    });
        }
    }

    /**
     * Stage与会人员列表branch点击事件
     *
     * @param audienceInfo audienceInfo
     */
    public void onAudienceItemClick(final AttendeeInfo audienceInfo) {
        if (mAudienceView == null) {
            return;
        }
        // Comes back empty for a null member or when the local user is neither host nor cohost.
        // This return therefore also keeps audienceInfo.getName() below from running on null.
        List<PopWindowItem> itemList = getAudienceItemList(audienceInfo);
        if (itemList.size() == 0) {
            return;
        }

        mAudienceView.showParticipantBottomSheet(audienceInfo, itemList, audienceInfo.getName(), (item, position) -> {
           HCLog.i(TAG, " onItemClicked type: " + item.getPopWindowItemType());
           // confControl returns true for items it consumed. Any other item is a custom menu,
           // passed to the ConfUI listener with a ConfInfo built from the meeting info at click
           // time.
           if (!confControl(item, audienceInfo)) {
              ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
              OnMenuItemClickListener onMenuItemClickListener = ConfUI.getOnMenuItemClickListener();
              if (onMenuItemClickListener == null) {
                 return;
              }

              // Every item from buildPopWindowItemWithAudience carries its IConfMenu as the tag,
              // so this branch is reached for items built by this presenter.
              if (item.getTag() != null && item.getTag() instanceof IConfMenu) {
                 onMenuItemClickListener.onCustomMenuItemClick((IConfMenu) item.getTag(), confInfo);
              }
           }
        }, false);
    }

    /**
     * 会控点击事件
     *
     * @param item            item
     * @param audienceInfo attendeeInfo
     * @return 会控点击统一管理
     */
    private boolean confControl(PopWindowItem item, AttendeeInfo audienceInfo) {
        // Returning true here stops the caller from forwarding the click to the custom listener.
        if (audienceInfo == null) {
            HCLog.e(TAG, " participantModel obj is null");
            return true;
        }
        int attendeeId = audienceInfo.getUserId();
        // The type is set only for menus implementing IConfMenuWithState, by getItemType in
        // buildPopWindowItemWithAudience. Items from other menus get no type from this class and
        // fall through to the final branch.
        String itemType = item.getPopWindowItemType();
        if ("CONF_CONTROL_CHANGE_NICK_NAME".equals(itemType)) {
            // A rename is attempted only by a host or cohost on someone other than themselves.
            // Otherwise the item is still consumed and nothing happens.
            boolean isChairManLegal = (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST)
                    || (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST);
            if (isChairManLegal && !audienceInfo.getIsSelf()) {
                handleChangeOtherAttendeeNickName(attendeeId, audienceInfo.getName());
            }
        } else if ("CONF_CONTROL_PUT_DOWN_HANDS".equals(itemType)) {
            // Passing false lowers the member's hand. This is the only call to handleRaiseHandsUp
            // in this class.
            handleRaiseHandsUp(attendeeId, false);
        } else if ("CONF_CONTROL_ALLOW_SPEAK".equals(itemType)) {
            handleAllowAudienceSpeak(attendeeId, audienceInfo.getName(), audienceInfo.getIsAnonymous());
        } else if ("CONF_CONTROL_NO_SPEAK".equals(itemType)) {
            // Revoking speech skips the anonymous-risk prompt. Granting it goes through
            // handleAllowAudienceSpeak, which may ask first.
            progressAllowAudienceSpeak(attendeeId, false);
        } else if ("CONF_CONTROL_MUTE".equals(itemType)) {
            handleMuteAttendee(attendeeId, true);
        } else if ("CONF_CONTROL_UNMUTE".equals(itemType)) {
            handleMuteAttendee(attendeeId, false);
        } else if ("CONF_CONTROL_SET_PANELIST".equals(itemType)) {
            handleSwitchRole(attendeeId, audienceInfo.getName(), audienceInfo.getIsAnonymous());
        } else if ("CONF_CONTROL_REMOVE_PARTICIPANT".equals(itemType)) {
            handleRemoveAudience(attendeeId, audienceInfo.getName());
        } else if ("CONF_CONTROL_ATTENDEE_PROFILE".equals(itemType)) {
            this.handleAttendeeProfile(audienceInfo);
        } else if ("CONF_REPORT".equals(itemType)) {
            this.handleReport(audienceInfo);
        } else {
            // Unrecognised types report not handled, so the click reaches the custom menu
            // listener.
            return false;
        }
        return true;
    }

    /**
     * Opens the report route with the name, account id and conference id as query parameters. The
     * values are URL encoded, and confId is empty when there is no meeting info.
     */
    private void handleReport(AttendeeInfo attendeeInfo) {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        String confId = meetingInfo != null ? meetingInfo.getConfId() : "";
        Router.openUrl(String.format("cloudlink://hwmeeting/report?%s=%s&%s=%s&%s=%s",
                "name", Uri.encode(attendeeInfo.getName()),
                "account", Uri.encode(attendeeInfo.getAccountId()),
                "confId", Uri.encode(confId)));
    }

    private void handleAllowAudienceJoin() {
        // Always requests that the audience be allowed in. Success is only logged, and a failure
        // shows a toast only on timeout, so other errors are silent.
        NativeSDK.getConfCtrlApi().allowAudienceJoin(true, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                HCLog.i(TAG, " allowAudienceJoin Success ");
            }

            @Override
            public void onFailed(SDKERR errCode) {
                if (errCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    // The generic timed-out template is filled with the "enable attendee view"
                    // label to name the failed action.
                    String timeOutToastContent = String.format(Utils.getResContext()
                            .getString(R.string.hwmconf_webinar_operation_time_out_try_again), Utils.getResContext()
                            .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_webinar_enable_attendee_view));
                    if (mAudienceView != null) {
                        mAudienceView.showToast(timeOutToastContent,
                                2000,
                                Gravity.CENTER);
                    }
                }
            }
        });
    }

    /**
     * Opens a rename dialog with the member's current name. Input that is empty after trimming,
     * such as "   ", shows a toast and closes the dialog without calling the SDK. Other input is
     * sent untrimmed, so " Bob " keeps its spaces.
     */
    private void handleChangeOtherAttendeeNickName(int attendeeId, String name) {
        if (mAudienceView == null) {
            HCLog.e(TAG, "mAudienceView obj is null");
            return;
        }
        mAudienceView.showChangeNickNameDialog((dialog, button, which) -> {
            // The cast relies on showChangeNickNameDialog handing back an EditDialog, and it fails
            // with a ClassCastException otherwise.
            EditDialog editDialog = (EditDialog) dialog;
            String input = editDialog.getInput();
            if (TextUtils.isEmpty(input.trim())) {
                mAudienceView.showToast(Utils.getResContext()
                                .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_nick_name_cannot_be_empty),
                        2000, Gravity.CENTER);
                editDialog.dismiss();
                return;
            }
            processChangeOtherAttendNickName(attendeeId, input);
            editDialog.dismiss();
        }, false, name);
    }

    private void processChangeOtherAttendNickName(int attendeeId, final String newName) {
        // Both outcomes toast. A timeout gets its own message, and any other error code gets the
        // generic failure text.
        NativeSDK.getConfCtrlApi().rename(attendeeId, newName, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.i(TAG, " handleChangeAttendeeNickName onSuccess ");
                String changeSuccess = Utils.getResContext()
                        .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_change_other_nick_name_success);
                if (mAudienceView != null) {
                    mAudienceView.showToast(changeSuccess,
                            2000,
                            Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR errCode) {
                HCLog.i(TAG, " processChangeOtherAttendNickName onFailed retCode: " + errCode);
                String changeFailed;
                if (errCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    changeFailed = Utils.getResContext()
                            .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_change_nick_name_timed_out);
                } else {
                    changeFailed = Utils.getResContext()
                            .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_change_nick_name_failed);
                }
                if (mAudienceView != null) {
                    mAudienceView.showToast(changeFailed,
                            2000,
                            Gravity.CENTER);
                }
            }
        });
    }

    /**
     * operator true raises the hand and false lowers it. Both the success and the failure text
     * depend on it, and nothing is shown when the view is null.
     */
    private void handleRaiseHandsUp(final int attendeeId, final boolean operator) {
        NativeSDK.getConfCtrlApi().attendeeHandsup(attendeeId, operator, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (mAudienceView != null) {
                    if (operator) {
                        mAudienceView.showToast(Utils.getResContext().getString(R.string.hwmconf_hands_up_tips),
                                2000,
                                Gravity.CENTER);
                    } else {
                        mAudienceView.showToast(Utils.getResContext().getString(R.string.hwmconf_hands_down_tips),
                                2000,
                                Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailed(SDKERR errCode) {
                if (mAudienceView != null) {
                    String timeOutToastContent;
                    if (operator) {
                        timeOutToastContent = Utils.getResContext().getString(R.string.hwmconf_hands_up_fail);
                    } else {
                        timeOutToastContent = Utils.getResContext().getString(R.string.hwmconf_hands_down_fail);
                    }
                    String handString = operator ? Utils.getResContext()
                            .getString(R.string.hwmconf_handup) : Utils.getResContext()
                            .getString(R.string.hwmconf_put_hands_down);
                    // On timeout, the retry template is filled with the action label, e.g.
                    // lowering a hand with SDK_CONFCTRL_TIMEOUT formats it with the put-hands-down
                    // string. Other errors use the plain up or down failure text.
                    String operatorHandString = SDKERR.SDK_CONFCTRL_TIMEOUT == errCode ? String.format(
                            Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                            handString) : timeOutToastContent;
                    mAudienceView.showToast(operatorHandString,
                            2000,
                            Gravity.CENTER);
                }
            }
        });
    }

    /**
     * Anonymous members need an explicit confirmation that names them before speech is granted.
     * The dialog has no listener on its first button, and confirming sends the request and then
     * dismisses. Named members are granted at once.
     */
    private void handleAllowAudienceSpeak(final int attendeeId, final String name, boolean isAnonymous) {
        if (isAnonymous) {
            mAudienceView.showBaseTitleDialog(Utils.getResContext()
                            .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_anonymous_speak_risk_warning_title),
                    String.format(Locale.getDefault(),
                            Utils.getResContext()
                                    .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_anonymous_speak_risk_warning),
                            name),
                    null,
                    Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_confirm),
                    (dialog, button, which) -> {
                        progressAllowAudienceSpeak(attendeeId, true);
                        dialog.dismiss();
                    });
        } else {
            progressAllowAudienceSpeak(attendeeId, true);
        }
    }

    /**
     * Only a successful grant shows a prompt, built with ToastBuilder on the application context
     * for 5000 ms, longer than the 2000 ms toasts elsewhere. A successful revoke is silent.
     */
    private void progressAllowAudienceSpeak(final int attendeeId, final boolean operator) {
        NativeSDK.getConfCtrlApi().allowAudienceSpeak(attendeeId, operator, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (mAudienceView != null && operator) {
                    ToastBuilder.getInstance()
                            .setmContextReference(Utils.getApp())
                            .setmText(Utils.getResContext().getString(R.string.hwmconf_webinar_allow_speak_prompt))
                            .setmDuration(5000)
                            .showToast();
                }
            }

            @Override
            public void onFailed(SDKERR errCode) {
                // The factory's message is used by default, a timeout replaces it with the retry
                // template naming allow or block, and an empty message shows no toast.
                String errorMessage = ErrorMessageFactory.create(errCode);
                if (errCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    errorMessage = String.format(Utils.getResContext().getString(
                            R.string.hwmconf_operation_time_out_try_again),
                            operator ? Utils.getResContext().getString(R.string.hwmconf_webinar_allow_speak) :
                                    Utils.getResContext().getString(R.string.hwmconf_webinar_block_speak));
                }
                if (mAudienceView != null && !TextUtils.isEmpty(errorMessage)) {
                    mAudienceView.showToast(errorMessage,
                            2000,
                            Gravity.CENTER);
                }
            }
        });
    }

    /**
     * Unlike most handlers here, a null view stops the SDK call itself, not just the toast.
     */
    private void handleMuteAttendee(final int attendeeId, final boolean isMuted) {
        if (mAudienceView == null) {
            HCLog.e(TAG, " handleMuteAttendee mAudienceView is null ");
            return;
        }
        NativeSDK.getConfCtrlApi().muteAttendee(attendeeId, isMuted, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                HCLog.i(TAG, " muteAttendee Success ");
            }

            @Override
            public void onFailed(SDKERR errCode) {
                // Only a timeout is reported, filled with the mute or unmute label. Other failures
                // and success show nothing.
                if (errCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    String muteTimeOutToastContent = String.format(
                            Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                            isMuted ? Utils.getResContext().getString(R.string.hwmconf_mute) :
                                    Utils.getResContext().getString(R.string.hwmconf_unmute));
                    if (mAudienceView != null) {
                        mAudienceView.showToast(muteTimeOutToastContent,
                                2000,
                                Gravity.CENTER);
                    }
                }
            }
        });
    }

    /**
     * The click is tracked before the view check, so it is counted even when nothing is shown.
     * Anonymous members get a confirm dialog whose two buttons are tracked separately, and named
     * members switch at once with no further tracking.
     */
    private void handleSwitchRole(int attendeeId, String name, boolean isAnonymous) {
        switchRoleTrack("item_set_attendee");
        if (mAudienceView == null) {
            HCLog.e(TAG, " handleSwitchRole mAudienceView is null ");
            return;
        }
        if (isAnonymous) {
            mAudienceView.showBaseTitleDialog(Utils.getResContext().
                            getString(R.string.hwmconf_webinar_set_as_panelist_confirm_title),
                    String.format(Utils.getResContext().getString(
                            R.string.hwmconf_webinar_set_as_panelist_confirm_message), name),
                    (dialog, button, which) -> {
                        dialog.dismiss();
                        switchRoleTrack("item_set_attendee_cancel");
                    },
                    Utils.getResContext().getString(R.string.hwmconf_confirm),
                    (dialog, button, which) -> {
                        progressSwitchRole(attendeeId, name);
                        dialog.dismiss();
                        switchRoleTrack("item_set_attendee_confirm");
                    });
        } else {
            progressSwitchRole(attendeeId, name);
        }
    }

    /**
     * The payload stores the ConfRole enum itself under "role", unlike removeAudienceTrack, which
     * stores getValue(). A JSONException is only logged, so tracking never blocks the action.
     */
    private void switchRoleTrack(String id) {
        try {
            Foundation.getUTHandle().addUTUiUserClick("Participant", id, new JSONObject()
                    .put("role", ConfRole.ROLE_ATTENDEE)
                    .put("is_webinar", 1));
        } catch (JSONException e) {
            HCLog.e(TAG, "[switchRoleTrack]: " + e.toString());
        }
    }

    private void progressSwitchRole(int attendeeId, String name) {
        // Asks the SDK to move the member to ROLE_ATTENDEE. The success toast inserts the member's
        // name into the string resource through getString's format arguments.
        NativeSDK.getConfCtrlApi().switchRoleByHost(attendeeId, ConfRole.ROLE_ATTENDEE,
                new SdkCallback<SwitchRoleResult>() {
                    @Override
                    public void onSuccess(SwitchRoleResult error) {
                        String switchRoleSuccess = Utils.getResContext().getString(
                                R.string.hwmconf_webinar_upgrade_panelist_someone, name);
                        if (mAudienceView != null) {
                            mAudienceView.showToast(switchRoleSuccess,
                                    2000,
                                    Gravity.CENTER);
                        }
                    }

                    @Override
                    public void onFailed(SDKERR errCode) {
                        String errorMessage;
                        // Three error codes get dedicated messages, and the rest go through
                        // ErrorMessageFactory.
                        if (errCode == SDKERR.CMS_CONF_EXCEPTION) {
                            errorMessage = Utils.getResContext().getString(R.string.hwmconf_webinar_set_panelist_timeout);
                        } else if (errCode == SDKERR.CMS_PARTICIPANT_VMR_LOGIC_RESOURCE_NOT_ENOUGH) {
                            errorMessage = Utils.getResContext().getString(R.string.hwmconf_webinar_max_panelists);
                        } else if (errCode == SDKERR.CMS_DISABLE_ROLE_SWITCH_OVER) {
                            errorMessage = Utils.getResContext().getString(R.string.hwmconf_weninar_the_version_too_early);
                        } else {
                            errorMessage = ErrorMessageFactory.create(errCode);
                        }
                        // Falls back to the generic set-panelist failure text, so the failure
                        // toast never has empty content.
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = Utils.getResContext().getString(R.string.hwmconf_webinar_set_panelist_failed);
                        }
                        if (mAudienceView != null) {
                            mAudienceView.showToast(errorMessage,
                                    2000,
                                    Gravity.CENTER);
                        }
                    }
                });
    }

    /**
     * Tracks the tap, then asks for confirmation with the member's name. Cancel and confirm are
     * tracked as separate events, and only confirm issues removeAttendee.
     */
    private void handleRemoveAudience(int attendeeId, String name) {
        removeAudienceTrack("item_remove");
        if (mAudienceView == null) {
            HCLog.e(TAG, " handleRemoveAudience mAudienceView is null ");
            return;
        }
        mAudienceView.showBaseDialog(
                String.format(Utils.getResContext().getString(R.string.hwmconf_remove_participants_enter), name),
                (dialog, button, which) -> {
                    removeAudienceTrack("item_remove_cancel");
                    dialog.dismiss();
                },
                Utils.getResContext().getString(R.string.hwmconf_permission_dialog_confirm_string),
                (dialog, button, which) -> {
                    removeAudienceTrack("item_remove_confirm");
                    NativeSDK.getConfCtrlApi().removeAttendee(attendeeId, new SdkCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            HCLog.i(TAG, "removeAttendee ");
                            // The outcome is reported to the tracking handle with the name passed
                            // through StringUtil.formatName. On failure, only a timeout also shows
                            // a toast.
                            Foundation.getUTHandle().addUTRemoveAttendees(StringUtil.formatName(name), "success");
                        }

                        @Override
                        public void onFailed(SDKERR errCode) {
                            HCLog.i(TAG, "removeAttendee result " + errCode);
                            Foundation.getUTHandle().addUTRemoveAttendees(StringUtil.formatName(name), "fail");
                            if (errCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                                String removeTimeOutToastContent = String.format(
                                        Utils.getResContext().getString(R.string.hwmconf_remove_timeout));
                                if (mAudienceView != null) {
                                    mAudienceView.showToast(removeTimeOutToastContent,
                                            2000,
                                            Gravity.CENTER);
                                }
                            }
                        }
                    });
                    // The dialog closes right after the request is sent and does not wait for the
                    // asynchronous result.
                    dialog.dismiss();
                });
    }

    private void removeAudienceTrack(String id) {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // Uses an empty confId when there is no meeting info, so the tracking event is still sent.
        String confId = meetingInfo != null ? meetingInfo.getConfId() : "";
        try {
            Foundation.getUTHandle().addUTUiUserClick("Participant", id, new JSONObject()
                    .put("role", ConfRole.ROLE_AUDIENCE.getValue())
                    .put("confId", confId));
        } catch (JSONException e) {
            HCLog.e(TAG, "[removeAudienceTrack]: " + e.toString());
        }
    }

    /**
     * Logs the name through StringUtil.formatName, counts the profile view, then routes to the
     * user profile page for this member.
     */
    private void handleAttendeeProfile(AttendeeInfo attendeeInfo) {
        HCLog.i(TAG, " handleCheckAttendeeProfile: " + StringUtil.formatName(attendeeInfo.getName()));
        Foundation.getUTHandle().addUTActionCounter("ut_event_conf_view_profile", null);
        ConfRouter.goRouteUserProfile(attendeeInfo);
    }

    /**
     * Returns an immutable empty list for a null member or when the local user is neither host nor
     * cohost, and a new ArrayList otherwise. Items keep the strategy's order. Stateful menus are
     * kept only when isVisible accepts the member, and the report menu also needs hasOpsAddress.
     * For example, [profile, report, remove] with no ops address yields two items.
     */
    private List<PopWindowItem> getAudienceItemList(AttendeeInfo internalUser) {
        if (internalUser == null) {
            return Collections.emptyList();
        }
        ClientDeviceType clientDeviceType = internalUser.getClientDeviceType();

        boolean isChairMan = false;
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        if (selfRole == ConfRole.ROLE_COHOST || selfRole == ConfRole.ROLE_HOST) {
            isChairMan = true;
        }
        if (!isChairMan) {
            return Collections.emptyList();
        }

        List<PopWindowItem> popWindowItemList = new ArrayList<>();

        // The menus come from the audience menu strategy on ConfUI. A null or empty result yields
        // an empty mutable list, which makes onAudienceItemClick return without a sheet.
        List<IConfMenu> menus = ConfUI.getAudienceMenuStrategy().buildAudienceItemMenuItems();
        if (menus == null || menus.isEmpty()) {
            return popWindowItemList;
        }
        for (IConfMenu menu : menus) {
            // 如果没有ops地址，不显示反馈项
            if (menu instanceof ReportMenu && !hasOpsAddress) {
                HCLog.i(TAG, "Ops address is empty, don't show report menu");
                continue;
            }
            if (menu instanceof IConfMenuWithState) {
                if (((IConfMenuWithState) menu).isVisible(internalUser)) {
                    PopWindowItem popWindowItem = buildPopWindowItemWithAudience(menu, internalUser, clientDeviceType);
                    popWindowItemList.add(popWindowItem);
                }
            } else {
                PopWindowItem popWindowItem = buildPopWindowItemWithAudience(menu, internalUser, clientDeviceType);
                popWindowItemList.add(popWindowItem);
            }
        }
        return popWindowItemList;
    }

    /**
     * Turns one menu into a sheet row. The profile menu uses the member's head image through
     * setUserProfileHead and is marked as routing to another page, while other menus use their own
     * image.
     */
    private PopWindowItem buildPopWindowItemWithAudience(IConfMenu menu, AttendeeInfo audienceInfo,
                                                       ClientDeviceType clientDeviceType) {
        PopWindowItem popWindowItem = new PopWindowItem(Utils.getApp(),
                Utils.getResContext().getString(menu.getTextRes()));
        popWindowItem.setId(menu.getId());
        if (menu instanceof AttendeeProfileMenu) {
            setUserProfileHead(audienceInfo, popWindowItem, clientDeviceType);
            popWindowItem.setGoRouteOtherPage(true);
        } else {
            popWindowItem.setItemImageRes(menu.getImage());
        }
        popWindowItem.setItemCheckedName(Utils.getResContext().getString(menu.getCheckedText()));
        popWindowItem.setItemUnCheckedName(Utils.getResContext().getString(menu.getUnCheckedText()));
        popWindowItem.setHasItemIcon(true);
        popWindowItem.setHasRightMark(false);
        popWindowItem.setItemLayoutRes(com.huawei.hwmmobileconfui.R.drawable.hwmconf_popupdialog_item_bg);
        // The default colour is set first so the remove and hang-up menus below can override it
        // with red. Reversing the two steps would lose the red.
        popWindowItem.setTextColor(com.mapp.hccommonui.R.color.hwmconf_popupwindow_item_dark_bg_normal);

        if (menu instanceof RemoveMenu || menu instanceof HangupMenu) {
            popWindowItem.setTextColor(com.mapp.hccommonui.R.color.hwmconf_popupwindow_item_text_red);
        }
        // 动态菜单，传入构建好的菜单实例
        popWindowItem.setTag(menu);
        // Checked state and item type are set only for stateful menus. That type is the string
        // confControl compares.
        if (menu instanceof IConfMenuWithState) {
            popWindowItem.setChecked(((IConfMenuWithState) menu).isChecked(audienceInfo));
            popWindowItem.setPopWindowItemType(((IConfMenuWithState) menu).getItemType(audienceInfo));
        }
        return popWindowItem;
    }

    /**
     * Driven by the SDK's join-allowed flag. true shows the list and hides the before-meeting
     * view, and false does the reverse.
     */
    private void handleConfIsAllowAudienceJoinChanged(boolean status) {
        if (mAudienceView != null) {
            mAudienceView.updateAudienceListVisible(status);
            mAudienceView.updateBeforeMeetingViewVisible(!status);
        }
    }

    private void handleSelfRoleChanged(ConfRole confRole) {
        if (mAudienceView != null) {
            // The notification carries only the role, so the join flag is read from the SDK. A
            // non-host always sees the list. A host sees it only when join is allowed, e.g. host
            // with join disallowed shows the before-meeting view instead.
            boolean confIsAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
            mAudienceView.updateAudienceListVisible(confRole != ConfRole.ROLE_HOST || confIsAllowAudienceJoin);
            mAudienceView.updateBeforeMeetingViewVisible(confRole == ConfRole.ROLE_HOST && !confIsAllowAudienceJoin);
        }
    }

    private void handleAudienceInfoSizeChanged(ShowAudienceSizeInfo showAudienceSizeInfo) {
        if (mAudienceView == null || showAudienceSizeInfo == null) {
            HCLog.e(TAG, " mAudienceView or showAudienceSizeInfo is null");
            return;
        }

        // Only the actual audience size from the payload is shown as the waiting count. The null
        // check repeats the caller's, which keeps this method guarded on its own.
        mAudienceView.updateWaitingAudienceSize(showAudienceSizeInfo.getActualAudienceSize());
    }

    private void handleSpeakerListChanged(List<ConfSpeaker> confSpeakers) {
        if (mAudienceView != null) {
            // The speaker list is passed to the view as received, and it is skipped only when the
            // view is null.
            mAudienceView.updateAudienceSpeaker(confSpeakers);
        }
    }

    private void processAudience(List<AttendeeInfo> audienceInfoList) {
        if (mAudienceView == null) {
            HCLog.e(TAG, " audienceInfoList is null");
            return;
        }

        // A null list is replaced with an empty one, so the view is cleared instead of keeping the
        // previous members.
        if (audienceInfoList == null) {
            audienceInfoList = Collections.emptyList();
        }

        mAudienceView.updateAudienceList(audienceInfoList);
    }
}
