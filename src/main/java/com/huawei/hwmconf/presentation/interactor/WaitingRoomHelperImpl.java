/*
 * Keeps the waiting-room badge on the participant menu current and shows a top banner prompting
 * the host to view or admit people who are waiting. handleWaitingListChanged refreshes the badge,
 * then either hides the banner or shows it with button actions that depend on whether one or
 * several people are waiting. A main-looper handler hides the banner five seconds after the most
 * recent change. Admitting a single waiter goes through allowWaitingEnter, which reports SDK
 * failures as a toast on the meeting view. Without a participant menu, the badge is left as is and
 * the banner is hidden.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.util.ParticipantFilterUtil;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;

import java.util.List;

public class WaitingRoomHelperImpl implements WaitingRoomHelper {
    private static final String TAG = WaitingRoomHelperImpl.class.getSimpleName();
    /**
     * The only message the handler acts on; handleWaitingListChanged cancels and reschedules it.
     */
    private static final int MESSAGE_HIDE_TOP_DIALOG = 0;

    private InMeetingView mInMeetingView;
    /**
     * Bound to the main looper so the delayed hide reaches the view on the UI thread;
     * dispatchMessage is overridden, so messages are handled here directly, and nothing happens
     * when no view is attached.
     */
    private Handler topDialogHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == MESSAGE_HIDE_TOP_DIALOG && mInMeetingView != null) {
                mInMeetingView.hideInMeetingTopDialog();
            }
        }
    };

    public WaitingRoomHelperImpl(InMeetingView mInMeetingView) {
        this.mInMeetingView = mInMeetingView;
    }

    @Override
    public void updateWaitingCountView() {
        if (!ConfToolbar.isHasParticipantMenu()) {
            HCLog.i(TAG, " no ParticipantMenu");
            return;
        }
        // The badge counts the SDK's current waiting list, not the list passed to
        // handleWaitingListChanged.
        List<AttendeeInfo> attendeeInfoList = NativeSDK.getConfStateApi().getWaitingList();
        if (attendeeInfoList == null) {
            /*避免getWaitingList()返回空，影响后面逻辑*/
            HCLog.i(TAG, " updateWaitingCountView waitingList is null!");
            return;
        }
        int currentWaitCount = attendeeInfoList.size();
        // An empty string for 0 clears the badge; 1 to 99 show the number itself, and anything
        // larger is capped, e.g. 150 shows 99+.
        String badgeText = "";
        if (currentWaitCount <= 99 && currentWaitCount > 0) {
            badgeText = String.valueOf(currentWaitCount);
        } else if (currentWaitCount > 99) {
            badgeText = "99+";
        }
        mInMeetingView.setAttendeeMenuBadgeText(badgeText);
    }

    @Override
    public void handleWaitingListChanged(AttendeeList waitingInfo) {

        HCLog.i(TAG, " handleWaitingListChanged start. "
                + " waitingInfo size = " + waitingInfo.getAttendeeSize()
                + ", isNoMoreNotify = " + ConfUIConfig.getInstance().isDontShowTopDialog());

        updateWaitingCountView();

        // The banner is hidden rather than left stale when the list empties, when the user chose
        // not to be reminded, or when there is no participant menu to route to.
        if (waitingInfo.getAttendeeSize() <= 0
                || ConfUIConfig.getInstance().isDontShowTopDialog()
                || !ConfToolbar.isHasParticipantMenu()) {
            //列表为空或者选择不再提示
            HCLog.i(TAG, " handleWaitingListChanged list size is empty or isNoMoreNotify = true!"
                    + " or no ParticipantMenu");
            if (mInMeetingView != null) {
                mInMeetingView.hideInMeetingTopDialog();
            }
            return;
        }

        String showText;
        String LeftText;
        String RightText;
        // With one waiter the banner names them, the left button views and the right button
        // admits; with several it shows the count, the left button stops future banners and the
        // right button views.
        if (waitingInfo.getAttendeeSize() == 1) {
            AttendeeInfo attendeeInfo = waitingInfo.getAttendeeInfos().get(0);
            String displayUserName = ParticipantFilterUtil.processAttendeeName(attendeeInfo.getName());
            showText = String.format(Utils.getResContext().
                    getString(R.string.hwmconf_waiting_room_placeholder_is_in_waiting_room), displayUserName);
            LeftText = Utils.getResContext().getString(R.string.hwmconf_waiting_room_view);
            RightText = Utils.getResContext().getString(R.string.hwmconf_waiting_room_admit);
        } else {
            showText = String.format(Utils.getResContext().
                    getString(R.string.hwmconf_waiting_room_placeholder_people_are_in_waiting_room), waitingInfo.getAttendeeSize());
            LeftText = Utils.getResContext().getString(R.string.hwmconf_waiting_room_dont_show_again);
            RightText = Utils.getResContext().getString(R.string.hwmconf_waiting_room_view);
        }
        HCLog.i(TAG, " handleWaitingListChanged.  showText = " + showText);
        // The button callbacks read the waitingInfo captured for this change, so a click acts on
        // the list as it was when this banner was built.
        mInMeetingView.showInMeetingTopDialog(showText, LeftText, (dialog, button, position) -> {
            if (waitingInfo.getAttendeeSize() == 1) {
                if (null != mInMeetingView) {
                    mInMeetingView.goRouteParticipantActivity();
                }
                Foundation.getUTHandle().addUTUiUserClick("InMeeting", "check_waiting_room", null);
            } else {
                // Setting this flag sends later calls down the early hide path above.
                ConfUIConfig.getInstance().setDontShowTopDialog(true);
                Foundation.getUTHandle().addUTUiUserClick("InMeeting", "no_more_reminder", null);
            }
            mInMeetingView.hideInMeetingTopDialog();
        }, RightText, (dialog, button, position) -> {
            if (waitingInfo.getAttendeeSize() == 1) {
                // Admits the single waiter by SDK user id; the banner is hidden at once, before
                // the SDK result arrives.
                allowWaitingEnter(waitingInfo.getAttendeeInfos().get(0).getUserId());
                Foundation.getUTHandle().addUTUiUserClick("InMeeting", "admit", null);
            } else {
                //多选项时是查看
                if (null != mInMeetingView) {
                    mInMeetingView.goRouteParticipantActivity();
                }
                Foundation.getUTHandle().addUTUiUserClick("InMeeting", "check_waiting_room", null);
            }
            mInMeetingView.hideInMeetingTopDialog();
        });

        if (null != topDialogHandler) {
            // Removing any pending hide first restarts the five-second timer, so a burst of
            // changes keeps the banner up until five seconds after the last one.
            topDialogHandler.removeMessages(MESSAGE_HIDE_TOP_DIALOG);
            topDialogHandler.sendEmptyMessageDelayed(MESSAGE_HIDE_TOP_DIALOG, 5000L);
        }
    }

    private void allowWaitingEnter(final int userId) {
        HCLog.i(TAG, "allowWaitingEnter start. userId = " + userId);
        NativeSDK.getConfCtrlApi().allowWaitingAttendeeEnter(userId, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.i(TAG, "allowWaitingEnter onSuccess.");
            }

            @Override
            public void onFailed(SDKERR retCode) {
                HCLog.i(TAG, "allowWaitingEnter onFailed. retCode = " + retCode);
                String text = ErrorMessageFactory.create(retCode);
                // A timeout, or an error the factory has no text for, falls back to the generic
                // admit-failure message, so a toast appears whenever a view is attached.
                if (retCode == SDKERR.SDK_CONFCTRL_TIMEOUT || TextUtils.isEmpty(text)) {
                    text = Utils.getResContext().getString(R.string.hwmconf_waiting_room_fail_to_admit_guest);
                }
                if (null != mInMeetingView) {
                    mInMeetingView.showToast(text, 2000, Gravity.CENTER);
                }
            }
        });
    }
}
