/*
 * Presents the participant list for a meeting or a one-to-one call and turns taps on it into
 * conference-control SDK requests. onCreate registers two SDK notification callbacks and loads the
 * Ops address flag. onCreateView fills the view from the current SDK state, and onDestroy removes
 * the same callbacks. Notifications and button handlers switch GuestView buttons and refresh
 * lists. A tap on a participant builds a bottom sheet from the menu strategy, and the chosen
 * item's type string runs through two handler chains to one SDK request. Failures mostly become
 * toasts, and timeouts usually get a "try again" text.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmbiz.util.ConfInfoUtil;
import com.huawei.hwmcommonui.ui.popup.dialog.checkbox.CheckboxDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.AttendeeProfileMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.CallOtherNumberMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.HangupMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.RemoveMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.ReportMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.model.OtherNumberModel;
import com.huawei.hwmconf.presentation.model.WatchInfoModel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.CheckNickNameUtil;
import com.huawei.hwmconf.presentation.util.ParticipantFilterUtil;
import com.huawei.hwmconf.presentation.util.ParticipantListComparator;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.view.GuestView;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.FastClickJudge;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.GrantAttendRecordResult;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.SetCohostResult;
import com.huawei.hwmsdk.model.result.SpeakerList;
import com.huawei.hwmsdk.model.result.SwitchRoleResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ParticipantListPresenter and keeps a few flags of its own next to the view reference.
 * Conference role, host, hand and mute state are read from the NativeSDK singletons when needed
 * rather than stored here. Lock and watch state are kept in ConfUIConfig.
 */
public class GuestPresenter extends ParticipantListPresenter {

    static final String TAG = GuestPresenter.class.getSimpleName();

    /**
     * Lets one participant tap through at a time. onParticipantItemClick clears it, and
     * clickParticipantItemInConf sets it again on every exit path, including after the contact
     * lookup succeeds or fails. Taps made while a lookup is pending are therefore dropped.
     */
    private boolean isParticipantItemEnable = true;

    /**
     * Written asynchronously by the subscription in onCreate. It stays false until a non-empty Ops
     * address arrives, and while it is false getParticipantItemList leaves out report menus.
     */
    private boolean hasOpsAddress = false;

    /**
     * Assigned once in the constructor and never cleared here. Most handlers and SDK callbacks
     * check it for null before showing anything.
     */
    GuestView mGuestView;

    /* 会议状态通知回调 */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfHandupChanged(boolean selfIsHanup) {
            handleSelfHandsStatusChanged(selfIsHanup);
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            handleSelfRoleChanged(confRole);
        }

        @Override
        public void onAttendeeListChanged(AttendeeList attendeeList) {
            // A null notification is ignored here. processAllAttendee separately treats a null
            // inner list as an empty one.
            if (attendeeList != null) {
                processAllAttendee(attendeeList.getAttendeeInfos());
            }
        }

        @Override
        public void onWaitingListChanged(AttendeeList waitingList) {
            HCLog.i(TAG, " onWaitingListChanged, size =" + waitingList.getAttendeeSize());
            // The waiting-room list goes to the view as delivered, without the filter and sort
            // that the main attendee list gets.
            mGuestView.updateAttendeeInWaitingRoom(waitingList.getAttendeeInfos());
        }

        @Override
        public void onConfHasHostChanged(boolean hasHost) {
            handleHasHostChanged(hasHost);
        }

