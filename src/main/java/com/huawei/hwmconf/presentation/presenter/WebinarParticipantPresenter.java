/*
 * Drives the participant screen of a webinar: it reads audience and attendee counts, the user's
 * own role and the meeting details from the native conference-state API, then pushes them to the
 * view as counts, a title total, button visibility, bottom tips and share pop-ups. The constructor
 * registers a state callback with the SDK and subscribes to the event bus, and onDestroy removes
 * both and clears the view, so the handlers check the view for null before using it. SDK
 * notifications flow through mConfStateNotifyCallback into the private handle methods.
 * initDataWithIntent fills the screen once when it opens.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.eventbus.CorpTypeState;
import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.dependency.share.model.ShareTypeEnum;
import com.huawei.hwmconf.presentation.interactor.ParticipantAddHelper;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.WebinarParticipantView;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebinarParticipantPresenter extends InMeetingBasePresenter {
    private static final String TAG = WebinarParticipantPresenter.class.getSimpleName();

    /**
     * Tag set on the guest item of the share pop-up and compared in onWebinarClickShareBtn to
     * decide which join details stay in the shared ConfInfo.
     */
    private static final String SHARE_GUEST_CONF = "SHARE_GUEST_CONF";

    /**
     * Tag for the audience item of the share pop-up, matched the same way as SHARE_GUEST_CONF.
     */
    private static final String SHARE_AUDIENCE_CONF = "SHARE_AUDIENCE_CONF";

    /**
     * Kept in step with sticky CorpTypeState events and false until one arrives; when true, hosts
     * and co-hosts do not get the add-attendees button.
     */
    private boolean isPersonalUser;

    /**
     * Set to null in onDestroy, which is why the methods that touch the view test it first.
     */
    private WebinarParticipantView mWebinarParticipantView;

    public WebinarParticipantPresenter(WebinarParticipantView webinarParticipantView) {
        super(webinarParticipantView);
        mWebinarParticipantView = webinarParticipantView;
        // Paired with the removal in onDestroy; until then, size, broadcast, roll-call and role
        // changes reach this presenter.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        EventBus.getDefault().register(this);
    }

    /**
     * Being sticky, the last posted CorpTypeState is delivered as soon as register() runs in the
     * constructor, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberEnterpriseTypeState(final CorpTypeState state) {
        HCLog.i(TAG, "subscriberEnterpriseTypeState. type:" + state.getType());
        boolean currentState = state.isPersonalUser();
        // Only the flag changes here; buttons are not refreshed, so a new value shows at the next
        // role change or initDataWithIntent call.
        if (isPersonalUser != currentState) {
            isPersonalUser = currentState;
        }
    }

    /**
     * Hosts and co-hosts who joined anonymously lose the add-attendees button and their share
     * button is left as it was; other hosts get share shown unless a private call is active, and
     * add-attendees unless personal. Every other role sees share and no add-attendees.
     */
    private void handleSelfRoleChanged(ConfRole newRole) {
        if (mWebinarParticipantView == null) {
            return;
        }
        HCLog.i(TAG, " handleSelfRoleChanged confRole: " + newRole);
        if (newRole == ConfRole.ROLE_HOST || newRole == ConfRole.ROLE_COHOST) {
            if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
                mWebinarParticipantView.setAddAttendeesBtnVisibility(View.GONE);
            } else {
                // During a private call nothing is hidden here, so share keeps the visibility set
                // earlier, such as VISIBLE from initDataWithIntent.
                if (!PrivateNativeSDK.getPrivateCallApi().isInCall()) {
                    mWebinarParticipantView.setShareBtnVisibility(View.VISIBLE);
                }
                mWebinarParticipantView.setAddAttendeesBtnVisibility(isPersonalUser ? View.GONE : View.VISIBLE);
            }
        } else {
            mWebinarParticipantView.setShareBtnVisibility(View.VISIBLE);
            mWebinarParticipantView.setAddAttendeesBtnVisibility(View.GONE);
        }
    }

    /**
     * Missing attendee size info counts as zero; with 120 audience, 3 video and 2 audio attendees
     * the view shows 120 audience, 5 attendees and a title total of 125.
     */
    public void initDataWithIntent() {
        if (mWebinarParticipantView != null) {
            int audienceCount = NativeSDK.getConfStateApi().getConfAudienceSize();
            AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
            int videoAttendeeCount = 0;
            int audioAttendeeCount = 0;
            if (attendeeSizeInfo != null) {
                videoAttendeeCount = attendeeSizeInfo.getVideoAttendeeSize();
                audioAttendeeCount = attendeeSizeInfo.getAudioAttendeeSize();
            }
            mWebinarParticipantView.updateAudienceCount(audienceCount);
            mWebinarParticipantView.updateAttendeeCount(videoAttendeeCount + audioAttendeeCount);
            mWebinarParticipantView.setNavigationBarTitle(audienceCount + videoAttendeeCount + audioAttendeeCount);
            // Share is shown before the role is applied, so handleSelfRoleChanged only has to hide
            // add-attendees or leave share as is.
            mWebinarParticipantView.setShareBtnVisibility(View.VISIBLE);
            // The role is read directly because no role-change notice may arrive while this screen
            // is open.
            handleSelfRoleChanged(NativeSDK.getConfStateApi().getSelfRole());
        }
    }

    @Override
    public void onResume() {
        HCLog.i(TAG, "start onResume");
        if (mWebinarParticipantView == null) {
            HCLog.e(TAG, "mWebinarParticipantView obj is null");
            return;
        }
        // If the conference ended while this screen was in the background, the UI is closed on
        // return instead of showing stale data.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            mWebinarParticipantView.finishUi();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is removed and the view nulled so a notification arriving during teardown
        // finds no view and does nothing.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        mWebinarParticipantView = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back press leaves the participant screen, passing false to leaveParticipantActivity.
     */
    public void onBackPressed() {
        if (mWebinarParticipantView != null) {
            mWebinarParticipantView.leaveParticipantActivity(false);
        }
    }

    /**
     * Hosts and co-hosts who cannot switch to the audience get a pop-up to pick guest or audience
     * details; everyone else shares audience details at once, with the guest URI and password
     * blanked first.
     */
    public void onClickShareBtn(View view) {
        // A new ConfInfo is built per click; the pop-up lambda captures it, and
        // onWebinarClickShareBtn blanks fields on that same object.
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        final ConfRole role = NativeSDK.getConfStateApi().getSelfRole();
        final boolean isHostOrCoHost = role == ConfRole.ROLE_COHOST || role == ConfRole.ROLE_HOST;
        boolean isOpenAudienceList = NativeSDK.getConfStateApi().getSelfCanSwitchToAudience();
        if (isHostOrCoHost && !isOpenAudienceList) {
            if (mWebinarParticipantView != null) {
                List<ViewGroup> data = getWebinarShareItemList();
                mWebinarParticipantView.showMorePopupWindow(view, data,
                        (tag, pos) -> onWebinarClickShareBtn(tag, confInfo));
            }
        } else {
            confInfo.setConfGuestUri("");
            confInfo.setConfPwd("");
            shareConf(confInfo, ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE);
        }
    }

    /**
     * The guest tag blanks the audience join URI and password, the audience tag blanks the guest
     * URI and password, and any other tag keeps both and passes a null share type to shareConf.
     */
    private void onWebinarClickShareBtn(String tag, ConfInfo confInfo) {
        HCLog.i(TAG, " userClick share btn ");
        ShareTypeEnum shareType = null;
        if (tag.equals(SHARE_GUEST_CONF)) {
            shareType = ShareTypeEnum.SHARE_IN_WEBINAR_GUEST;
            confInfo.setAudienceJoinUri("");
            confInfo.setAudienceJoinPwd("");
        } else if (tag.equals(SHARE_AUDIENCE_CONF)) {
            shareType = ShareTypeEnum.SHARE_IN_WEBINAR_AUDIENCE;
            confInfo.setConfGuestUri("");
            confInfo.setConfPwd("");
        } else {
            HCLog.i(TAG, " userClick normal conf share btn ");
        }
        shareConf(confInfo, shareType);
    }

    /**
     * Items come in the order guest then audience, each tagged with the key the pop-up passes back
     * on click.
     */
    public List<ViewGroup> getWebinarShareItemList() {
        List<ViewGroup> dataList = new ArrayList<>();
        dataList.add(getViewGroup(R.string.hwmconf_webinar_share_guest, SHARE_GUEST_CONF));
        dataList.add(getViewGroup(R.string.hwmconf_webinar_share_audience, SHARE_AUDIENCE_CONF));
        // 隐藏最后一项的分割线
        if (dataList.size() > 0) {
            // The last item is the audience entry, whose divider line is hidden.
            final ViewGroup viewGroup = dataList.get(dataList.size() - 1);
            final View lineView = viewGroup.findViewById(com.huawei.hwmmobileconfui.R.id.line);
            lineView.setVisibility(View.GONE);
        }
        return dataList;
    }

    /**
     * shareMode is a string resource id; the row is inflated from the current activity with no
     * parent, so its layout params are set explicitly as wrap-content.
     */
    private ViewGroup getViewGroup(int shareMode, String key) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(HCActivityManager.getInstance().getCurrentActivity())
                .inflate(com.huawei.hwmmobileconfui.R.layout.hwmconf_more_popwindow_item_default, null);
        viewGroup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        viewGroup.setTag(key);
        TextView nameTv = viewGroup.findViewById(com.huawei.hwmmobileconfui.R.id.text);
        nameTv.setText(Utils.getResContext().getString(shareMode));
        return viewGroup;
    }

    /**
     * Does nothing after onDestroy or when no conference info was built.
     */
    private void shareConf(ConfInfo confInfo, ShareTypeEnum shareType) {
        if (mWebinarParticipantView == null || confInfo == null) {
            return;
        }
        mWebinarParticipantView.showSharePopWindow(confInfo, shareType);
    }

    /**
     * The audience notice carries only the audience size, so the title total re-reads attendee
     * sizes: 50 audience with 2 video and 1 audio attendee gives a title of 53.
     */
    private void handleUpdateAudience(int audienceCount) {
        int attendeeCount = 0;
        AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        if (attendeeSizeInfo != null) {
            attendeeCount += attendeeSizeInfo.getVideoAttendeeSize() + attendeeSizeInfo.getAudioAttendeeSize();
        }
        if (mWebinarParticipantView != null) {
            mWebinarParticipantView.updateAudienceCount(audienceCount);
            mWebinarParticipantView.setNavigationBarTitle(audienceCount + attendeeCount);
        }
    }

    /**
     * Mirrors handleUpdateAudience: the notice gives the attendee total, and the audience size is
     * read back to form the title.
     */
    private void handleUpdateAttendee(int attendeeCount) {
        int audienceCount = NativeSDK.getConfStateApi().getConfAudienceSize();
        if (mWebinarParticipantView != null) {
            mWebinarParticipantView.updateAttendeeCount(attendeeCount);
            mWebinarParticipantView.setNavigationBarTitle(audienceCount + attendeeCount);
        }
    }

    /**
     * A running broadcast shows the broadcast user's name as a bottom tip, and a stopped one shows
     * the cancel text; the name is logged through formatName.
     */
    private void handleBroadcastChangeNotify(boolean isBroadcasting, int userId, String name, int watchId) {
        HCLog.i(TAG, " handleBroadcastChangeNotify isBroadcast: " + isBroadcasting + " broadcastUserId: " + userId
                + " broadcastName: " + StringUtil.formatName(name) + " watchUserId: " + watchId);
        if (mWebinarParticipantView != null) {
            if (isBroadcasting) {
                mWebinarParticipantView.setBottomTipsParams(name, 5, DensityUtil.dp2px(133));
            } else {
                mWebinarParticipantView.setBottomTipsParams(Utils.getResContext().getString(R.string.hwmconf_broadcast_cancel_tips),
                        6, DensityUtil.dp2px(133));
            }
        }
    }

    /**
     * moderatorId receives the roll-called user id, so isSelfRollCalled compares it with the
     * user's own id, and stays false if own info is unavailable.
     */
    private void handleRollCallChangeNotify(boolean isRollCalling, int moderatorId, String moderatorName,
                                            int destUserId) {
        HCLog.i(TAG, " handleRollCallChangeNotify isRollCalling: " + isRollCalling + " rollCalledUserId: " +
                moderatorId + " rollCalledName: " + StringUtil.formatName(moderatorName) + " watchUserId: " + destUserId);
        boolean isSelfRollCalled = false;
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        if (selfConstantInfo != null) {
            isSelfRollCalled = selfConstantInfo.getUserId() == moderatorId;
        }
        if (mWebinarParticipantView != null) {
            if (isRollCalling) {
                if (isSelfRollCalled) {
                    // Being roll-called shows a centred toast for 3000 ms, but only when
                    // getMicState returns true.
                    if (NativeSDK.getDeviceMgrApi().getMicState()) {
                        mWebinarParticipantView.showToast(
                            Utils.getResContext().getString(R.string.hwmconf_call_inform), 3000, Gravity.CENTER);
                    }
                } else {
                    // Others see a tip built by inserting the roll-called name into a format
                    // string.
                    mWebinarParticipantView.setBottomTipsParams(
                            String.format(Utils.getResContext().getString(R.string.hwmconf_call_by_host),
                                    StringUtil.formatContent(moderatorName)),
                            7, DensityUtil.dp2px(133));
                }
            } else {
                mWebinarParticipantView.setBottomTipsParams(Utils.getResContext().getString(R.string.hwmconf_call_cancel),
                        8, DensityUtil.dp2px(133));
            }
        }
    }

    /**
     * Each override forwards to a handler above, and payload objects that arrive as null are
     * dropped without updating the view.
     */
    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {

        @Override
        public void onConfAudienceSizeChanged(int size) {
            handleUpdateAudience(size);
        }

        @Override
        public void onConfAttendeeSizeChanged(AttendeeSizeInfo attendeeSizeInfo) {
            if (attendeeSizeInfo != null) {
                // The attendee total handed on is audio plus video, the same sum
                // initDataWithIntent uses.
                handleUpdateAttendee(attendeeSizeInfo.getAudioAttendeeSize() + attendeeSizeInfo.getVideoAttendeeSize());
            }
        }

        @Override
        public void onConfBroadcastInfoChanged(BroadcastInfo broadcastInfo) {
            if (broadcastInfo != null) {
                handleBroadcastChangeNotify(broadcastInfo.getIsBroadcasting(),
                        broadcastInfo.getBroadcastedUserId(),
                        broadcastInfo.getBroadcastedName(),
                        broadcastInfo.getWatchUserId());
            }
        }

        @Override
        public void onConfRollCallInfoChanged(RollCallInfo rollCallInfo) {
            if (rollCallInfo != null) {
                handleRollCallChangeNotify(rollCallInfo.getIsRollCalling(),
                        rollCallInfo.getRollCalledUserId(),
                        rollCallInfo.getRollCalledName(),
                        rollCallInfo.getWatchUserId());
            }
        }

        @Override
        public void onSelfRoleChanged(ConfRole newRole) {
            handleSelfRoleChanged(newRole);
        }
    };

    /**
     * During a private call the page opens through ParticipantPresenter with a null second
     * argument; otherwise ParticipantAddHelper routes to it from the view's activity.
     */
    public void onClickAddAttendeesBtn(View view) {
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            ParticipantPresenter.addAttendeesPageInCall(mWebinarParticipantView.getActivity(), null);
            return;
        }
        ParticipantAddHelper.goRouteAddAttendeesPage(mWebinarParticipantView.getActivity());
    }
}
