/*
 * Coordinates the in-meeting screen's page swiping, quality-of-service overlay and "more" menu on
 * behalf of an InMeetingView. Page-scroll and page-select callbacks lock screen orientation while
 * dragging and post data-change events through ConfMsgHandler according to the selected page.
 * showQos starts a one-shot timer that shows the overlay and then replaces itself with a repeating
 * poll of data, video and audio QoS. The class also observes two view-data ids for toolbar and
 * orientation toggles, and builds the "more" menu from the toolbar proxy, then filters and
 * decorates it by role and call state. destroy must be called last: it cancels the timer and drops
 * the view, and the timer tasks and callbacks check the view for null before using it.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.TimerUtil;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.sdk.common.IViewDataObserver;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.ConfShareUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.IConfShareImpl;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

public class CommonHelperImpl implements CommonHelper, IViewDataObserver {
    private static final String TAG = CommonHelperImpl.class.getSimpleName();

    /**
     * Holds the single active timer, either the 250 ms one-shot from showQos or the repeating QoS
     * poll; stopTimer is always called before replacing it so that only one runs.
     */
    private TimerUtil timerUtil;

    /**
     * Page index from the previous selection, written by notifyPageInfoChange after the selection
     * handling runs, so onSvcPageSelected compares the new page with the previous one; starts at
     * 0.
     */
    private int oldPageIndex;

    /**
     * Page shown when the current drag began, compared on idle to tell whether the swipe actually
     * changed pages.
     */
    private int currentScrollPage;

    private InMeetingView mInMeetingView;

    public CommonHelperImpl(InMeetingView mInMeetingView) {
        this.mInMeetingView = mInMeetingView;
    }

    @Override
    public void addListener() {
        HCLog.i(TAG, " addListener " + this);
        registerListenerService();
    }

    @Override
    public void removeListener() {
        HCLog.i(TAG, " removeListener " + this);
        unRegisterListenService();
    }

    /**
     * Only SVC meetings, or a missing MeetingInfo, get the orientation lock; a known non-SVC
     * meeting returns at once.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (mInMeetingView == null) {
            return;
        }
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null ? !meetingInfo.getIsSvc() : false) {
            return;
        }

        /*
         * 第1步：滑动屏幕时候，禁用屏幕方向变换
         * 1.1：滑动开始记录当前的屏幕状态，确保滑动屏幕后不会随手机重力方向进行画面旋转
         * 1.2：临时禁用重力方向变化监听去掉旋转画面的执行
         * 1.3：滑动完成后，若仍停留在原页面，则恢复方向监听
         */
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            currentScrollPage = mInMeetingView.getViewPageCurrentItem();
            mInMeetingView.setCurrentScreenOrientation();
            mInMeetingView.enableOrientationListener(false);
        }

        // On idle the orientation goes back to sensor-driven, but the listener is re-enabled only
        // if the drag ended on the same page; after a real page change it stays off until a
        // page-selection event or data id 900003 turns it on again.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            mInMeetingView.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            if (currentScrollPage == mInMeetingView.getViewPageCurrentItem()) {
                mInMeetingView.enableOrientationListener(true);
            }
        }
    }

    @Override
    public void onPageSelected(int pageIndex) {
        if (mInMeetingView == null) {
            HCLog.i(TAG, " onPageSelected error mInMeetingView is null ");
            return;
        }
        HCLog.i(TAG, " onPageSelected arg0: " + pageIndex);
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // A null MeetingInfo is treated as SVC here, matching onPageScrollStateChanged, which also
        // keeps the lock when info is missing.
        if (meetingInfo != null ? meetingInfo.getIsSvc() : true) {
            onSvcPageSelected(pageIndex);
        } else {
            onAvcPageSelected(pageIndex);
        }

        // Runs after the SVC/AVC handling so those handlers still see the previous page in
        // oldPageIndex.
        notifyPageInfoChange(pageIndex);
    }

    @Override
    public void showQos() {
        if (mInMeetingView != null) {
            // 设置详情页不可见
            mInMeetingView.setDetailPageVisibility(View.GONE);
            // 延时显示质量信息页面
            stopTimer();
            // The first timer only delays the overlay by 250 ms; its task calls updateQos, which
            // replaces this timer with the repeating poll.
            timerUtil = new TimerUtil("");
            timerUtil.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mInMeetingView == null) {
                        return;
                    }
                    mInMeetingView.setQosVisibility(View.VISIBLE);
                    updateQos();
                }
            }, 250L);
        }
    }

    @Override
    public void closeQos() {
        if (mInMeetingView != null) {
            mInMeetingView.setQosVisibility(View.GONE);
            stopTimer();
        }
    }

    @Override
    public void destroy() {
        stopTimer();
        mInMeetingView = null;
    }

    /**
     * Purges, cancels and clears the timer; safe to call when no timer exists, which showQos,
     * closeQos, destroy and updateQos rely on.
     */
    private void stopTimer() {
        HCLog.i(TAG, " enter stopTimer ");
        if (this.timerUtil != null) {
            this.timerUtil.purge();
            this.timerUtil.cancel();
            this.timerUtil = null;
        }
    }

    private void updateQos() {
        HCLog.i(TAG, " enter startTimer ");
        // Called from inside the one-shot task, so it cancels that finished timer before
        // installing the repeating one.
        stopTimer();

        timerUtil = new TimerUtil("conf_get_ckstream_info");
        // Polls with no initial delay and then every 1000 * 5 = 5000 ms; each tick posts to the
        // global handler so the SDK queries and view updates run on that handler's thread rather
        // than the timer thread.
        timerUtil.schedule(new TimerTask() {
            @Override
            public void run() {
                ConfMsgHandler.getInstance().getGlobalHandler()
                        .post(() -> {
                            getDataQos();
                            getQos();
                        });
            }
        }, 0L, 1000 * 5);
    }

    /**
     * Data-share QoS arrives asynchronously; the view is checked again in the callback because
     * destroy may have cleared it meanwhile, and failures are ignored so the next tick simply
     * tries again.
     */
    final void getDataQos() {
        ((IConfShareImpl) NativeSDK.getConfShareApi()).getDataQos(new SdkCallback<DataQosInfo>() {
            @Override
            public void onSuccess(DataQosInfo result) {
                if (mInMeetingView != null) {
                    mInMeetingView.updateDataCodecInfo(result);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
            }
        });
    }

    /**
     * Video and audio QoS are read synchronously and passed to the view together.
     */
    final void getQos() {
        if (mInMeetingView != null) {
            mInMeetingView.updateQosView(NativeSDK.getConfStateApi().getVideoQOSInfo(),
                    NativeSDK.getConfStateApi().getAudioQOSInfo());
        }
    }

    private void notifyPageInfoChange(int pageIndex) {
        if (this.mInMeetingView != null) {
            this.mInMeetingView.refreshPageIndex(pageIndex);
        }
        oldPageIndex = pageIndex;
    }

    /**
     * The event ids posted depend on whether the first fragment is a DataFragment and on the swipe
     * direction. Example with a DataFragment: moving from page 2 to page 1 posts only 200005
     * because 1 < 2, while moving from page 0 to page 1 also posts 200006. Page 0 re-enables the
     * orientation listener that a drag may have left off.
     */
    private void onSvcPageSelected(int pageIndex) {
        if (mInMeetingView == null) {
            return;
        }
        // 按选中页发起多流订阅请求
        mInMeetingView.startMultiStreamScanRequest(pageIndex);
        mInMeetingView.onPageSelected(pageIndex);
        if (mInMeetingView.getFragmentItem(0) instanceof DataFragment) {
            if (pageIndex == 0) {
                ConfMsgHandler.getInstance().noticeDataChange(200004, null);
                ConfMsgHandler.getInstance().noticeDataChange(400001, null);
                mInMeetingView.enableOrientationListener(true);
            } else if (pageIndex == 1) {
                ConfMsgHandler.getInstance().noticeDataChange(200005, null);
                if (pageIndex < oldPageIndex) {
                    HCLog.d(TAG, "arg0 < oldPageIndex");
                } else {
                    ConfMsgHandler.getInstance().noticeDataChange(200006, null);
                }
            } else {
                ConfMsgHandler.getInstance().noticeDataChange(200005, null);
                ConfMsgHandler.getInstance().noticeDataChange(400001, null);
            }
        } else {
            // Without a DataFragment, event 400001 is posted with this helper as data only on a
            // forward move onto page 1; since oldPageIndex starts at 0, the first selection of
            // page 1 counts as forward.
            if (pageIndex == 1 && pageIndex > oldPageIndex) {
                ConfMsgHandler.getInstance().noticeDataChange(400001, this);
            }
        }
    }

    private void onAvcPageSelected(int pageIndex) {
    }

    /**
     * Receives only the two ids subscribed in registerListenerService; 900003 is acted on only
     * when its payload is a Boolean and the view is still present.
     */
    @Override
    public void viewDataChanged(int dataId, Object data) {
        switch (dataId) {
            case 900002:
                handleShowOrHideToolbar();
                break;

            case 900003:
                if (data instanceof Boolean && mInMeetingView != null) {
                    mInMeetingView.enableOrientationListener((Boolean) data);
                }
                break;

            default:
                break;
        }
    }

    private void handleShowOrHideToolbar() {
        HCLog.i(TAG, "handleShowOrHideToolbar");
        // The toolbar is toggled only while in a conference, in a private video call, or while
        // someone else is sharing; otherwise the request is logged nowhere and dropped.
        if (mInMeetingView != null
                && (NativeSDK.getConfMgrApi().isInConf() || PrivateNativeSDK.getPrivateCallApi().isVideoCall()
                || ConfShareUtil.isOtherSharing())) {
            HCLog.i(TAG, "In conf or video call or sharing, showOrHideToolbar");
            mInMeetingView.showOrHideToolbar();
        }
    }

    @Override
    public void unRegisterListenService() {
        HCLog.i(TAG, " unRegisterListenService " + this);
        // Removes this object from every id it observes in one call, undoing both registrations.
        ConfMsgHandler.getInstance().unregistDataChangeListenerObj(this);
    }

    @Override
    public void registerListenerService() {
        HCLog.i(TAG, " registerListenerService " + this);
        ConfMsgHandler.getInstance().registerObserver(900002, this);
        ConfMsgHandler.getInstance().registerObserver(900003, this);
    }

    /**
     * Texts are resolved through the resource context, and the source IConfMenu is kept as the
     * item's tag alongside its id.
     */
    private PopWindowItem buildPopWindowItem(IConfMenu menu) {
        PopWindowItem item = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(menu.getTextRes()));
        item.setId(menu.getId());
        item.setItemImageRes(menu.getImage());
        item.setItemCheckedName(Utils.getResContext().getString(menu.getCheckedText()));
        item.setItemUnCheckedName(Utils.getResContext().getString(menu.getUnCheckedText()));
        item.setLineColor(R.color.hwmconf_more_popup_divider);
        item.setTag(menu);
        return item;
    }

    @Override
    public List<PopWindowItem> getMoreItemList() {
        List<PopWindowItem> itemList = new ArrayList<>();

        // 通过代理获取更多菜单列表
        if (ConfUI.getToolBarMenuProxy() != null) {
            List<IConfMenu> menuList = ConfUI.getToolBarMenuProxy().buildMoreMenuItems();
            if (menuList != null) {
                for (IConfMenu menu : menuList) {
                    itemList.add(buildPopWindowItem(menu));
                }
            }
        }

        if (itemList.isEmpty()) {
            return itemList;
        }

        processMoreItemList(itemList);
        return itemList;
    }

    /**
     * Every item passes through all handlers with the same iterator, and each handler acts only
     * when the item's id equals its own menu id, so an item is removed by at most one handler; a
     * second remove on the same element would throw IllegalStateException from the iterator.
     */
    private void processMoreItemList(List<PopWindowItem> itemList) {
        if (itemList == null) {
            HCLog.e(TAG, " processMoreItemList itemList is null ");
            return;
        }
        Iterator<PopWindowItem> iterator = itemList.iterator();
        while (iterator.hasNext()) {
            PopWindowItem item = iterator.next();

            processShareItem(item, iterator);
            processChatItem(item, iterator);
            processVideoToAudioItem(item, iterator);
            processAudioToVideoItem(item, iterator);
            processHandsItem(item, iterator);
            processSwitchCameraItem(item, iterator);
            processRecordItem(item, iterator);
            processFeedbackItem(item);
            processInviteItem(item, iterator);
            processVirtualBackgroundItem(item, iterator);
            processSettingItem(item);
            processInterpretItem(item, iterator);
            processShareConfLinkItem(item, iterator);
        }
    }

    private void processInterpretItem(PopWindowItem item, Iterator<PopWindowItem> iterator) {
        if (item.getId() == R.id.hwmconf_inmeeting_simul_interpret) {
            boolean hasInterpretPermission = NativeSDK.getConfStateApi().getConfIsSimuInterpretOpened();
            // The item is removed when interpretation is not open, but it is still marked as
            // routing to another page and given the red-dot flag from ConfUIConfig.
            if (!hasInterpretPermission) {
                iterator.remove();
            }
            item.setGoRouteOtherPage(true);
            item.setShowRedDot(ConfUIConfig.getInstance().isShowInterpretRedDot());
        }
    }

    private void processShareConfLinkItem(PopWindowItem item, Iterator<PopWindowItem> iterator) {
        if (item.getId() == R.id.hwmconf_menu_share_conf_link) {
            ConfRole selfRoleType = NativeSDK.getConfStateApi().getSelfRole();
            // The share-link entry is kept only for the audience role; every other role loses it.
            if (selfRoleType != ConfRole.ROLE_AUDIENCE) {
                iterator.remove();
            }
        }
    }

    private void processShareItem(PopWindowItem item, Iterator<PopWindowItem> iterator) {
        // The role is read for every item passed in, even those with other ids.
        ConfRole selfRoleType = NativeSDK.getConfStateApi().getSelfRole();
        boolean hasHostRole = (selfRoleType == ConfRole.ROLE_COHOST || selfRoleType == ConfRole.ROLE_HOST);
        if (item.getId() == R.id.hwmconf_more_menu_start_or_stop_share) {
            if (!hasHostRole) {
                iterator.remove();
            } else {
                // For host or co-host the checked state mirrors whether sharing is currently
                // active.
                item.setChecked(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing());
            }
        }
    }

    private void processChatItem(PopWindowItem item, Iterator<PopWindowItem> iterator) {
        if (item.getId() == R.id.hwmconf_inmeeting_chat_btn) {
            MeetingInfo mMeetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            // A missing MeetingInfo or group id resolves to 0, with 0 also passed as the fallback
            // to the string conversion, and a zero id counts as having no chat group, which
            // removes the item.
            long imGroupId = mMeetingInfo != null ? StringUtil.string2Long(mMeetingInfo.getImGroupId(), 0L) : 0L;
            if (!TupConfig.isNeedConfChat()
                    || NativeSDK.getConfMgrApi().isInConf() == false
                    || imGroupId == 0L
                    || ConfUIConfig.getInstance().isAudience()) {
                iterator.remove();
            }

            ConfRole selfRoleType = NativeSDK.getConfStateApi().getSelfRole();
            boolean hasHostRole = (selfRoleType == ConfRole.ROLE_COHOST || selfRoleType == ConfRole.ROLE_HOST);
            // Non-hosts see the item checked with the mute icon when chat is forbidden, so the
            // same entry shows the chat-banned state.
            if (!hasHostRole) {
                item.setChecked(NativeSDK.getConfStateApi().getConfIsForbiddenChat());
                item.setCheckItemImageRes(R.drawable.hwmconf_toolbar_btn_chat_mute);
            }

            item.setGoRouteOtherPage(true);
            item.setHasMessageRemind(true);
        }
    }

    private void processVideoToAudioItem(PopWindowItem item, Iterator<PopWindowItem> iterator) {
        if (item.getId() == R.id.hwmconf_more_menu_video_to_audio) {
            // Video-to-audio and audio-to-video are mutually exclusive: exactly one of them
            // survives, chosen by whether the private call is currently video.
            if (!PrivateNativeSDK.getPrivateCallApi().isVideoCall()) {
                iterator.remove();
            }
        }
    }

    private void processAudioToVideoItem(PopWindowItem item, Iterator<PopWindowItem> iterator) {
        if (item.getId() == R.id.hwmconf_more_menu_audio_to_video) {
            if (PrivateNativeSDK.getPrivateCallApi().isVideoCall()) {
                iterator.remove();
            }
        }
    }

    private void processHandsItem(PopWindowItem item, Iterator<PopWindowItem> iterator) {
        if (item.getId() == R.id.hwmconf_inmeeting_hands_up_toast) {
            ConfRole selfRoleType = NativeSDK.getConfStateApi().getSelfRole();
            // Hand raising is removed for host, co-host and audience; for any other role the
            // checked state mirrors the current hand-up state.
            boolean noRole = (selfRoleType == ConfRole.ROLE_COHOST || selfRoleType == ConfRole.ROLE_HOST
                    || selfRoleType == ConfRole.ROLE_AUDIENCE);
            if (noRole) {
                iterator.remove();
            } else {
                item.setChecked(NativeSDK.getConfStateApi().getSelfHandup());
            }
        }
    }

    private void processRecordItem(PopWindowItem item, Iterator<PopWindowItem> iterator) {
        if (item.getId() == R.id.hwmconf_inmeeting_recording_start) {
            // Defaults to MCU when MeetingInfo is missing, which selects the pause icon and keeps
            // the checked name supplied by the menu.
            ConfServerType serverType = ConfServerType.MCU;
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            if (meetingInfo != null) {
                serverType = meetingInfo.getConfServerType();
            }

            boolean isMcuConf = (serverType == ConfServerType.MCU);
            boolean hasRecordPermission = NativeSDK.getConfStateApi().getSelfHasCloudRecordPermission();
            if (!hasRecordPermission) {
                iterator.remove();
            } else {
                // The state defaults to stopped when no record info exists, so the item then shows
                // "start recording".
                CloudRecordState cloudRecordState = CloudRecordState.CLOUD_RECORD_STOPPED;
                CloudRecordInfo cloudRecordInfo = NativeSDK.getConfStateApi().getConfCloudRecord();
                if (cloudRecordInfo != null) {
                    cloudRecordState = cloudRecordInfo.getCloudRecordState();
                }
                // 正在云录制时置为选中状态
                item.setChecked(cloudRecordState == CloudRecordState.CLOUD_RECORD_RUNNING);
                // MCU模式显示暂停按钮，非MCU模式显示终止录制
                item.setCheckItemImageRes(isMcuConf ? R.drawable.hwmconf_cloud_record_pause
                        : R.drawable.hwmconf_cloud_record_stop_menu);

                // Example: in a non-MCU meeting that is suspended, the item is unchecked, its
                // checked icon and name are the stop icon and "end record", and its unchecked icon
                // and name become "continue record"; when stopped, they become the recording icon
                // and "start recording".
                if (!isMcuConf) {
                    item.setItemCheckedName(Utils.getResContext().getString(R.string.hwmconf_end_record));
                }

                if (!item.isChecked()) {
                    item.setItemImageRes(cloudRecordState == CloudRecordState.CLOUD_RECORD_SUSPEND
                            ? R.drawable.hwmconf_cloud_record_continue_menu
                            : R.drawable.hwmconf_cloud_recording);
                    item.setItemUnCheckedName((cloudRecordState == CloudRecordState.CLOUD_RECORD_SUSPEND)
                            ? Utils.getResContext().getString(R.string.hwmconf_continue_record)
                            : Utils.getResContext().getString(R.string.hwmconf_start_recording));
                }
            }
        }
    }

    private void processSwitchCameraItem(PopWindowItem item, Iterator<PopWindowItem> iterator) {
        if (item.getId() == R.id.hwmconf_more_menu_switch_camera) {
            // Removed whenever it appears, regardless of role or call state.
            iterator.remove();
        }
    }

    private void processFeedbackItem(PopWindowItem item) {
        if (item.getId() == R.id.hwmconf_more_menu_feedback) {
            item.setGoRouteOtherPage(true);
        }
    }

    private void processInviteItem(PopWindowItem item, Iterator<PopWindowItem> iterator) {
        if (item.getId() == R.id.hwmconf_inmeeting_invite_btn) {
            item.setGoRouteOtherPage(true);

            ConfRole selfRoleType = NativeSDK.getConfStateApi().getSelfRole();
            boolean hasHostRole = (selfRoleType == ConfRole.ROLE_COHOST || selfRoleType == ConfRole.ROLE_HOST);
            // Invite is kept only for host or co-host, and never for an anonymous join.
            if (!hasHostRole || ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) {
                iterator.remove();
            }
        }
    }

    private void processVirtualBackgroundItem(PopWindowItem item, Iterator<PopWindowItem> iterator) {
        if (item.getId() == R.id.hwmconf_inmeeting_virtual_bg) {
            // The new tag and routing flag are set before the support check, so they are applied
            // even when the item is then removed.
            item.setGoRouteOtherPage(true);
            item.setHasNewTag(true);

            if (!VirtualBackgroundUtils.isSupportVirtualBackground()) {
                iterator.remove();
            }
        }
    }

    private void processSettingItem(PopWindowItem item) {
        if (item.getId() == R.id.hwmconf_inmeeting_conf_setting) {
            item.setGoRouteOtherPage(true);
        }
    }
}