        @Override
        public void onSpeakerListChanged(SpeakerList speakerList) {
            if (speakerList != null) {
                List<ConfSpeaker> speakers = speakerList.getSpeakers();
                handleSpeakerListChanged(speakers);
            }
        }
    };

    /**
     * 通话中监听器.
     */
    private PrivateConfCallNotifyCallback privateConfCallNotifyCallback = new PrivateConfCallNotifyCallback() {
        @Override
        public void onCallTransToConfNotify(ConfConnectedInfo confInfo) {
            // When a private call turns into a conference, handleCallTransToConf shows the bottom
            // and operation areas that onCreateView hid while only the call was active.
            handleCallTransToConf();
        }
    };

    /**
     * Created lazily by isFastClick with a 1000 ms interval and then reused. The interval is
     * therefore measured across all sheet item clicks handled by this presenter.
     */
    private FastClickJudge fastClickJudge;

    /**
     * Only stores the view. The notification callbacks are not registered until onCreate runs.
     */
    public GuestPresenter(GuestView guestView) {
        HCLog.i(TAG, " GuestPresenter " + this);
        mGuestView = guestView;
    }

    /**
     * Treats a missing corporate config as PSTN disabled. It returns false and shows a 3000 ms
     * warning toast only when the list holds a PSTN number and PSTN is disabled. For example, one
     * PSTN number with no config gives false, and a list without PSTN numbers gives true whatever
     * the config says.
     */
    private static boolean checkPstnAccess(List<AttendeeBaseInfo> attendees) {
        boolean enablePstn = false;
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam != null) {
            enablePstn = corpConfigParam.getEnablePstn();
        }

        if (ConfInfoUtil.containPstnNumber(attendees) && !enablePstn) {
            ToastBuilder.getInstance()
                .setmContextReference(Utils.getApp())
                .setmText(Utils.getResContext().getString(R.string.hwmconf_corp_pstn_warn)).setmDuration(3000)
                .showToast();
            return false;
        }
        return true;
    }

    /**
     * Registers the two callbacks that onDestroy removes; without that pairing, notifications
     * would keep calling into this presenter.
     */
    public void onCreate(Bundle bundle) {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        PrivateNativeSDK.getPrivateCallApi().addPrivateCallNotifyCallback(privateConfCallNotifyCallback);
        // The Ops address lookup runs on the foundation's sub-thread scheduler and only sets
        // hasOpsAddress. An error is logged and leaves the flag false.
        UsgConfigImpl.getInstance(Utils.getApp())
            .getOpsAddress()
            .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
            .subscribe(opsAddress -> hasOpsAddress = !TextUtils.isEmpty(opsAddress),
                error -> HCLog.i(TAG, error.toString()));
    }

    /**
     * Pulls the current state directly because the registered callbacks only report changes made
     * after registration.
     */
    public void onCreateView() {
        if (mGuestView == null) {
            return;
        }
        //判断当前是否在会议中
        boolean inConf = NativeSDK.getConfMgrApi().isInConf();
        // In a conference, the list is prepared the same way as in processAllAttendee: departed
        // attendees are filtered out, then it is sorted with ParticipantListComparator.
        if (inConf) {
            //查询与会者列表，过滤掉已离场的与会者刷新UI
            List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
            // A null SDK result becomes an empty list, so the filter and the sort never receive
            // null.
            if (attendeeList == null) {
                attendeeList = new ArrayList<>();
            }
            ParticipantFilterUtil.filterLeftAttendees(attendeeList);
            Collections.sort(attendeeList, new ParticipantListComparator());
            mGuestView.updateAttendee(attendeeList);
            //查询等候室列表刷新UI
            List<AttendeeInfo> waitingList = NativeSDK.getConfStateApi().getWaitingList();
            mGuestView.updateAttendeeInWaitingRoom(waitingList);
            // Role is applied before hand state. handleSelfRoleChanged sets the host-only buttons
            // and hides both hand buttons for host or cohost. handleSelfHandsStatusChanged then
            // returns early for those roles, and for everyone else it sets the hands-up and
            // hands-down pair.
            handleSelfRoleChanged(NativeSDK.getConfStateApi().getSelfRole());
            handleHasHostChanged(NativeSDK.getConfStateApi().getConfHasHost());
            handleSelfHandsStatusChanged(NativeSDK.getConfStateApi().getSelfHandup());
        } else {
            // Outside a conference, which here means a point-to-point call, the bottom area is
            // hidden and a two-entry list is built. It holds the cached own info and the peer from
            // the call record.
            mGuestView.setBottomAreaVisibility(View.GONE);
            //展示自己信息
            MyInfoCache.getInstance(Utils.getApp())
                .getCacheDataAsyncBlock()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myInfoModel -> {
                    List<AttendeeInfo> participantInfoList = new ArrayList<>();

                    AttendeeInfo myInfo = new AttendeeInfo();

                    myInfo.setNumber(myInfoModel.getBindNum());
                    myInfo.setName(myInfoModel.getName());

                    // Mute is the inverse of the local microphone state, so a microphone that is
                    // on shows as unmuted.
                    myInfo.setIsMute(!NativeSDK.getDeviceMgrApi().getMicState());
                    participantInfoList.add(myInfo);
                    AttendeeInfo otherInfo = new AttendeeInfo();
                    otherInfo.setNumber(ConfUIConfig.getInstance().getCallRecordModel().getNumber());
                    otherInfo.setName(ConfUIConfig.getInstance().getCallRecordModel().getName());
                    participantInfoList.add(otherInfo);
                    // The cache answers asynchronously on the main thread, so the view is checked
                    // again before the update.
                    if (mGuestView != null) {
                        mGuestView.updateAttendee(participantInfoList);
                    }
                }, error -> HCLog.e(TAG, " updateParticipant error: " + error.toString()));
            // During an active private call, the per-participant operation area is also hidden;
            // handleCallTransToConf shows it again.
            if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
                if (mGuestView != null) {
                    mGuestView.setParticipantOperAreaVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Removes exactly the two callbacks that onCreate added. mGuestView is not cleared, so
     * SdkCallback results for requests already sent still reach their null checks with the old
     * view.
     */
    public void onDestroy() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        PrivateNativeSDK.getPrivateCallApi().removePrivateCallNotifyCallback(privateConfCallNotifyCallback);
    }

    public void onClickAllMute() {
        muteConf();
    }

    public void onClickCancelAllMute() {
        cancelMuteConf();
    }

    public void onClickHandsUp() {
        putHandsUp();
    }

    /**
     * Takes the own user id from the constant self info, or 0 when that info is unavailable, and
     * sends a raise-hand request for it.
     */
    private void putHandsUp() {
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        int myId = selfConstantInfo != null ? selfConstantInfo.getUserId() : 0;
        handleRaiseHandsUp(myId, true);
    }

    /**
     * Mirror of putHandsUp that sends a lower-hand request for the own id, with the same fallback
     * to 0.
     */
    public void putHandsDown() {
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        int myId = selfConstantInfo != null ? selfConstantInfo.getUserId() : 0;
        handleRaiseHandsUp(myId, false);
    }

    /**
     * Opens the toolbar More sheet with no attendee header; confMoreControl dispatches the chosen
     * item by its resource id.
     */
    public void onClickBottomMore(View view) {
        if (mGuestView == null) {
            HCLog.e(TAG, " onClickBottomMore mGuestView is null ");
            return;
        }
        mGuestView.showParticipantBottomSheet(null, getParticipantMoreItemList(),
            Utils.getResContext().getString(R.string.hwmconf_more),
            (item, position) -> confMoreControl(item), false);
    }

    public void onClickRequestChairman() {
        handleRequestChairman();
    }

    public void onClickHandsDown() {
        putHandsDown();
    }

    /**
     * Ignored while a private call is active, and while an earlier tap is still resolving, as
     * tracked by isParticipantItemEnable.
     */
    public void onParticipantItemClick(AttendeeInfo attendeeInfo) {
        if (mGuestView != null) {
            boolean isPrivateCalling = PrivateNativeSDK.getPrivateCallApi().isInCall();
            if (isPrivateCalling) {
                HCLog.i(TAG, "onParticipantItemClick return since in call");
                return;
            }
            if (isParticipantItemEnable) {
                isParticipantItemEnable = false;
                clickParticipantItemInConf(attendeeInfo);
            }
        }
    }

    /**
     * Success is only logged. On failure, showToastWhenFailed picks the SDK error text or the
     * admit-guest fallback.
     */
    public void moveAttendeeFromWaitingRoomToMeeting(int userId) {
        HCLog.i(TAG, "allowWaitingEnter start. userId = " + userId);
        NativeSDK.getConfCtrlApi().allowWaitingAttendeeEnter(userId, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                HCLog.i(TAG, "allowWaitingEnter onSuccess.");
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.i(TAG, "allowWaitingEnter onFailed. retCode = " + error);
                showToastWhenFailed(error, R.string.hwmconf_waiting_room_fail_to_admit_guest);
            }
        });
    }

    /**
     * Same pattern as admitting: success is only logged, and a failure falls back to the
     * remove-guest text.
     */
    public void removeAttendeeFromWaitingRoom(int userId) {
        HCLog.i(TAG, "removeOneFromWaitingRoom start. userId = " + userId);
        NativeSDK.getConfCtrlApi().removeWaitingAttendee(userId, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                HCLog.i(TAG, "removeOneFromWaitingRoom onSuccess.");
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.i(TAG, "removeOneFromWaitingRoom onFailed. retCode = " + error);
                showToastWhenFailed(error, R.string.hwmconf_waiting_room_fail_to_remove_guest);
            }
        });
    }

    /**
     * Admits everyone waiting in one request, with the admit-all text as the failure fallback.
     */
    public void moveAllAttendeeFromWaitingRoomToMeeting() {
        HCLog.i(TAG, "allowAllWaitingEnter start.");
        NativeSDK.getConfCtrlApi().allowAllWaitingAttendeeEnter(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                HCLog.i(TAG, "allowAllWaitingEnter onSuccess.");
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.i(TAG, "allowAllWaitingEnter onFailed. retCode = " + error);
                showToastWhenFailed(error, R.string.hwmconf_waiting_room_fail_to_admit_all_guests);
            }
        });
    }

    /**
     * Removes everyone waiting in one request, with the remove-all text as the failure fallback.
     */
    public void removeAllAttendeeFromWaitingRoom() {
        HCLog.i(TAG, "removeAllFromWaitingRoom start.");
        NativeSDK.getConfCtrlApi().removeAllWaitingAttendee(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                HCLog.i(TAG, "removeAllFromWaitingRoom onSuccess.");
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.i(TAG, "removeAllFromWaitingRoom onFailed. retCode = " + error);
                showToastWhenFailed(error, R.string.hwmconf_waiting_room_fail_to_remove_all_guest);
            }
        });
    }

    /**
     * Uses showToastWhenFailed's rule plus one more case. A client-not-supported error that has a
     * mapped message gets the version-too-early text instead. The timeout and empty-message test
     * runs first, so a not-supported error with no mapped text shows the generic move-failed text.
     */
    public void moveAttendeeFromMeetingToWaitingRoom(int userId) {
        HCLog.i(TAG, "moveToWaitingRoom start. userId = " + userId);
        NativeSDK.getConfCtrlApi().moveToWaitingRoom(userId, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                HCLog.i(TAG, "moveToWaitingRoom onSuccess.");
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.i(TAG, "moveToWaitingRoom onFailed. retCode = " + error);
                String errMessage = ErrorMessageFactory.create(error);
                if (error == SDKERR.SDK_CONFCTRL_TIMEOUT || TextUtils.isEmpty(errMessage)) {
                    errMessage = Utils.getResContext().getString(R.string.hwmconf_waiting_room_fail_to_move_participant_to_waiting_room);
                } else if (error == SDKERR.CMS_CLIENT_NOT_SUPPORT) {
                    errMessage = Utils.getResContext().getString(R.string.hwmconf_weninar_the_version_too_early);
                }
                if (mGuestView != null) {
                    mGuestView.showToast(errMessage, 2000, Gravity.CENTER);
                }
            }
        });
    }

    /**
     * Prefers the mapped SDK error text. A timeout, or an error with no mapped text, uses the
     * given string resource instead. For example, a timeout shows the fallback even when a mapped
     * message exists.
     */
    private void showToastWhenFailed(SDKERR error, int id) {
        String errMessage = ErrorMessageFactory.create(error);
        if (error == SDKERR.SDK_CONFCTRL_TIMEOUT || TextUtils.isEmpty(errMessage)) {
            errMessage = Utils.getResContext().getString(id);
        }
        if (mGuestView != null) {
            mGuestView.showToast(errMessage, 2000, Gravity.CENTER);
        }
    }

    /**
     * Decides whether the menu offers calling another number. If PSTN is disabled, the corporate
     * config is missing, or the join was anonymous, the contact lookup is skipped and the menu is
     * built at once without that option. Otherwise the attendee's number is looked up as a contact
     * first.
     */
    private void clickParticipantItemInConf(AttendeeInfo attendeeInfo) {
        boolean enablePstn = false;
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam != null) {
            enablePstn = corpConfigParam.getEnablePstn();
        } else {
            HCLog.i(TAG, "clickParticipantItemInConf corpConfigParam is null");
        }
        String attendeeNumber = attendeeInfo.getNumber();

        // 匿名不需要查询，直接展示
        if (!enablePstn || ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
            isParticipantItemEnable = true;
            clickParticipantItemInConf(attendeeInfo, false);
            return;
        }
        ConfUI.getInstance()
            .getInMeetingDifferenceHandle()
            .queryUserDetailByNumber(attendeeNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> {
                String mobile = model.getMobile();
                HCLog.i(TAG, "clickParticipantItemInConf mobile:" + StringUtil.formatString(mobile));
                isParticipantItemEnable = true;
                boolean showCallOther = false;
                // The option is offered only when the contact's mobile is non-empty and differs
                // from the attendee's number. For example, mobile "123" with number "456" enables
                // it, while an equal or empty mobile does not.
                if (!TextUtils.isEmpty(mobile) && !mobile.equals(attendeeNumber)) {
                    showCallOther = true;
                }
                clickParticipantItemInConf(attendeeInfo, showCallOther);
            }, throwable -> {
                HCLog.e(TAG, "clickParticipantItemInConf queryUserDetailByNumber error ");
                isParticipantItemEnable = true;
                clickParticipantItemInConf(attendeeInfo, false);
            });
    }

    /**
     * Builds the attendee menu in the order the participant menu strategy returns. The call-other
     * menu receives the lookup result, report menus are dropped when there is no Ops address,
     * stateful menus are added only if visible for this attendee, and the rest are added
     * unconditionally. If no menu handle is configured, the list is empty.
     */
    private List<PopWindowItem> getParticipantItemList(AttendeeInfo attendeeInfo, boolean showCallOther) {
        List<PopWindowItem> participantPopItemList = new ArrayList<>();
        if (ConfUI.getConfMenuHandle() == null) {
            return participantPopItemList;
        }
        ClientDeviceType clientDeviceType = attendeeInfo.getClientDeviceType();
        List<IConfMenu> menus = ConfUI.getParticipantMenuStrategy().buildParticipantItemMenuItems();
        if (menus != null && !menus.isEmpty()) {
            for (IConfMenu menu : menus) {
                // The flag is set before the visibility check and the item builder, so both
                // already see the lookup result when they query this menu.
                if (menu instanceof CallOtherNumberMenu) {
                    ((CallOtherNumberMenu) menu).setShowCallOtherItem(showCallOther);
                }

                // 如果Ops地址为空，则不显示举报菜单
                if (menu instanceof ReportMenu && !hasOpsAddress) {
                    HCLog.i(TAG, "Ops address is empty, don't show report menu");
                    continue;
                }
                // 根据不同状态判断是否添加该菜单
                if (menu instanceof IConfMenuWithState) {
                    // 是否需要添加该菜单
                    if (((IConfMenuWithState) menu).isVisible(attendeeInfo)) {
                        PopWindowItem popWindowItem =
                                buildPopWindowItemWithParticipant(menu, attendeeInfo, clientDeviceType);
                        participantPopItemList.add(popWindowItem);
                    }
                    // Skips the unconditional add below, which stops a stateful menu that is not
                    // visible from being added anyway.
                    continue;
                }
                PopWindowItem popWindowItem = buildPopWindowItemWithParticipant(menu, attendeeInfo, clientDeviceType);
                participantPopItemList.add(popWindowItem);
            }
        }
        return participantPopItemList;
    }

    /**
     * An empty menu shows no sheet at all. In the sheet, a click within one second of the previous
     * one is dropped. Otherwise the item's type string is tried first in handleThisItemsClick,
     * then in handleThatItemsClick.
     */
    private void clickParticipantItemInConf(AttendeeInfo attendeeInfo, boolean showCallOther) {
        List<PopWindowItem> participantPopItemList = getParticipantItemList(attendeeInfo, showCallOther);
        if (participantPopItemList.isEmpty()) {
            return;
        }
        if (mGuestView != null) {
            mGuestView.showParticipantBottomSheet(attendeeInfo, participantPopItemList, attendeeInfo.getName(), (item, position) -> {
                HCLog.i(TAG, " onItemClicked type: " + item.getPopWindowItemType());
                if (isFastClick()) {
                    HCLog.i(TAG, " onItemClicked isFastClick");
                    return;
                }
                if (handleThisItemsClick(item, attendeeInfo)) {
                    return;
                }
                if (handleThatItemsClick(item, attendeeInfo)) {
                    return;
                }
                // A type that neither chain matched goes to the host app's custom listener with a
                // fresh meeting snapshot, but only when the item's tag is an IConfMenu.
                ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
                OnMenuItemClickListener menuItemClickListener = ConfUI.getOnMenuItemClickListener();
                if (menuItemClickListener != null && item.getTag() != null && (item.getTag() instanceof IConfMenu)) {
                    menuItemClickListener.onCustomMenuItemClick((IConfMenu) item.getTag(), confInfo);
                }
            }, false);
        }
    }

    /**
     * Turns one menu into a sheet item bound to an attendee. The profile menu shows the attendee's
     * head image and is flagged as routing to another page, while other menus use their own icon.
     * Remove and hang-up items are recolored red. The menu is stored as the tag so custom clicks
     * can recover it.
     */
    private PopWindowItem buildPopWindowItemWithParticipant(IConfMenu menu, AttendeeInfo attendeeInfo, ClientDeviceType deviceType) {
        String name = Utils.getResContext().getString(menu.getTextRes());
        PopWindowItem popWindowItem = new PopWindowItem(Utils.getApp(), name);
        popWindowItem.setId(menu.getId());

        if (menu instanceof AttendeeProfileMenu) {
            setUserProfileHead(attendeeInfo, popWindowItem, deviceType);
            popWindowItem.setGoRouteOtherPage(true);
        } else {
            popWindowItem.setItemImageRes(menu.getImage());
        }

        String itemCheckedName = Utils.getResContext().getString(menu.getCheckedText());
        popWindowItem.setItemCheckedName(itemCheckedName);
        String itemUnCheckedName = Utils.getResContext().getString(menu.getUnCheckedText());
        popWindowItem.setItemUnCheckedName(itemUnCheckedName);
        popWindowItem.setHasItemIcon(true);
        popWindowItem.setTextColor(com.mapp.hccommonui.R.color.hwmconf_popupwindow_item_dark_bg_normal);
        popWindowItem.setHasRightMark(false);
        popWindowItem.setItemLayoutRes(com.huawei.hwmmobileconfui.R.drawable.hwmconf_popupdialog_item_bg);
        if (menu instanceof RemoveMenu || menu instanceof HangupMenu) {
            popWindowItem.setTextColor(com.mapp.hccommonui.R.color.hwmconf_popupwindow_item_text_red);
        }
        popWindowItem.setTag(menu);
        // Only stateful menus set the checked state and the type string that the click chains
        // switch on; both are computed for this specific attendee.
        if (menu instanceof IConfMenuWithState) {
            // 设置 PopWindowItem 的状态
            popWindowItem.setChecked(((IConfMenuWithState) menu).isChecked(attendeeInfo));
            // 找到对应的事件类型
            popWindowItem.setPopWindowItemType(((IConfMenuWithState) menu).getItemType(attendeeInfo));
        }
        return popWindowItem;
    }

    /**
     * Toolbar variant of the builder above. It has no attendee, no icon flag, no right mark and no
     * state. getParticipantMoreItemList sets the checked flags for known ids afterwards.
     */
    private PopWindowItem buildPopWindowItem(IConfMenu menu) {
        String name = Utils.getResContext().getString(menu.getTextRes());
        PopWindowItem popWindowItem = new PopWindowItem(Utils.getApp(), name);
        popWindowItem.setId(menu.getId());
        popWindowItem.setItemImageRes(menu.getImage());

        String itemCheckedName = Utils.getResContext().getString(menu.getCheckedText());
        popWindowItem.setItemCheckedName(itemCheckedName);
        String itemUnCheckedName = Utils.getResContext().getString(menu.getUnCheckedText());
        popWindowItem.setItemUnCheckedName(itemUnCheckedName);
        popWindowItem.setTextColor(com.mapp.hccommonui.R.color.hwmconf_popupwindow_item_dark_bg_normal);
        popWindowItem.setItemLayoutRes(com.huawei.hwmmobileconfui.R.drawable.hwmconf_popupdialog_item_bg);
        popWindowItem.setHasItemIcon(false);

        if (menu instanceof RemoveMenu || menu instanceof HangupMenu) {
            popWindowItem.setTextColor(com.mapp.hccommonui.R.color.hwmconf_popupwindow_item_text_red);
        }
        popWindowItem.setTag(menu);
        return popWindowItem;
    }

    /**
     * Dispatches toolbar items by resource id. Checked shows the current state, so each toggle
     * acts on its inverse. For example, a checked lock item, meaning the meeting is locked, calls
     * handleLockConf(false). A checked release-host item releases the role, and an unchecked one
     * requests it.
     */
    private void confMoreControl(PopWindowItem item) {
        int itemId = item.getId();
        if (itemId == com.huawei.hwmmobileconfui.R.id.hwmconf_participant_release_host) {
            if (item.isChecked()) {
                handleReleaseChairman();
            } else {
                handleRequestChairman();
            }
        } else if (itemId == com.huawei.hwmmobileconfui.R.id.hwmconf_participant_allow_unmute_self) {
            handleAllowAttendeeUnMute(!item.isChecked());
        } else if (itemId == com.huawei.hwmmobileconfui.R.id.hwmconf_participant_lock_meeting) {
            boolean isLock = !item.isChecked();
            handleLockConf(isLock);
        } else {
            ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
            OnMenuItemClickListener menuItemClickListener = ConfUI.getOnMenuItemClickListener();
            if (menuItemClickListener != null && item.getTag() != null && (item.getTag() instanceof IConfMenu)) {
                menuItemClickListener.onCustomMenuItemClick((IConfMenu) item.getTag(), confInfo);
            }
            // Reached both for custom menus handed to the listener and for ids with no handler, so
            // the log line appears in either case.
            HCLog.i(TAG, "onMenuItemClick unknown menu id: " + item.getItemName() + " " + item.getId());
        }
    }

    /**
     * 处理与会者Items的点击
     *
     * @param item         点击的item
     * @param attendeeInfo 与会者信息
     * @return true:处理完成/错误, false:未匹配到出该类型
     */
    private boolean handleThisItemsClick(PopWindowItem item, AttendeeInfo attendeeInfo) {
        // A null attendee counts as handled, so the caller stops before the second chain or the
        // custom listener.
        if (attendeeInfo == null) {
            return true;
        }
        int userId = attendeeInfo.getUserId();
        String type = item.getPopWindowItemType();
        if ("CONF_CONTROL_REQUEST_CHAIRMAN".equals(type)) {
            handleRequestChairman();
        } else if ("CONF_CONTROL_RELEASE_CHAIRMAN".equals(type)) {
            handleReleaseChairman();
        } else if ("CONF_CONTROL_TRANSFER_CHAIRMAN".equals(type)) {
            handleTransferChairman(attendeeInfo);
        } else if ("CONF_CONTROL_SET_ATTENDEE".equals(type)) {
            handleSwitchRole(attendeeInfo);
        } else if ("CONF_CONTROL_RAISE_HANDS".equals(type)
            || "CONF_CONTROL_PUT_DOWN_HANDS".equals(type)) {
            // One branch serves both directions, and the boolean records whether the type was the
            // raise variant.
            handleRaiseHandsUp(userId, "CONF_CONTROL_RAISE_HANDS".equals(type));
        } else if ("CONF_CONTROL_BROADCAST".equals(type)
            || "CONF_CONTROL_CANCEL_BROADCAST".equals(type)) {
            // Broadcast and cancel-broadcast share a branch in the same way, with true meaning
            // start broadcasting.
            handleBroadcastAttendee(userId, "CONF_CONTROL_BROADCAST".equals(type));
        } else {
            // Types not matched here go to dealThisItemClickNew; its false result sends the caller
            // on to handleThatItemsClick.
            return dealThisItemClickNew(type, userId, attendeeInfo);
        }
        return true;
    }

    /**
     * Second half of the first chain. It covers camera, local-record, mute, call-other, rename and
     * share-invite types, and returns false when none match.
     */
    private boolean dealThisItemClickNew(String type, int userId, AttendeeInfo attendeeInfo) {
        if ("CONF_CONTROL_OPEN_CAMERA".equals(type)) {
            cameraOperation(attendeeInfo, userId, true);
        } else if ("CONF_CONTROL_CLOSE_CAMERA".equals(type)) {
            cameraOperation(attendeeInfo, userId, false);
        } else if ("CONF_CONTROL_LOCAL_RECORD_GRANT".equals(type)
            || "CONF_CONTROL_LOCAL_RECORD_CANCEL".equals(type)) {
            // Grant and cancel share one branch; grant is true only for the grant type.
            boolean grant = "CONF_CONTROL_LOCAL_RECORD_GRANT".equals(type);
            handleLocalRecordPermission(userId, attendeeInfo.getName(), grant);
        } else if ("CONF_CONTROL_MUTE".equals(type)
            || "CONF_CONTROL_UNMUTE".equals(type)) {
            handleMuteAttendee(userId, "CONF_CONTROL_MUTE".equals(type), attendeeInfo);
        } else if ("CONF_CONTROL_CALL_OTHER_NUMBER".equals(type)) {
            handleCallOtherNumber(attendeeInfo);
        } else if ("CONF_CONTROL_CHANGE_NICK_NAME".equals(type)) {
            // 主持人或联席主持人修改他人昵称，其余情况修改自己的昵称
            ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
            // A host or cohost renaming someone else gets the other-attendee dialog. Renaming
            // self, or any rename by a non-host, uses the own-nickname dialog, which receives the
            // host flag for its statistics.
            boolean isHost = selfRole == ConfRole.ROLE_COHOST || selfRole == ConfRole.ROLE_HOST;
            if (isHost && !attendeeInfo.getIsSelf()) {
                handleChangeOtherAttendeeNickName(userId, attendeeInfo.getName());
            } else {
                handleChangeAttendeeNickName(userId, isHost, attendeeInfo.getName());
            }
        } else if (("CONF_CONTROL_INVITE_SHARE".equals(type))
            || ("CONF_CONTROL_CANCLE_INVITE_SHARE".equals(type))) {
            // Invite and cancel share a branch; share is true only for the invite type, and the
            // cancel type keeps its spelling.
            boolean share = "CONF_CONTROL_INVITE_SHARE".equals(type);
            handleInviteOrStopShare(userId, attendeeInfo.getName(), share);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 处理与会者Items的点击
     *
     * @param item         点击的item
     * @param attendeeInfo 与会者信息
     * @return true:处理完成/错误, false:未匹配到出该类型
     */
    private boolean handleThatItemsClick(PopWindowItem item, AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return true;
        }
        // Same null rule as handleThisItemsClick: a null attendee stops the click as handled.
        int userId = attendeeInfo.getUserId();
        String type = item.getPopWindowItemType();
        if ("CONF_CONTROL_HANG_UP".equals(type)) {
            handleHangupAttendee(userId);
        } else if ("CONF_CONTROL_RECALL".equals(type)) {
            handleCallAttendee(attendeeInfo);
        } else if ("CONF_CONTROL_WATCH".equals(type)) {
            // Mode 1 locks watching onto this user and mode 0 cancels it; handleWatch branches on
            // exactly these values.
            WatchInfoModel watchInfoModel = new WatchInfoModel(userId, 1);
            handleWatch(watchInfoModel);
        } else if ("CONF_CONTROL_SET_OR_CANCLE_COHOST".equals(type)) {
            handleSetOrCancleCohost(attendeeInfo);
        } else if ("CONF_CONTROL_CANCEL_WATCH".equals(type)) {
            WatchInfoModel watchInfoModel = new WatchInfoModel(userId, 0);
            handleWatch(watchInfoModel);
        } else if ("CONF_CONTROL_FORBID_ATTENDEE_UNMUTE".equals(type)) {
            handleAllowAttendeeUnMute(false); // 禁止与会者解除静音
        } else if ("CONF_CONTROL_ALLOW_ATTENDEE_UNMUTE".equals(type)) {
            handleAllowAttendeeUnMute(true); // 允许与会者解除静音
        } else if ("CONF_CONTROL_LOCK".equals(type)) {
            handleLockConf(true);
        } else if ("CONF_CONTROL_UNLOCK".equals(type)) {
            handleLockConf(false);
        } else if ("CONF_CONTROL_REMOVE_PARTICIPANT".equals(type)) {
            handleRemoveParticipant(attendeeInfo);
        } else if ("CONF_CONTROL_ATTENDEE_PROFILE".equals(type)) {
            handleAttendeeProfile(attendeeInfo);
        } else {
            // A false result from dealThatItemsClickNew lets the caller pass the click to the
            // custom menu listener.
            return dealThatItemsClickNew(userId, type, attendeeInfo);
        }
        return true;
    }

    /**
     * Last typed handlers, for moving an attendee to the waiting room and reporting. The move also
     * records a statistics click after the request is sent.
     */
    private boolean dealThatItemsClickNew(int userId, String type, AttendeeInfo attendeeInfo) {
        if ("CONF_CONTROL_MOVE_TO_WAITING_ROOM".equals(type)) {
            handleMoveToWaitingRoom(userId, attendeeInfo);
            Foundation.getUTHandle().addUTUiUserClick("Participant", "item_move_to_waiting_room", null);
        } else if ("CONF_REPORT".equals(type)) {
            handleReport(attendeeInfo);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Builds a report route URI from the URI-encoded attendee name, the account id and the
     * conference id, which is empty without meeting info, and opens it through the router. Only
     * the name passes through Uri.encode, so the other two values are inserted exactly as
     * returned.
     */
    private void handleReport(AttendeeInfo attendeeInfo) {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        String confId = meetingInfo != null ? meetingInfo.getConfId() : "";
        String uri = String.format("cloudlink://hwmeeting/report?%s=%s&%s=%s&%s=%s",
            "name", Uri.encode(attendeeInfo.getName()),
            "account", attendeeInfo.getAccountId(),
            "confId", confId);
        Router.openUrl(uri);
    }

    private void handleMoveToWaitingRoom(int userId, AttendeeInfo attendeeInfo) {
        moveAttendeeFromMeetingToWaitingRoom(userId);
    }

    /**
     * Decides whether to confirm before sending. Inviting while another user shares asks to stop
     * their share first, and inviting while self shares asks to stop the own share. With nothing
     * shared, the request goes out directly. Stopping asks for confirmation only while sharing is
     * active.
     */
    private void handleInviteOrStopShare(int userId, String userName, boolean invite) {
        if (mGuestView == null) {
            HCLog.i(TAG, "handleInviteOrStopShare mGuestView is null");
            return;
        }
        Foundation.getUTHandle().addUTUiUserClick("Participant", "item_invite_screen_share", null);
        AttendeeInfo attendeeInfo = NativeSDK.getConfShareApi().getSharingUserInfo();
        // Sharing counts as active if either signal says so. For example, a sharing user id of 0
        // with the sharing flag set still counts as active.
        boolean isNotifySharing =
                (attendeeInfo.getUserId() != 0) || NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
        String message;
        if (invite) {
            if (isNotifySharing && ConfShareUtil.isOtherSharing()) {
                // 其他人正在共享，提示停止其他人共享并邀请共享
                message = String.format(Utils.getResContext().getString(R.string.hwmconf_stop_sharing_and_invite_share),
                    attendeeInfo.getName(), userName);
            } else if (isNotifySharing && !ConfShareUtil.isOtherSharing()) {
                // 自己正在共享，提示停止自己共享并邀请共享
                message = String.format(Utils.getResContext().getString(R.string.hwmconf_stop_your_sharing_and_invite_share),
                    userName);
            } else {
                // 无人正在共享，直接邀请
                doInviteOrStopShare(userId, userName, true);
                return;
            }
        } else {
            // 自己或其他人正在共享，提示停止共享
            if (isNotifySharing) {
                message = String.format(Utils.getResContext().getString(R.string.hwmconf_stop_sharing), userName);
            } else {
                doInviteOrStopShare(userId, userName, false);
                return;
            }
        }
        // Cancel and confirm each record a statistics event chosen by invite; only confirm sends
        // the request.
        mGuestView.showBaseDialog(message, Utils.getResContext().getString(R.string.hwmconf_app_cancel),
                (dialog, button, which) -> {
                    addConfirmOrCancelUt(invite, "item_invite_screen_share_cancel", "item_cancel_screen_share_cancel");
                    dialog.dismiss();
                },
                Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                (dialog, button, which) -> {
                    addConfirmOrCancelUt(invite, "item_invite_screen_share_confirm", "item_cancel_screen_share_confirm");
                    doInviteOrStopShare(userId, userName, invite);
                    dialog.dismiss();
                });
    }

    /**
     * Chooses the invite event name when invite is true and the cancel-share name otherwise, both
     * under the Participant page.
     */
    private void addConfirmOrCancelUt(boolean invite, String utInvite, String utCancel) {
        if (invite) {
            Foundation.getUTHandle().addUTUiUserClick("Participant", utInvite, null);
        } else {
            Foundation.getUTHandle().addUTUiUserClick("Participant", utCancel, null);
        }
    }

    /**
     * On success, toasts "invitation sent" or "sharing stopped". On failure, a timeout gets its
     * own invite or stop text. Any other error uses the mapped SDK message, or the invite-failed
     * or stop-failed text when that is empty. Failure toasts pass Toast.LENGTH_LONG as the
     * duration.
     */
    private void doInviteOrStopShare(int userId, String userName, boolean isShare) {
        NativeSDK.getConfCtrlApi()
            .inviteShare(userId, isShare, new SdkCallback<InviteShareResult>() {
                @Override
                public void onSuccess(InviteShareResult inviteShareResult) {
                    if (mGuestView == null) {
                        return;
                    }
                    String resultMsg = isShare ?
                            Utils.getResContext().getString(R.string.hwmconf_sharing_invitation_sent) :
                            Utils.getResContext().getString(R.string.hwmconf_sharing_stopped);
                    mGuestView.showToast(resultMsg, 2000, Gravity.CENTER);
                }

                @Override
                public void onFailed(SDKERR reCode) {
                    HCLog.i(TAG, "inviteShare failed, reCode: " + reCode);
                    if (mGuestView == null) {
                        HCLog.e(TAG, "mGuestView is null.");
                        return;
                    }
                    if (reCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                        String resultMsg = isShare ?
                                Utils.getResContext().getString(R.string.hwmconf_invited_share_timeout_tips) :
                                Utils.getResContext().getString(R.string.hwmconf_stop_sharing_timeout_tips);
                        mGuestView.showToast(resultMsg, Toast.LENGTH_LONG, Gravity.CENTER);
                        return;
                    }
                    String errorMessage = ErrorMessageFactory.create(reCode);
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = isShare ?
                                Utils.getResContext().getString(R.string.hwmconf_invited_share_fail_tips) :
                                Utils.getResContext().getString(R.string.hwmconf_stop_sharing_fail_tips);
                    }
                    mGuestView.showToast(errorMessage, Toast.LENGTH_LONG, Gravity.CENTER);
                }
            });
    }

    /**
     * Only a timeout gives feedback: a retry message naming the attempted allow or disallow
     * action. Success and other failures stay silent.
     */
    private void handleAllowAttendeeUnMute(boolean allow) {
        NativeSDK.getConfCtrlApi().allowAttendeeUnMute(allow, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {}

            @Override
            public void onFailed(SDKERR error) {
                if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    String text = allow ? Utils.getResContext().getString(R.string.hwmconf_allow_unmute_fixed) :
                            Utils.getResContext().getString(R.string.hwmconf_not_allow_unmute);
                    int id = R.string.hwmconf_operation_time_out_try_again;
                    String failToast = String.format(Utils.getResContext().getString(id), text);
                    if (mGuestView != null) {
                        mGuestView.showToast(failToast, 2000, Gravity.CENTER);
                    }
                }
            }
        });
    }

    /**
     * Success toasts the grant or revoke text with the user's name filled in. Failures are split
     * into three groups: timeout, a terminal without local recording support, and everything else.
     */
    private void handleLocalRecordPermission(int userId, String userName, boolean grant) {
        NativeSDK.getConfCtrlApi()
            .localRecordGrantAttendee(userId, grant, new SdkCallback<GrantAttendRecordResult>() {
                @Override
                public void onSuccess(GrantAttendRecordResult grantAttendRecordResult) {
                    if (mGuestView != null) {
                        String resultMsg = String.format(Utils.getResContext().getString(R.string.hwmconf_record_user_allow), userName);
                        if (!grant) {
                            resultMsg = String.format(Utils.getResContext().getString(R.string.hwmconf_record_forbidden_user), userName);
                        }
                        mGuestView.showToast(resultMsg, 2000, Gravity.CENTER);
                    }
                }

                @Override
                public void onFailed(SDKERR error) {
                    String failToast;
                    if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                        failToast = Utils.getResContext().getString(R.string.hwmconf_release_chairman);
                        failToast = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                            failToast);
                    } else if (error == SDKERR.CMS_TERMINAL_NOT_SUPPORT_LOCAL_RECORD) {
                        failToast = Utils.getResContext().getString(R.string.hwmconf_terminal_not_support_invite_share);
                    } else {
                        failToast = Utils.getResContext().getString(R.string.hwmconf_allow_record_failed);
                    }
                    if (mGuestView != null) {
                        mGuestView.showToast(failToast, 2000, Gravity.CENTER);
                    }
                }
            });
    }

    /**
     * Shows a confirmation first; the release request is sent only from its confirm button.
     */
    private void handleReleaseChairman() {
        if (mGuestView == null) {
            return;
        }
        mGuestView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_release_chairman_tip),
            Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> {
                processReleaseChairman();
                dialog.dismiss();
            });
    }

    /**
     * Success toasts release-success. A timeout gets a retry message, and any other failure gets
     * the generic release-failed text.
     */
    private void processReleaseChairman() {
        NativeSDK.getConfCtrlApi().releaseHostRole(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (mGuestView != null) {
                    mGuestView.showToast(Utils.getResContext().getString(R.string.hwmconf_release_chairman_success),
                        2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    String text =
                        String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                            Utils.getResContext().getString(R.string.hwmconf_release_chairman));
                    if (mGuestView != null) {
                        mGuestView.showToast(text, 2000, Gravity.CENTER);
                    }
                    return;
                }
                if (mGuestView != null) {
                    mGuestView.showToast(Utils.getResContext().getString(R.string.hwmconf_release_chairman_fail),
                        2000, Gravity.CENTER);
                }
            }
        });
    }

    /**
     * The confirmation names the target, and processTransferChairman sends the grant only after
     * confirm.
     */
    private void handleTransferChairman(AttendeeInfo attendeeInfo) {
        if (mGuestView == null) {
            return;
        }
        String message = String.format(Utils.getResContext().getString(R.string.hwmconf_trans_chairman_tip),
            attendeeInfo.getName());
        mGuestView.showBaseDialog(message, Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
            (dialog, button, which) -> {
                processTransferChairman(attendeeInfo);
                dialog.dismiss();
            });
    }

    /**
     * Demotes the attendee to the audience role. Timeout, audience resource limit and disabled
     * role switch get fixed texts. Other errors use the mapped SDK message, and an empty result
     * falls back to set-attendee-failed.
     */
    private void handleSwitchRole(AttendeeInfo attendeeInfo) {
        NativeSDK.getConfCtrlApi()
            .switchRoleByHost(attendeeInfo.getUserId(), ConfRole.ROLE_AUDIENCE, new SdkCallback<SwitchRoleResult>() {
                @Override
                public void onSuccess(SwitchRoleResult switchRoleResult) {
                    String sucTile =
                        Utils.getResContext().getString(R.string.hwmconf_webinar_degrade_attendee_someone, attendeeInfo.getName());
                    if (mGuestView != null) {
                        mGuestView.showToast(sucTile, 2000, Gravity.CENTER);
                    }
                }

                @Override
                public void onFailed(SDKERR error) {
                    String failTitle;
                    if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                        failTitle = Utils.getResContext().getString(R.string.hwmconf_webinar_set_attendee_timeout);
                    } else if (error == SDKERR.CMS_AUDIENCE_VMR_LOGIC_RESOURCE_NOT_ENOUGH) {
                        failTitle = Utils.getResContext().getString(R.string.hwmconf_webinar_max_attendee);
                    } else if (error == SDKERR.CMS_DISABLE_ROLE_SWITCH_OVER) {
                        failTitle = Utils.getResContext().getString(R.string.hwmconf_weninar_the_version_too_early);
                    } else {
                        failTitle = ErrorMessageFactory.create(error);
                    }
                    if (TextUtils.isEmpty(failTitle)) {
                        failTitle = Utils.getResContext().getString(R.string.hwmconf_webinar_set_attendee_failed);
                    }
                    if (mGuestView != null) {
                        mGuestView.showToast(failTitle, 2000, Gravity.CENTER);
                    }
                }
            });
        // Recorded right after the request is issued, before its result arrives, with the target
        // role value and a webinar flag of 1.
        try {
            Foundation.getUTHandle().addUTUiUserClick("Participant", "item_set_audience",
                    new JSONObject().put("role", ConfRole.ROLE_AUDIENCE.getValue())
                    .put("is_webinar", 1));
        } catch (JSONException e) {
            HCLog.e(TAG, "[switchRoleTrack]: " + e.toString());
        }
    }

    /**
     * Removing cohost rights needs no confirmation, while granting them asks first with the
     * attendee's name.
     */
    private void handleSetOrCancleCohost(AttendeeInfo attendeeInfo) {
        if (mGuestView == null) {
            return;
        }
        if (ConfRole.ROLE_COHOST == attendeeInfo.getRole()) {
            processSetOrCancleCohost(attendeeInfo);
        } else {
            String message = String.format(Utils.getResContext().getString(R.string.hwmconf_sure_to_set_co_host),
                    attendeeInfo.getName());
        mGuestView.showBaseDialog(message, Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                (dialog, button, which) -> {
                    processSetOrCancleCohost(attendeeInfo);
                    dialog.dismiss();
                });
        }
    }

    /**
     * The request flag is the inverse of the current role, so a cohost is demoted and anyone else
     * is promoted. The success toast follows the result's flag rather than the requested one.
     */
    private void processSetOrCancleCohost(AttendeeInfo attendeeInfo) {
        NativeSDK.getConfCtrlApi()
                .setCohostRight(attendeeInfo.getUserId(), attendeeInfo.getRole() != ConfRole.ROLE_COHOST,
                new SdkCallback<SetCohostResult>() {
                    @Override
                    public void onSuccess(SetCohostResult setCohostResult) {
                        if (mGuestView == null || setCohostResult == null) {
                            HCLog.w(TAG, " setCohostRight onSuccess mGuestView or setCohostResult is null ");
                            return;
                        }
                        boolean isSetCohost = setCohostResult.getIsSetCoHost();
                        String format = isSetCohost ?
                                String.format(Utils.getResContext().getString(R.string.hwmconf_is_co_host), attendeeInfo.getName()) :
                                String.format(Utils.getResContext().getString(R.string.hwmconf_you_have_rescinded_co_host), attendeeInfo.getName());
                        mGuestView.showToast(format, 2000, Gravity.CENTER);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        if (mGuestView != null) {
                            int errId = R.string.hwmconf_set_co_host_failed;
                            String errMsg = ErrorMessageFactory.create(sdkerr);
                            String toastMsg = TextUtils.isEmpty(errMsg) ? Utils.getResContext().getString(errId) : errMsg;
                            mGuestView.showToast(toastMsg, Toast.LENGTH_LONG, Gravity.CENTER);
                        } else {
                            HCLog.w(TAG, " setCohostRight onSuccess mGuestView is null ");
                        }
                    }
                });
    }

    /**
     * A timeout gets a retry message naming set-host; any other failure gets transfer-failed.
     */
    private void processTransferChairman(AttendeeInfo attendeeInfo) {
        NativeSDK.getConfCtrlApi().grantHostRole(attendeeInfo.getUserId(), new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (mGuestView != null) {
                    mGuestView.showToast(Utils.getResContext().getString(R.string.hwmconf_trans_chairman_success),
                        2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (mGuestView != null) {
                    if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                        String tile = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                            Utils.getResContext().getString(R.string.hwmconf_set_chairman));
                        mGuestView.showToast(tile, 2000, Gravity.CENTER);
                    } else {
                        mGuestView.showToast(Utils.getResContext().getString(R.string.hwmconf_trans_chairman_failed),
                            2000, Gravity.CENTER);
                    }
                }
            }
        });
    }

    /**
     * Without a view, no request is sent at all. Both outcomes go through the helpers below, which
     * check the view again.
     */
    private void handleLockConf(boolean lock) {
        if (mGuestView == null) {
            return;
        }
        NativeSDK.getConfCtrlApi().lockConf(lock, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                handleLockConfSuccess(lock);
            }

            @Override
            public void onFailed(SDKERR error) {
                handleLockConfFailed(error, lock);
            }
        });
    }

    /**
     * Message order: a timeout retry text first, then a frequent-operations text for a conference
     * exception, then the mapped SDK message, and last lock-failed or unlock-failed. The mapped
     * message is computed first but replaced in the first two cases.
     */
    private void handleLockConfFailed(SDKERR error, boolean lock) {
        if (mGuestView == null) {
            return;
        }
        String message = ErrorMessageFactory.create(error);
        if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
            int textId = R.string.hwmconf_lock;
            if (!lock) {
                textId = R.string.hwmconf_unlock;
            }
            message = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                Utils.getResContext().getString(textId));
            mGuestView.showToast(message, 2000, Gravity.CENTER);
            return;
        }
        if (error == SDKERR.CMS_CONF_EXCEPTION) {
            message = Utils.getResContext().getString(R.string.hwmconf_conf_frequent_operations);
            mGuestView.showToast(message, 2000, Gravity.CENTER);
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            mGuestView.showToast(message, 2000, Gravity.CENTER);
            return;
        }
        String text = lock ? Utils.getResContext().getString(R.string.hwmconf_lock_failed) : Utils.getResContext().getString(R.string.hwmconf_unlock_failed);
        mGuestView.showToast(text, 2000, Gravity.CENTER);
    }

    /**
     * Stores the new lock state in ConfUIConfig, where getParticipantMoreItemList reads it for the
     * lock toggle. The toolbar therefore shows the last successful change made through here.
     */
    private void handleLockConfSuccess(boolean isLock) {
        if (mGuestView == null) {
            return;
        }
        String message =
            isLock ? Utils.getResContext().getString(R.string.hwmconf_lock_success) : Utils.getResContext().getString(R.string.hwmconf_unlock_success);
        mGuestView.showToast(message, 2000, Gravity.CENTER);
        ConfUIConfig.getInstance().setConfLocked(isLock);
    }

    /**
     * A timeout shows a retry toast. A no-permission error, or a conference that now reports a
     * host, shows already-has-host. Any other failure opens a dialog whose confirm restarts
     * handleRequestChairman and so asks for the password again.
     */
    final void handleRequestChairmanFailed(SDKERR error) {
        if (mGuestView == null) {
            return;
        }
        String message;
        if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
            message =
                String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                    Utils.getResContext().getString(R.string.hwmconf_request_chairman));
            mGuestView.showToast(message, 2000, Gravity.CENTER);
            return;
        }
        if (error == SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION || hasChairman()) {
            message = Utils.getResContext().getString(R.string.hwmconf_request_chairman_fail_already_has_one);
            mGuestView.showToast(message, 2000, Gravity.CENTER);
            return;
        }
        message = Utils.getResContext().getString(R.string.hwmconf_request_chairman_fail_tip);
        mGuestView.showBaseDialog(message, Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
            (dialog, button, which) -> {
                handleRequestChairman();
                dialog.dismiss();
            });
    }

    /**
     * The removal is sent only from the confirm button. On failure, a timeout gets a retry message
     * built from the hang-up text, and other errors get the remove warning.
     */
    private void handleRemoveParticipant(AttendeeInfo attendeeInfo) {
        if (mGuestView == null) {
            return;
        }
        mGuestView.showBaseDialog(
            String.format(Utils.getResContext().getString(R.string.hwmconf_remove_participants_enter),
                attendeeInfo.getName()),
            Utils.getResContext().getString(R.string.hwmconf_permission_dialog_confirm_string),
            (dialog, button, which) -> {
                NativeSDK.getConfCtrlApi().removeAttendee(attendeeInfo.getUserId(), new SdkCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        HCLog.i(TAG, " removeAttendee onSuccess ");
                    }

                    @Override
                    public void onFailed(SDKERR error) {
                        HCLog.i(TAG, " removeAttendee onFailed error:" + error);
                        String failToast;
                        if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                            failToast = Utils.getResContext().getString(R.string.hwmconf_hang_up);
                            failToast = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                                failToast);
                        } else {
                            failToast = Utils.getResContext().getString(R.string.hwmconf_remove_participant_warn);
                        }
                        if (mGuestView != null) {
                            mGuestView.showToast(failToast, 2000, Gravity.CENTER);
                        }
                    }
                });
                dialog.dismiss();
            });
    }

    private void handleAttendeeProfile(AttendeeInfo attendeeInfo) {
        // The name is logged through StringUtil.formatName rather than raw. A counter event is
        // recorded, then the profile page opens.
        HCLog.i(TAG, " handleCheckAttendeeProfile: " + StringUtil.formatName(attendeeInfo.getName()));
        Foundation.getUTHandle().addUTActionCounter("ut_event_conf_view_profile", null);
        ConfRouter.goRouteUserProfile(attendeeInfo);
    }

    /**
     * A non-host unmute is blocked while the conference disallows unmuting. A dialog then offers
     * to raise the hand, its button reads confirm if the hand is already up, and it only raises
     * when the hand is still down at tap time. Past that, muting a confirmed interpreter asks
     * first, self goes straight to the local microphone, and anyone else goes to muteAttendee.
     */
    private void handleMuteAttendee(int userId, boolean isMute, AttendeeInfo attendeeInfo) {
        if (mGuestView == null || attendeeInfo == null) {
            HCLog.e(TAG, " handleMuteAttendee mGuestView or attendeeInfo is null ");
            return;
        }
        SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        // Missing self info gives id 0, and isSelf then depends on whether the target id is also
        // 0.
        int myUserId = selfInfo != null ? selfInfo.getUserId() : 0;
        boolean isSelf = (myUserId == userId);
        if (!isMute) {
            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            boolean isHost = (confRole == ConfRole.ROLE_COHOST) || (confRole == ConfRole.ROLE_HOST);
            if (!isHost && !NativeSDK.getConfStateApi().getConfIsAllowUnmute()) {
                String buttonText = Utils.getResContext().getString(R.string.hwmconf_handup);
                boolean changeButton = NativeSDK.getConfStateApi().getSelfHandup();
                if (changeButton) {
                    buttonText = Utils.getResContext().getString(R.string.hwmconf_confirm);
                }
                mGuestView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_not_allow_unmute_tip),
                    buttonText, (dialog, button, which) -> {
                        if (!NativeSDK.getConfStateApi().getSelfHandup()) {
                            handleRaiseHandsUp(myUserId, true);
                        }
                        dialog.dismiss();
                    });
                return;
            }
        }
        boolean hasInterpreterConfirm = false;
        if (attendeeInfo.getInterpreInfo() != null) {
            hasInterpreterConfirm = attendeeInfo.getInterpreInfo().getHasConfirm();
        }
        ClientDeviceType type = attendeeInfo.getClientDeviceType();
        // Any device type other than OTHER and UNKNOWN counts as a soft terminal. That flag and
        // the invite capability decide whether muteAttendee shows the request-sent toast.
        boolean isSoftTerminal =
            (type != ClientDeviceType.CLIENT_DEVICE_OTHER) && (type != ClientDeviceType.CLIENT_DEVICE_UNKNOWN);
        boolean hasInviteOpenMicCapability = attendeeInfo.getHasInviteOpenMicCapability();
        if (!isSelf && isMute && hasInterpreterConfirm) {
            mGuestView.showBaseDialog(String.format(Utils.getResContext().getString(R.string.hwmconf_mute_interpreter_tips), attendeeInfo.getName()),
                Utils.getResContext().getString(R.string.hwmconf_app_cancel),
                (dialog, button, which) -> dialog.dismiss(), Utils.getResContext().getString(R.string.hwmconf_confirm),
                (dialog, button, which) -> {
                    dialog.dismiss();
                    // The self case never reaches this dialog, so isSelf is passed as false and
                    // mute as true.
                    muteAttendee(false, userId, true, isSoftTerminal, hasInviteOpenMicCapability);
                });
            return;
        }
        if (isSelf) {
            NativeSDK.getDeviceMgrApi().muteMicrophone(isMute);
            return;
        }
        muteAttendee(false, userId, isMute, isSoftTerminal, hasInviteOpenMicCapability);
    }

    /**
     * Success shows a toast only when someone else is unmuted, and only if the conference uses the
     * invite-open-mic mode, that invitation is enabled, and the target is a soft terminal with the
     * capability. The toast text is the request-sent message. On failure, only timeouts are
     * reported.
     */
    private void muteAttendee(boolean isSelf, int userId, boolean isMute, boolean isSoftTerminal,
                              boolean hasInviteOpenMicCapability) {
        NativeSDK.getConfCtrlApi().muteAttendee(userId, isMute, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (isSelf || isMute) {
                    return;
                }
                boolean isInviteOpenMic = NativeSDK.getConfStateApi().getIsInviteOpenMic();
                boolean isEnableInviteMicCamera = NativeSDK.getConfStateApi().getEnableInviteMicCamera();
                if (isInviteOpenMic && isEnableInviteMicCamera && isSoftTerminal && hasInviteOpenMicCapability) {
                    if (mGuestView != null) {
                        mGuestView.showToast(Utils.getResContext().getString(R.string.hwmconf_unmute_require_sendout),
                            2000, Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    int textId = isMute ? R.string.hwmconf_mute : R.string.hwmconf_unmute;
                    String text =
                        String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                            Utils.getResContext().getString(textId));
                    if (mGuestView != null) {
                        mGuestView.showToast(text, 2000, Gravity.CENTER);
                    }
                }
            }
        });
    }

    /**
     * Looks the attendee up as a contact by number. A lookup error is only logged and shows
     * nothing.
     */
    private void handleCallOtherNumber(AttendeeInfo attendeeInfo) {
        ConfUI.getInstance()
            .getInMeetingDifferenceHandle()
            .queryUserDetailByNumber(attendeeInfo.getNumber())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(corporateContactInfoModel -> {
                HCLog.i(TAG, " handleCallOtherNumber corporateContactInfoModel " + corporateContactInfoModel.toString());
                processOtherNumber(corporateContactInfoModel, attendeeInfo.getNumber(), attendeeInfo.getName());
            }, error -> HCLog.e(TAG, " handleCallOtherNumber queryUserDetailByNumber error "));
    }

    /**
     * Lists the contact's other numbers in a sheet, and the clicked position indexes the same
     * model list, so items and models must keep the same order. An empty list still opens a sheet
     * with no entries.
     */
    private void processOtherNumber(CorporateContactInfoModel model, String number, String name) {
        if (model == null) {
            HCLog.e(TAG, "processOtherNumber error corporateContactInfoModel is null");
            return;
        }
        if (mGuestView == null) {
            HCLog.e(TAG, "processOtherNumber error mGuestView is null");
            return;
        }
        List<OtherNumberModel> otherNumberModelList = getOtherNumberModelList(model, number);
        List<PopWindowItem> items = new ArrayList<>();
        for (OtherNumberModel otherNumberModel : otherNumberModelList) {
            PopWindowItem item = new PopWindowItem(Utils.getApp(), otherNumberModel.getDesc());
            item.setTextColor(com.mapp.hccommonui.R.color.hwmconf_popupwindow_item_dark_bg_normal);
            item.setItemLayoutRes(com.huawei.hwmmobileconfui.R.drawable.hwmconf_popupdialog_item_bg);
            item.setHasItemIcon(false);
            items.add(item);
        }
        mGuestView.showParticipantBottomSheet(null, items,
            Utils.getResContext().getString(R.string.hwmconf_call_another_number_fixed),
            (popItem, position) -> {
                String otherNumber = otherNumberModelList.get(position).getNumber();
                // The new attendee takes the current name, or the contact's name when that is
                // empty. It also carries the contact's mobile as SMS, plus the contact's email and
                // account.
                String attendeeName = TextUtils.isEmpty(name) ? model.getName() : name;
                AttendeeBaseInfo attendeeBaseInfo = new AttendeeBaseInfo();
                attendeeBaseInfo.setSms(model.getMobile());
                attendeeBaseInfo.setNumber(otherNumber);
                attendeeBaseInfo.setRole(ConfRole.ROLE_ATTENDEE);
                attendeeBaseInfo.setEmail(model.getEmail());
                attendeeBaseInfo.setName(attendeeName);
                attendeeBaseInfo.setIsSelf(false);
                HCLog.i(TAG, "number: " + StringUtil.formatString(otherNumber));
                attendeeBaseInfo.setAccountId(model.getAccount());
                List<AttendeeBaseInfo> attendees = new ArrayList<>();
                attendees.add(attendeeBaseInfo);
                AddAttendeeList addAttendeeList = new AddAttendeeList();
                addAttendeeList.setAttendeeSize(1);
                addAttendeeList.setAttendees(attendees);

                // The PSTN check runs on the single-entry list before the add request, so a
                // blocked number shows the warning and nothing is sent.
                if (!checkPstnAccess(attendees)) {
                    return;
                }

                NativeSDK.getConfCtrlApi().addAttendee(addAttendeeList, new SdkCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {}

                    @Override
                    public void onFailed(SDKERR error) {
                        handleAddAttendeeFail(error);
                    }
                });
            }, false);
    }

    /**
     * Splits the mobile field on "/" and drops empty parts and any part equal to the attendee's
     * number. For example, "111/222/" with number "222" yields one model for "111". A plain "111"
     * equal to the number yields none.
     */
    private List<OtherNumberModel> getOtherNumberModelList(CorporateContactInfoModel corporateContactInfoModel, String number) {
        List<OtherNumberModel> otherNumberModelList = new ArrayList<>();
        if (!TextUtils.isEmpty(corporateContactInfoModel.getMobile())) {
            if (!corporateContactInfoModel.getMobile().contains("/")) {
                if (!corporateContactInfoModel.getMobile().equals(number)) {
                    otherNumberModelList.add(
                        new OtherNumberModel(corporateContactInfoModel.getMobile(), 0));
                }
            } else {
                String[] mobiles = corporateContactInfoModel.getMobile().split("/");
                for (String mobile : mobiles) {
                    if (!TextUtils.isEmpty(mobile) && !mobile.equals(number)) {
                        otherNumberModelList.add(new OtherNumberModel(mobile, 0));
                    }
                }
            }
        }
        return otherNumberModelList;
    }

    /**
     * A timeout shows a retry message naming call-another-number. Other errors show the mapped SDK
     * message, or nothing when it is empty.
     */
    final void handleAddAttendeeFail(SDKERR error) {
        if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
            int id = R.string.hwmconf_operation_time_out_try_again;
            String toast = String.format(Utils.getResContext().getString(id),
                Utils.getResContext().getString(R.string.hwmconf_call_another_number_fixed));
            if (mGuestView != null) {
                mGuestView.showToast(toast, 2000, Gravity.CENTER);
            }
        } else {
            String failReason = ErrorMessageFactory.create(error);
            if (!TextUtils.isEmpty(failReason)) {
                mGuestView.showToast(failReason, 2000, Gravity.CENTER);
            }
        }
    }

    /**
     * 添加点击AttendeeItem事件的统计
     *
     * @param event               事件类型
     * @param target              操作目标
     * @param hasControlAuthority 是否具有会议控制权
     */
    private void addUTUiUserClick(String event, int target, boolean hasControlAuthority) {
        // Role is 1 with control authority and 0 without; confID is empty when there is no meeting
        // info.
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        String confId = meetingInfo != null ? meetingInfo.getConfId() : "";
        try {
            JSONObject object = new JSONObject()
                    .put("role", hasControlAuthority ? 1 : 0)
                    .put("confID", confId)
                    .put("target", target);
            Foundation.getUTHandle().addUTUiUserClick("Participant", event, object);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTUiUserClick]: " + e.toString());
        }
    }

    /**
     * The click is recorded before the view check, so it is counted even when no dialog opens. The
     * anonymous flag chosen by join type decides which nickname record is saved and whether a
     * ticked checkbox also persists the name after a successful rename.
     */
    private void handleChangeAttendeeNickName(int userId, boolean isHaveControlAuthority, String currentName) {
        addUTUiUserClick("item_rename", 0, isHaveControlAuthority);
        if (mGuestView == null) {
            return;
        }
        boolean isAnonymous = ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF);
        mGuestView.showChangeNickNameDialog((dialog, button, which) -> {
            String name = ((EditDialog) dialog).getInput();
            // Trim makes a whitespace-only name count as empty. It is rejected with a toast and
            // the dialog closes without any request.
            if (TextUtils.isEmpty(name.trim())) {
                mGuestView.showToast(Utils.getResContext().getString(R.string.hwmconf_nick_name_cannot_be_empty),
                    2000, Gravity.CENTER);
                dialog.dismiss();
                return;
            }
            // The name is saved to the local nickname record before the rename request, so the
            // saved record does not depend on the request succeeding.
            if (isAnonymous) {
                CheckNickNameUtil.doSaveNickNameRecordAnonymous(name);
            } else {
                CheckNickNameUtil.doSaveNickNameRecord(name);
            }
            boolean isChecked = ((EditDialog) dialog).isChecked();

            addUTUiUserClick("item_rename_confirm", 0, isHaveControlAuthority);
            processChangeAttendNickName(userId, name, isChecked, isAnonymous);
            dialog.dismiss();
        }, isAnonymous, currentName, true);
    }

    /**
     * Host path for renaming someone else. It uses the same blank-name rule but saves no local
     * nickname record, and opens the dialog with false for both the anonymous and last flags.
     */
    private void handleChangeOtherAttendeeNickName(int userId, String currentName) {
        addUTUiUserClick("item_rename", 0, true);
        if (mGuestView == null) {
            return;
        }
        mGuestView.showChangeNickNameDialog((dialog, button, which) -> {
            String name = ((EditDialog) dialog).getInput();
            if (TextUtils.isEmpty(name.trim())) {
                mGuestView.showToast(Utils.getResContext().getString(R.string.hwmconf_nick_name_cannot_be_empty),
                    2000, Gravity.CENTER);
                dialog.dismiss();
                return;
            }
            addUTUiUserClick("item_rename_confirm", 0, true);
            processChangeOtherAttendNickName(userId, name);
            dialog.dismiss();
        }, false, currentName, false);
    }


    /**
     * Your own entry toggles the local camera. For any other attendee, an open or close invitation
     * is sent instead.
     */
    private void cameraOperation(AttendeeInfo info, int userId, boolean isOpen) {
        if (info == null) {
            HCLog.e(TAG, " handlerCameraOperation attendeeInfo is null");
            return;
        }
        if (info.getIsSelf()) {
            handleOpenCamera(isOpen);
        } else {
            handleCameraRequest(info, userId, isOpen);
        }
    }

    /**
     * Closing skips every check. Opening is allowed when the conference allows cameras or self is
     * host or cohost; otherwise a dialog offers to raise the hand instead. When allowed, the
     * camera opens only after the runtime camera permission is granted, and a denial is only
     * logged.
     */
    private void handleOpenCamera(boolean open) {
        if (!open) {
            NativeSDK.getDeviceMgrApi().openCamera(false);
            return;
        }
        if (mGuestView == null) {
            return;
        }
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isAllow = NativeSDK.getConfStateApi().getIsAllowOpenCamera()
            || confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        if (!isAllow) {
            mGuestView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_host_not_allow_open_video),
                    Utils.getResContext().getString(R.string.hwmconf_cancel_text),
                    (dialog, button, which) -> {
                        Foundation.getUTHandle().addUTUiUserClick("Participant", "unallow_open_camera_cancel", null);
                        dialog.dismiss();
                    },
                    Utils.getResContext().getString(R.string.hwmconf_handup), (dialog, button, which) -> {
                        Foundation.getUTHandle().addUTUiUserClick("Participant", "unallow_open_camera_confirm", null);
                        if (!NativeSDK.getConfStateApi().getSelfHandup()) {
                            putHandsUp();
                        }
                        dialog.dismiss();
                    });
            return;
        }

        PermissionUtil.checkAndRequestPermission(HCActivityManager.getInstance().getCurActivity(),
                "CAMERA_PERMISSION", new CLPPermissionGrentListener() {
                    @Override
                    public void onGrant() {
                        NativeSDK.getDeviceMgrApi().openCamera(true);
                    }

                    @Override
                    public void onDeny() {
                        HCLog.e(TAG, "checkAndRequestPermission onDeny");
                    }
                });
    }

    /**
     * Attendees without the invite-camera capability get a lower-version toast and no request. The
     * statistics status is 0 for open and 1 for close. Only open requests get a success toast, and
     * only timeouts are reported on failure.
     */
    private void handleCameraRequest(AttendeeInfo attendeeInfo, int userId, boolean isOpen) {
        if (!attendeeInfo.getHasInviteOpenCamCapability()) {
            HCLog.w(TAG, "Do not has invite open Camera capability");
            if (mGuestView != null) {
                String errorMsg = Utils.getResContext().getString(R.string.hwmconf_lower_version_no_response);
                mGuestView.showToast(errorMsg, 2000, Gravity.CENTER);
            }
            return;
        }
        try {
            JSONObject object = new JSONObject().put("status", isOpen ? 0 : 1);
            Foundation.getUTHandle().addUTUiUserClick("Participant", "item_open_camera", object);
        } catch (JSONException e) {
            HCLog.e(TAG, "[handleCameraRequest]: " + e.toString());
        }
        NativeSDK.getConfCtrlApi().inviteOpenCamera(userId, isOpen, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                HCLog.i(TAG, "inviteOpenCamera onSuccess");
                if (mGuestView != null && isOpen) {
                    mGuestView.showToast(Utils.getResContext().getString(R.string.hwmconf_open_video_require_sendout),
                            2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR reCode) {
                HCLog.e(TAG, "inviteOpenCamera onFailed " + reCode);
                if (reCode == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    String toastMsg = isOpen ?
                            Utils.getResContext().getString(R.string.hwmconf_open_video_timeout) :
                            Utils.getResContext().getString(R.string.hwmconf_close_video_timeout);
                    mGuestView.showToast(toastMsg, Toast.LENGTH_LONG, Gravity.CENTER);
                }
            }
        });
    }

    /**
     * On success, the new name is cached as the own nickname. If the dialog checkbox was ticked
     * during an anonymous join, the name is also saved through ConfSysDaoImpl, with only logging
     * for either outcome.
     */
    private void processChangeAttendNickName(int userId, String name, boolean isChecked, boolean isAnonymous) {
        NativeSDK.getConfCtrlApi().rename(userId, name, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                HCLog.i(TAG, " handleChangeAttendeeNickName onSuccess ");
                Login.setCacheSelfNickname(name);
                String successNickName = Utils.getResContext().getString(R.string.hwmconf_change_other_nick_name_success);
                if (mGuestView != null) {
                    mGuestView.showToast(successNickName, 2000, Gravity.CENTER);
                }
                if (isChecked && isAnonymous) {
                    ConfSysDaoImpl.getInstance(Utils.getApp())
                        .saveNickName(name)
                        .subscribe(result1 -> HCLog.d(TAG, "saveNickName result1:" + result1),
                            error -> HCLog.e(TAG, error.toString()));
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.e(TAG, " handleChangeAttendeeNickName onFailed retCode: " + retCode);
                handleChangeNickNameFailed(retCode, R.string.hwmconf_change_nick_name_timed_out,
                    R.string.hwmconf_change_nick_name_failed);
            }
        });
    }

    /**
     * Picks the timeout resource on a timeout and the failure resource otherwise; no mapped SDK
     * message is consulted.
     */
    private void handleChangeNickNameFailed(SDKERR error, int timeOutTip, int failTip) {
        int textId = failTip;
        if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
            textId = timeOutTip;
        }
        String failNickName = Utils.getResContext().getString(textId);
        if (mGuestView != null) {
            mGuestView.showToast(failNickName, 2000, Gravity.CENTER);
        }
    }

    /**
     * Unlike the own rename, success here leaves the cached own nickname untouched.
     */
    private void processChangeOtherAttendNickName(int userId, String name) {
        NativeSDK.getConfCtrlApi().rename(userId, name, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                HCLog.i(TAG, " chairmanRename onSuccess ");
                String successNickName = Utils.getResContext().getString(R.string.hwmconf_change_other_nick_name_success);
                if (mGuestView != null) {
                    mGuestView.showToast(successNickName, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.i(TAG, " chairmanRename onFailed retCode: " + retCode);
                handleChangeNickNameFailed(retCode, R.string.hwmconf_change_nick_name_timed_out,
                    R.string.hwmconf_change_nick_name_failed);
            }
        });
    }

    /**
     * Success is silent, and only a timeout gives feedback as a retry message built from the
     * hang-up text.
     */
    private void handleHangupAttendee(int userId) {
        NativeSDK.getConfCtrlApi().hangupAttendee(userId, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {}

            @Override
            public void onFailed(SDKERR error) {
                if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    String title = Utils.getResContext().getString(R.string.hwmconf_hang_up);
                    title = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                            title);
                    if (mGuestView != null) {
                        mGuestView.showToast(title, 2000, Gravity.CENTER);
                    }
                }
            }
        });
    }

    /**
     * A blank number is rejected with a toast before any request. Otherwise, one unmuted attendee
     * entry with the same name and number is added, and only a timeout is reported on failure.
     */
    private void handleCallAttendee(AttendeeInfo attendeeInfo) {
        if (StringUtil.isBlank(attendeeInfo.getNumber())) {
            String errorNumber = Utils.getResContext().getString(R.string.hwmconf_cannot_call_blank_number);
            if (mGuestView != null) {
                mGuestView.showToast(errorNumber, 2000, Gravity.CENTER);
            }
            HCLog.i(TAG, "callAttendee number: is " + attendeeInfo.getNumber());
            return;
        }
        AttendeeBaseInfo attendeeBaseInfo = new AttendeeBaseInfo();
        attendeeBaseInfo.setName(attendeeInfo.getName());
        attendeeBaseInfo.setRole(ConfRole.ROLE_ATTENDEE);
        attendeeBaseInfo.setNumber(attendeeInfo.getNumber());
        attendeeBaseInfo.setIsSelf(false);
        HCLog.i(TAG, "callAttendee number: " + StringUtil.formatString(attendeeInfo.getNumber()));
        attendeeBaseInfo.setIsMute(false);
        List<AttendeeBaseInfo> attendees = new ArrayList<>();
        attendees.add(attendeeBaseInfo);
        AddAttendeeList addAttendeeList = new AddAttendeeList();
        addAttendeeList.setAttendeeSize(1);
        addAttendeeList.setAttendees(attendees);
        NativeSDK.getConfCtrlApi().addAttendee(addAttendeeList, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                HCLog.i(TAG, "addAttendee onSuccess");
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.i(TAG, "addAttendee onFailed");
                if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    String content = Utils.getResContext().getString(R.string.hwmconf_recall);
                    content = String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                            content);
                    if (mGuestView != null) {
                        mGuestView.showToast(content, 2000, Gravity.CENTER);
                    }
                }
            }
        });
    }

    /**
     * Mode 1 locks watching onto the user, mode 0 cancels it, and any other mode is only logged.
     */
    private void handleWatch(WatchInfoModel watchInfoModel) {
        if (watchInfoModel == null) {
            HCLog.e(TAG, " handleWatch watchInfoModel is null ");
            return;
        }
        int lockMode = watchInfoModel.getMode();
        int userId = watchInfoModel.getUserId();
        HCLog.i(TAG, " handleWatch mode: " + lockMode);
        if (lockMode == 1) {
            handleWatchModeLock(userId);
        } else if (lockMode == 0) {
            handleCancelWatch();
        } else {
            HCLog.i(TAG, " handleWatch run else");
        }
    }

    /**
     * The locked user id is kept in ConfUIConfig; the view then leaves the participant screen with
     * true.
     */
    private void handleWatchModeLock(int userId) {
        ConfUIConfig.getInstance().setWatchLockUserId(userId);
        if (mGuestView != null) {
            mGuestView.showToast(Utils.getResContext().getString(R.string.hwmconf_watch_tip),
                2000, Gravity.CENTER);
            mGuestView.leaveParticipantActivity(true);
        }
    }

    /**
     * Does nothing while the stored id is 0, so a cancel with no lock shows no toast and keeps the
     * screen open.
     */
    private void handleCancelWatch() {
        if (ConfUIConfig.getInstance().getWatchLockUserId() != 0) {
            ConfUIConfig.getInstance().setWatchLockUserId(0);
            if (mGuestView != null) {
                mGuestView.showToast(Utils.getResContext().getString(R.string.hwmconf_cancel_watch_tip),
                    2000, Gravity.CENTER);
                mGuestView.leaveParticipantActivity(false);
            }
        }
    }

    /**
     * Builds the toolbar More items, then sets each toggle's checked state from the current state.
     * Lock comes from ConfUIConfig, allow-unmute from the SDK, and release-host is checked when
     * self is host. An iterator is used so the host item can be removed during the same pass.
     */
    private List<PopWindowItem> getParticipantMoreItemList() {
        List<PopWindowItem> menuItems = new ArrayList<>();
        if (ConfUI.getParticipantMenuStrategy() == null) {
            return menuItems;
        }
        List<IConfMenu> menus = ConfUI.getParticipantMenuStrategy().buildParticipantToolbarMoreMenuItems();
        if (menus != null) {
            for (IConfMenu shareMenu : menus) {
                PopWindowItem popWindowItem = buildPopWindowItem(shareMenu);
                menuItems.add(popWindowItem);
            }
            Iterator<PopWindowItem> iterator = menuItems.iterator();
            while (iterator.hasNext()) {
                PopWindowItem item = iterator.next();
                if (item.getId() == com.huawei.hwmmobileconfui.R.id.hwmconf_participant_lock_meeting) {
                    item.setChecked(ConfUIConfig.getInstance().isConfLocked());
                } else if (item.getId() == com.huawei.hwmmobileconfui.R.id.hwmconf_participant_allow_unmute_self) {
                    item.setChecked(NativeSDK.getConfStateApi().getConfIsAllowUnmute());
                } else if (item.getId() == com.huawei.hwmmobileconfui.R.id.hwmconf_participant_release_host) {
                    item.setChecked(NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST);
                    // For example, a cohost while a host exists loses the host item. A cohost with
                    // no host keeps it unchecked, so confMoreControl treats a tap on it as a host
                    // request.
                    if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST && hasChairman()) {
                        iterator.remove();
                    }
                } else {
                    HCLog.i(TAG, "getParticipantMoreItemList run else");
                }
            }
        }
        return menuItems;
    }

    private boolean hasChairman() {
        return NativeSDK.getConfStateApi().getConfHasHost();
    }

    /**
     * Refuses with a toast when a host exists; otherwise asks for the host password and sends the
     * input. The dialog closes right after sending, and failures go to
     * handleRequestChairmanFailed, which may reopen this flow.
     */
    private void handleRequestChairman() {
        if (mGuestView == null) {
            return;
        }
        // 如果当前会议已经存在主持人，不允许申请主持人...
        if (hasChairman()) {
            String message = Utils.getResContext().getString(R.string.hwmconf_request_chairman_fail_already_has_one);
            mGuestView.showToast(message, 2000, Gravity.CENTER);
            return;
        }
        mGuestView.showPwdEditDialog(Utils.getResContext().getString(R.string.hwmconf_request_chairman_pwd_title),
            Utils.getResContext().getString(R.string.hwmconf_request_chairman_pwd_hint),
            (dialog, button, which) -> {
                NativeSDK.getConfCtrlApi().requestHostRole(((EditDialog) dialog).getInput(), new SdkCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        HCLog.i(TAG, " requestHostRole onSuccess ");
                    }

                    @Override
                    public void onFailed(SDKERR error) {
                        HCLog.i(TAG, " requestHostRole error " + error.getValue());
                        handleRequestChairmanFailed(error);
                    }
                });
                dialog.dismiss();
            });
    }


    /**
     * After confirmation, calls muteAllAttendee with mute false and a fixed true second argument;
     * muteConf instead reads that argument from a checkbox. Results are only logged.
     */
    private void cancelMuteConf() {
        if (mGuestView == null) {
            HCLog.e(TAG, " cancelMuteConf mGuestView is null ");
            return;
        }
        mGuestView.showBaseDialog(Utils.getResContext().getString(R.string.hwmconf_all_unmute_tip_title),
            Utils.getResContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
            (dialog, button, which) -> {
                NativeSDK.getConfCtrlApi().muteAllAttendee(false, true, new SdkCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        HCLog.i(TAG, " cancelMuteConf onSuccess ");
                    }

                    @Override
                    public void onFailed(SDKERR error) {
                        HCLog.e(TAG, " cancelMuteConf onFailed error: " + error);
                    }
                });
                dialog.dismiss();
            });
    }

    /**
     * Serves both the own hand and other users' hands. Success toasts raised or lowered. Failure
     * shows hand-up or hand-down failed, which a timeout replaces with a retry message naming the
     * action.
     */
    private void handleRaiseHandsUp(int userId, boolean isHands) {
        NativeSDK.getConfCtrlApi().attendeeHandsup(userId, isHands, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (mGuestView == null) {
                    return;
                }
                String hideLoadingText;
                if (isHands) {
                    hideLoadingText = Utils.getResContext().getString(R.string.hwmconf_hands_up_tips);
                } else {
                    hideLoadingText = Utils.getResContext().getString(R.string.hwmconf_hands_down_tips);
                }
                mGuestView.showToast(hideLoadingText, 2000, Gravity.CENTER);
            }

            @Override
            public void onFailed(SDKERR error) {
                if (mGuestView == null) {
                    return;
                }
                String failToast;
                if (isHands) {
                    failToast = Utils.getResContext().getString(R.string.hwmconf_hands_up_fail);
                } else {
                    failToast = Utils.getResContext().getString(R.string.hwmconf_hands_down_fail);
                }
                if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    if (isHands) {
                        failToast = Utils.getResContext().getString(R.string.hwmconf_handup);
                    } else {
                        failToast = Utils.getResContext().getString(R.string.hwmconf_put_hands_down);
                    }
                    failToast =
                        String.format(Utils.getResContext().getString(R.string.hwmconf_operation_time_out_try_again),
                            failToast);
                }
                mGuestView.showToast(failToast, 2000, Gravity.CENTER);
            }
        });
    }

    /**
     * Nothing is sent without a view. On success the view leaves the participant screen with true;
     * failure is only logged.
     */
    private void handleBroadcastAttendee(int userId, boolean isBroadcast) {
        if (mGuestView == null) {
            return;
        }
        NativeSDK.getConfCtrlApi().broadcastAttendee(userId, isBroadcast, new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (mGuestView != null) {
                    mGuestView.leaveParticipantActivity(true);
                }
                HCLog.i(TAG, " handleBroadcastAttendee onSuccess ");
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.i(TAG, " handleBroadcastAttendee onFailed retCode: " + retCode);
            }
        });
    }

    private void muteConf() {
        if (mGuestView == null) {
            HCLog.e(TAG, " muteConf mGuestView is null ");
            return;
        }
        mGuestView.showCheckboxDialog(Utils.getResContext().getString(R.string.hwmconf_all_mute_tip_title),
            Utils.getResContext().getString(R.string.hwmconf_all_mute_tip),
            Utils.getResContext().getString(R.string.hwmconf_allow_unmute), true,
            (dialog, button, which) -> {
                // The checkbox state read at confirm time becomes muteAllAttendee's second
                // argument; results are only logged.
                boolean isShowHandsUp = ((CheckboxDialog) dialog).isChecked();
                NativeSDK.getConfCtrlApi().muteAllAttendee(true, isShowHandsUp, new SdkCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        HCLog.i(TAG, " muteConf onSuccess ");
                    }

                    @Override
                    public void onFailed(SDKERR error) {
                        HCLog.i(TAG, " muteConf onFailed: " + error);
                    }
                });
                dialog.dismiss();
            });
    }

    /**
     * 呼转会议，需要刷新底部操作菜单.
     */
    private void handleCallTransToConf() {
        if (mGuestView != null) {
            mGuestView.setBottomAreaVisibility(View.VISIBLE);
            mGuestView.setParticipantOperAreaVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the request-host button when a host exists or self is cohost, and shows it otherwise.
     * handleSelfRoleChanged calls this last, so its result overrides the GONE set there for hosts.
     */
    private void handleHasHostChanged(boolean hasHost) {
        if (mGuestView == null) {
            return;
        }
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        HCLog.i(TAG, " handleHasHostChanged hasHost: " + hasHost + " confRole: " + confRole);
        // 如果当前会议已经存在主持人，不允许申请主持人...
        if (hasHost || confRole == ConfRole.ROLE_COHOST) {
            mGuestView.setRequestChairmanBtnVisibility(View.GONE);
        } else {
            mGuestView.setRequestChairmanBtnVisibility(View.VISIBLE);
        }
    }

    /**
     * Host and cohost get the More, mute-all and cancel-mute buttons and lose request-host and
     * both hand buttons. Others lose the host buttons, and hands-up shows unless the hand is
     * already up. Hands-down is left to handleSelfHandsStatusChanged for non-hosts.
     */
    private void handleSelfRoleChanged(ConfRole confRole) {
        if (mGuestView == null) {
            return;
        }
        HCLog.i(TAG, " handleSelfRoleChanged confRole: " + confRole);
        if (confRole == ConfRole.ROLE_HOST || confRole == ConfRole.ROLE_COHOST) {
            mGuestView.setMoreBtnVisibility(View.VISIBLE);
            mGuestView.setAllMuteBtnVisibility(View.VISIBLE);
            mGuestView.setCancelMuteBtnVisibility(View.VISIBLE);
            mGuestView.setRequestChairmanBtnVisibility(View.GONE);
            mGuestView.setHandsUpBtnVisibility(View.GONE);
            mGuestView.setHandsDownBtnVisibility(View.GONE);
        } else {
            mGuestView.setMoreBtnVisibility(View.GONE);
            mGuestView.setAllMuteBtnVisibility(View.GONE);
            mGuestView.setCancelMuteBtnVisibility(View.GONE);

            boolean hands = NativeSDK.getConfStateApi().getSelfHandup();
            if (hands) {
                mGuestView.setHandsUpBtnVisibility(View.GONE);
            } else {
                mGuestView.setHandsUpBtnVisibility(View.VISIBLE);
            }
        }
        handleHasHostChanged(NativeSDK.getConfStateApi().getConfHasHost());
    }

    /**
     * Ignored for host and cohost, whose hand buttons handleSelfRoleChanged hides. For everyone
     * else, exactly one of the two hand buttons is shown.
     */
    private void handleSelfHandsStatusChanged(boolean isHandsUp) {
        if (mGuestView == null) {
            return;
        }
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHostOrCohost = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        // 主持人或联席主持人不显示举手按钮
        if (isHostOrCohost) {
            return;
        }
        HCLog.i(TAG, " handleSelfHandsStatusChanged " + isHandsUp);
        if (isHandsUp) {
            // 举手状态，显示放下手按钮
            mGuestView.setHandsUpBtnVisibility(View.GONE);
            mGuestView.setHandsDownBtnVisibility(View.VISIBLE);
        } else {
            mGuestView.setHandsUpBtnVisibility(View.VISIBLE);
            mGuestView.setHandsDownBtnVisibility(View.GONE);
        }
    }

    private void handleSpeakerListChanged(List<ConfSpeaker> speakers) {
        if (mGuestView != null) {
            mGuestView.updateParticipantSpeaker(speakers);
        }
    }

    /**
     * A null list clears the view. Otherwise, departed attendees are filtered and the rest sorted
     * with the participant comparator, the same steps onCreateView takes.
     */
    private void processAllAttendee(List<AttendeeInfo> attendees) {
        if (mGuestView == null) {
            return;
        }
        if (attendees == null) {
            mGuestView.updateAttendee(Collections.emptyList());
            return;
        }
        // 过滤掉已离场的与会者后刷新UI
        ParticipantFilterUtil.filterLeftAttendees(attendees);
        Collections.sort(attendees, new ParticipantListComparator());
        mGuestView.updateAttendee(attendees);
    }

    /**
     * Lazily creates the judge with a 1000 ms interval. A sheet click within that interval of the
     * previous one reports true and is dropped by the caller.
     */
    private boolean isFastClick() {
        if (fastClickJudge == null) {
            fastClickJudge = new FastClickJudge();
            fastClickJudge.setInterval(1000L);
        }
        return fastClickJudge.isFastClick();
    }
}
