/*
 * Runs an in-meeting screen that shows conference video in a swipeable pager, with a toolbar and a
 * page indicator, and hands all meeting logic to an InMeetingPresenter that calls back through the
 * InMeetingView methods. Lifecycle events, pager scroll events, device orientation, configuration
 * changes and activity results are forwarded to the presenter. Most view callbacks wrap their work
 * in runOnUiThread and null-check the views, so the presenter can call them from other threads and
 * before the views exist. Many InMeetingView methods have empty bodies here, so requests for
 * participant, chat, share, audio-call and similar controls change nothing on this screen.
 * setPresenter dereferences the toolbar that initView looks up, so initView has to run before it.
 */
package com.huawei.hwmconf.presentation.hicar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.eventbus.LanguageChangeEvent;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmcommonui.ui.popup.dialog.hicar.HiCarDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.adapter.VideoPageAdapter;
import com.huawei.hwmconf.presentation.interactor.InMeetingHelperImpl;
import com.huawei.hwmconf.presentation.model.CallInfoModel;
import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmconf.presentation.presenter.InMeetingPresenter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.SensorTracker;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements InMeetingView so the presenter can drive this screen; only the toolbar, pager, page
 * indicator, conference id text, toasts and a few dialogs react to the presenter.
 */
public class HiCarInMeetingActivity extends InMeetingBaseActivity implements InMeetingView {

    private static final String TAG = HiCarInMeetingActivity.class.getSimpleName();
    private ZoomViewPager viewPager;
    private HiCarConfToolbar mConfToolbar;
    private VideoPageAdapter mVideoPagerAdapter;
    private InMeetingPresenter mInMeetingPresenter;
    private LinearLayout pageIndexLayout;
    private FrameLayout localVideoHideView;
    private OrientationEventListener mOrientationEventListener;
    private PopupWindowBuilder popupWindow = null;
    private TextView confIdView;
    /**
     * Handed to HCActivityManager.setMarkedWaitingForFinished before every activity launch from
     * this screen; nothing in this class changes it from true.
     */
    private boolean markedWaitingForFinished = true;
    /**
     * Tells the presenter whether a finish was requested through justFinish. onStart resets it to
     * false, justFinish sets it to true, and finish forwards whatever value it holds at that
     * moment.
     */
    private boolean isNormalFinish = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " start onCreate " + this + " task no: " + getTaskId());
        super.onCreate(savedInstanceState);
        // setShowWhenLocked exists only from API 27, so older devices skip it; on newer ones the
        // meeting stays visible over the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
        // A non-null bundle means the activity is being restored. If neither a conference nor a
        // private call is active, the screen has nothing to show and closes; finish does not end
        // onCreate, so the steps below still run.
        if (savedInstanceState != null && !NativeSDK.getConfMgrApi().isInConf()
            && !PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            finish();
        }
        // Only one in-meeting screen may exist, so a regular InMeetingActivity on the stack is
        // cleared and finished. The cast relies on the stack entry under that name being an
        // InMeetingActivity.
        if (HCActivityManager.contain(InMeetingActivity.class.getSimpleName())) {
            HCLog.i(TAG, "HiCarInMeetingActivity is creating, finish InMeetingActivity");
            ((InMeetingActivity) HCActivityManager.getActivityFromStack(InMeetingActivity.class.getSimpleName())).clear();
            HCActivityManager.getInstance().finishActivity(InMeetingActivity.class.getSimpleName());
        }
        // Registration is needed for subscribeLanguageChangeEvent to receive events; destroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        HCLog.i(TAG, " enter initView ");
        // Keeps the soft keyboard hidden when the meeting screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mConfToolbar = findViewById(getToolbarLayout());
        mConfToolbar.setVisibility(View.VISIBLE);
        pageIndexLayout = findViewById(R.id.page_index);
        viewPager = findViewById(R.id.view_pager);
        localVideoHideView = findViewById(R.id.video_small_hide);
        confIdView = findViewById(R.id.conf_id_text);
        // The adapter is given the pager before it becomes the pager's adapter, so it holds the
        // pager when the pager first asks it for pages.
        mVideoPagerAdapter = new VideoPageAdapter(getSupportFragmentManager());
        mVideoPagerAdapter.setViewPager(viewPager);
        viewPager.setAdapter(mVideoPagerAdapter);
        addOnPageChangeListener();
    }

    @Override
    public void clearVideoPage() {
        mVideoPagerAdapter.clear();
        if (popupWindow != null) {
            popupWindow.dismissPop();
            popupWindow = null;
        }
    }

    @Override
    public int getCurrentGalleryVideoPagerNo() {
        // Returns 0 before initView has built the adapter.
        if (mVideoPagerAdapter!=null) {
            return mVideoPagerAdapter.getCurrentGalleryVideoPagerNo();
        }
        return 0;
    }

    @Override
    public void configProximityMonitoring() {
        // Pairs with unRegisterProximityMonitoring; both pass this activity to the shared
        // SensorTracker.
        SensorTracker.getInstance().registerSensor(this);
    }

    @Override
    public void moveTaskToBack() {
        // Passing true moves the whole task to the back even when this activity is not the root of
        // its task.
        moveTaskToBack(true);
    }

    @Override
    public void initParamsFromIntent(Bundle savedInstanceState) {
        // The saved state is ignored; call preparation is delegated to the shared difference
        // handler with this activity.
        ConfUI.getInstance().getInMeetingDifferenceHandle().prepareForCall(this);
    }

    @Override
    public void unRegisterProximityMonitoring() {
        SensorTracker.getInstance().unRegisterSensor(this);
    }

    /**
     * Forwards pager scroll-state changes and page selections to the presenter. Events that arrive
     * before setPresenter creates the presenter are dropped, and onPageScrolled is not used.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int status) {
            if (mInMeetingPresenter != null) {
                mInMeetingPresenter.onPageScrollStateChanged(status);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mInMeetingPresenter != null) {
                mInMeetingPresenter.onPageSelected(position);
            }
        }
    };

    private void addOnPageChangeListener() {
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void setPresenter() {
        // The presenter receives this activity as its view and also becomes the toolbar listener,
        // so toolbar taps go straight to it. mConfToolbar is used without a null check, which is
        // why initView must already have run.
        mInMeetingPresenter = new InMeetingPresenter(this, new InMeetingHelperImpl(this));
        mConfToolbar.setListener(mInMeetingPresenter);
        // The listener is only created here; it stays off until enableOrientationListener(true)
        // enables it. Each reported angle goes to the presenter at the SENSOR_DELAY_UI rate.
        mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (mInMeetingPresenter != null) {
                    mInMeetingPresenter.handleOrientationChanged(orientation);
                }
            }
        };
    }

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_hicar_activity_in_meeting_layout;
    }

    @Override
    protected boolean shouldFinish() {
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        HCLog.i(TAG, "onRestart: " + this + " task no: " + getTaskId());
        // onRestart is skipped if the presenter does not exist yet.
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onRestart();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        HCLog.i(TAG, " start onStart " + this + " task no: " + getTaskId());
        // Resets the flag on every return to the foreground, so a later finish that does not come
        // through justFinish reports false to the presenter.
        isNormalFinish = false;
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onStart();
        }
        // Any screen share still running is stopped once this screen is visible again.
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            NativeSDK.getConfShareApi().stopShare();
        }
    }

    @Override
    public void initData() {
        if (mInMeetingPresenter != null) {
            // The launching intent is passed to the presenter only after the presenter exists;
            // without it, no data is loaded.
            mInMeetingPresenter.initDataWithIntent(getIntent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HCLog.i(TAG, " start onResume " + this + " task no: " + getTaskId());
        // Asks the activity manager on the main thread to finish the activities it marked, which
        // pairs with the marking done before each launch in the startActivity overrides.
        HwmContext.getInstance().runOnMainThread(() -> HCActivityManager.getInstance().finishAllMarkedActivity(this));
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.floatWindowReturnConf();
            // Outside the magic-window layout the camera angle is fixed at ROTATION_270, the same
            // value getCurrDisplayRotation returns.
            if (!LayoutUtil.isUseMagicWindow(Utils.getApp())) {
                mInMeetingPresenter.setCameraAngle(Surface.ROTATION_270);
            }
            mInMeetingPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HCLog.i(TAG, " start onPause " + this + " task no: " + getTaskId());
        if (mInMeetingPresenter != null) {
            // The presenter's pause and stop handlers run only after the framework's own handlers
            // have returned.
            mInMeetingPresenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        HCLog.i(TAG, " start onStop " + this + " task no: " + getTaskId());
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back does not close the screen by itself; the
        // presenter decides what happens.
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onBackPressed();
        }
    }

    @Override
    public void destroy() {
        HCLog.i(TAG, " start onDestroy " + this + " task no: " + getTaskId());
        // The screen-on hold is released first, then the presenter, pager data and local video
        // views are torn down, and the EventBus registration from onCreate is removed last.
        LayoutUtil.releaseScreenOn(this);
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onDestroy();
        }
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.clearData();
        }
        if (localVideoHideView != null) {
            localVideoHideView.removeAllViews();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HCLog.i(TAG, " onConfigurationChanged orientation: " + newConfig.orientation);
        if (mInMeetingPresenter != null) {
            // The new configuration goes to the presenter, which decides how to lay out video for
            // the new orientation.
            mInMeetingPresenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // Only VISIBLE shows the toolbar, and bringToFront draws it above the video pages;
                // INVISIBLE and GONE both hide it.
                if (visibility == View.VISIBLE) {
                    mConfToolbar.showToolbar();
                    mConfToolbar.bringToFront();
                } else {
                    mConfToolbar.hideToolbar();
                }
            }
        });
    }

    @Override
    public void setSpeakerBtnEnable(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setSpeakerBtnEnable(enable);
            }
        });
    }

    @Override
    public void setSpeakerBtnVisibility(int visibility, int marginLeftDesc) {
        // marginLeftDesc is ignored here; only the visibility reaches the toolbar.
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setSpeakerMenuVisibility(visibility);
            }
        });
    }

    @Override
    public void setCameraBtnVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setCameraBtnVisibility(visibility);
            }
        });
    }

    @Override
    public void updateCameraBtn(final boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.updateCameraBtn(enable);
            }
        });
    }

    @Override
    public void updateMicBtn(final boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.updateMicBtn(enable);
            }
        });
    }

    @Override
    public void switchViewPage(final int position) {
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                mVideoPagerAdapter.switchViews(position);
            }
        });
    }

    @Override
    public void setPageIndexVisibility(int visibility) {
        if (pageIndexLayout != null) {
            pageIndexLayout.setVisibility(visibility);
        }
    }

    @Override
    public void refreshPageIndex(int currentPosition) {
        runOnUiThread(() -> {
            // The indicator is rebuilt from scratch on every call. Unlike most callbacks, it uses
            // pageIndexLayout and the adapter without null checks, so initView must have run.
            pageIndexLayout.removeAllViews();
            int totalPage = mVideoPagerAdapter.getCount();
            int currentPage = currentPosition + 1;
            HCLog.i(TAG, "totalPage: " + totalPage + ", currentPage:" + currentPage);
            // With 0 or 1 page the indicator stays empty after the clear above.
            if (totalPage < 2) {
                HCLog.i(TAG, "pageNum is smaller than two");
                return;
            }
            ImageView pageImage;
            // One LayoutParams object with 8 dp on each side is shared by every dot or by the
            // counter.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) LayoutUtil.convertDpToPixel(HiCarInMeetingActivity.this, 8);
            layoutParams.leftMargin = (int) LayoutUtil.convertDpToPixel(HiCarInMeetingActivity.this, 8);
            // Up to 5 pages get one dot each, and more than 5 get a text counter. For example,
            // currentPosition 2 with 7 pages shows "3/7", while with 4 pages it shows four dots
            // with the third one highlighted.
            if (totalPage > 5) {
                TextView pageIndexView = new TextView(HiCarInMeetingActivity.this);
                pageIndexView.setText(currentPage + "/" + totalPage);
                pageIndexView.setTextColor(Color.WHITE);
                pageIndexView.setLayoutParams(layoutParams);
                pageIndexLayout.addView(pageIndexView);
            } else {
                for (int i = 0; i < totalPage; i++) {
                    pageImage = new ImageView(HiCarInMeetingActivity.this);
                    pageImage.setLayoutParams(layoutParams);
                    pageImage.setImageDrawable(getResources().getDrawable(i == currentPosition ? R.drawable.hwmconf_hicar_current_page_shape : R.drawable.hwmconf_hicar_other_page_shape));
                    pageIndexLayout.addView(pageImage);
                }
            }
        });
    }

    @Override
    public int getViewPageCurrentItem() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    @Override
    public void setViewPageCurrentItem(int item) {
        if (viewPager != null) {
            // Passing false jumps straight to the page instead of animating the scroll.
            viewPager.setCurrentItem(item, false);
        }
    }

    @Override
    public int getViewPageItemCount() {
        if (mVideoPagerAdapter != null) {
            return mVideoPagerAdapter.getCount();
        }
        return 0;
    }

    @Override
    public void setCurrentScreenOrientation() {
        // LANDSCAPE is the fallback when the configuration reports neither portrait nor landscape.
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // Honor tablets keep the orientation they currently have
        if (Build.MODEL.contains("AGS") && LayoutUtil.isTablet(HiCarInMeetingActivity.this)) {
            HCLog.i(TAG, " honor pad setCurrentScreenOrientation ");
            setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            return;
        }
        // The current configuration and display rotation are combined to pick one fixed
        // orientation. Portrait with rotation 0 or 270 gives PORTRAIT, and with 90 or 180 gives
        // REVERSE_PORTRAIT. Landscape with 0 or 90 gives LANDSCAPE, and with 180 or 270 gives
        // REVERSE_LANDSCAPE; for example, landscape at ROTATION_270 locks REVERSE_LANDSCAPE.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int currentOrientation = getResources().getConfiguration().orientation;
        HCLog.i(TAG, "current Screen orientation: " + currentOrientation + " rotation: " + rotation);
        switch (currentOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                screenOrientation =
                        (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) ?
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;

            case Configuration.ORIENTATION_LANDSCAPE:
                screenOrientation =
                        (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) ?
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;

            default:
                HCLog.d(TAG, "setCurrentScreenOrientation, currentOrientation is not ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE");
                break;
        }
        setScreenOrientation(screenOrientation);
    }

    @Override
    public FrameLayout getLocalVideoHideView() {
        // Returns the field itself, which is null before initView.
        if (localVideoHideView != null) {
            return localVideoHideView;
        }
        return null;
    }

    @Override
    public void showOrHideToolbar() {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.showOrHideToolbar();
            }
        });
    }

    @Override
    public void setConfToolbarEnable(boolean enable) {
        // Camera, microphone and speaker are switched together; the leave button keeps its own
        // state, set through setLeaveBtnEnable.
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setCameraBtnEnable(enable);
                mConfToolbar.setMicBtnEnable(enable);
                mConfToolbar.setSpeakerBtnEnable(enable);
            }
        });
    }

    @Override
    public void removeLocalVideoHideView() {
        if (localVideoHideView != null) {
            localVideoHideView.removeAllViews();
        }
    }

    @Override
    public void setCameraBtnEnable(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setCameraBtnEnable(enable);
            }
        });
    }

    @Override
    public void setLeaveBtnEnable(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setLeaveBtnEnable(enable);
            }
        });
    }

    @Override
    public void updateConfInfo(MeetingInfo meetingInfo) {
        runOnUiThread(() -> {
            // The text is left unchanged if the view or the meeting info is missing. Otherwise the
            // formatted conference id is inserted into the localized label.
            if (confIdView != null && meetingInfo != null) {
                confIdView.setText(String.format(Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_tool_bar_conf_id), StringUtil.formatConfId(meetingInfo.getConfId())));
            }
        });
    }


    @Override
    public void refreshViewPager(List<GalleryVideoPagerEntity> galleryVideoPagerEntities, GalleryVideoMode mode) {
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                mVideoPagerAdapter.refreshViewPager(galleryVideoPagerEntities, mode);
            }
        });
    }

    @Override
    public void startMultiStreamScanRequest(int pageNo) {
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                mVideoPagerAdapter.startMultiStreamScanRequest(pageNo);
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                mVideoPagerAdapter.onPageSelected(position);
            }
        });
    }

    @Override
    public BaseFragment getCurrentFragment() {
        if (mVideoPagerAdapter != null) {
            return mVideoPagerAdapter.getCurrFragment();
        }
        return null;
    }

    @Override
    public Fragment getFragmentItem(int position) {
        if (mVideoPagerAdapter != null) {
            return mVideoPagerAdapter.getItem(position);
        }
        return null;
    }

    @Override
    public void enableOrientationListener(boolean enable) {
        HCLog.i(TAG, " enableOrientationListener enable : " + enable);
        // Does nothing if setPresenter has not created the listener or if the device cannot detect
        // orientation, so enabling it silently has no effect in those cases.
        if (mOrientationEventListener != null && mOrientationEventListener.canDetectOrientation()) {
            if (enable) {
                mOrientationEventListener.enable();
            } else {
                mOrientationEventListener.disable();
            }
        }
    }

    /**
     * This screen has no participant, chat, share, hand-raise, password or audio-call controls, so
     * this override and the empty ones that follow accept the presenter's calls and change
     * nothing.
     */
    @Override
    public void setParticipantBtnText(String participantBtnText) {
    }

    @Override
    public void setMessageNum(int messageNum) {
    }

    @Override
    public void setParticipantBtnVisibility(int visibility, boolean isAttendee) {
    }

    @Override
    public void setLeaveBtnText(String leaveBtnText) {

    }

    @Override
    public void setParticipantBtnImg(int resId) {
    }

    @Override
    public void setExitBtnVisibility(int visibility) {
    }

    @Override
    public void updateHandsBtn(final boolean isRaiseHands) {
    }

    @Override
    public void setExitBtnEnable(boolean enable) {
    }

    @Override
    public void setShareBtnVisibility(int visibility) {
    }

    @Override
    public void setShareBtnEnable(boolean enable) {
    }

    @Override
    public void updateShareBtn(final boolean isShare) {
    }

    @Override
    public void updateSpeakerBtn(final AudioRouteType audioRouteType) {
        // Unlike most toolbar setters around it, the speaker state is applied, so the audio route
        // icon stays current.
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.updateSpeakerBtn(audioRouteType);
            }
        });
    }

    @Override
    public void setConfHangUpBtnVisibility(int visibility) {
    }

    @Override
    public void setChairPasswordShowOrHide(boolean isShow) {
    }

    @Override
    public void setGuestPasswordShowOrHide(boolean isShow) {
    }

    @Override
    public void setInviteBtnVisibility(int visibility) {
    }


    @Override
    public void updateResourceInactivePromptStatus(boolean isEnable) {
    }

    @Override
    public void dismissResourceInactivePromptDialog() {
    }

    @Override
    public void hideCTDMenu() {

    }

    @Override
    public void showToast(String toastMessage, int roundType, int yOffset, int maxWidth, boolean isSingle, TextUtils.TruncateAt ellipsize) {
        // Each argument maps onto one builder setter: roundType becomes the duration and yOffset
        // the gravity value.
        runOnUiThread(() -> ToastBuilder.getInstance()
            .setmContextReference(HiCarInMeetingActivity.this)
            .setmDuration(roundType)
            .setmGravity(yOffset)
            .setMaxTextWidth(maxWidth)
            .setSingleLine(isSingle)
            .setTruncateAt(ellipsize)
            .setmText(toastMessage)
            .showToast());
    }

    @Override
    public void showMoreRedPoint(boolean hasNotReadMessage) {
    }

    @Override
    public void showEncryptCallInfo(String encryptInfo) {
    }

    @Override
    public void seConfCtdHintVisibility(int visibility) {
    }

    @Override
    public void setConfCtdNumberHint(String confCtdNumberHint) {

    }

    @Override
    public void hideBubbleTips() {
    }

    @Override
    public void showBubbleTips(String tips) {
    }


    @Override
    public void updateSignalImg(int resId) {

    }

    @Override
    public void reloadToolbarMenu() {

    }

    @Override
    public void updateLockImageVisibility(int visibility) {

    }

    @Override
    public void hideInMeetingTopDialog() {

    }

    @Override
    public void setTransVideoBtnVisibility(int visibility) {

    }

    @Override
    public void setSwitchRoleOverlayViewVisibility(int visibility) {

    }

    @Override
    public void setTipsLayoutVisibility(int visibility) {

    }

    @Override
    public void setToolbarVisibility(int visibility, boolean isShow) {

    }

    @Override
    public void setCameraBtnImage(int resId) {

    }

    @Override
    public void updateMicImage(int resId) {

    }

    @Override
    public void setMicBtnEnable(boolean enable) {

    }

    @Override
    public void setShareLockStatus(boolean isLock) {

    }

    @Override
    public void setAttendeeMenuBadgeText(String badgeText) {

    }

    @Override
    public void setBulletScreenLayoutVisibility(int visibility) {

    }

    @Override
    public void updateAudienceWatchTips(boolean isInvalid, boolean isResourceInactive) {

    }

    @Override
    public void setHandsBtnEnable(boolean isCanRaiseHands) {

    }

    @Override
    public void setChatBtnEnable(boolean enable) {

    }

    @Override
    public void updateChatMenuStatus(boolean chatCameraEnable) {

    }

    @Override
    public void updateDataCodecInfo(DataQosInfo dataQosInfo) {

    }

    @Override
    public void updateQosView(List<VideoStatsInfo> videoStats, List<AudioStatsInfo> audioStats) {

    }

    @Override
    public void setQosVisibility(int visibility) {

    }

    @Override
    public void setQosImgVisibility(int visibility) {

    }

    @Override
    public void updateWaitingRoomInfo(WaitingRoomInfo waitingRoomInfo) {

    }

    @Override
    public void showParticipantInviteBubble() {

    }

    /**
     * Top dialogs, edit and password dialogs, checkbox dialogs and popup menus requested by the
     * presenter are dropped here; only the alert, title and base dialogs further down are shown.
     */
    @Override
    public void showInMeetingTopDialog(String dialogCode, String dialogMsg, OnDialogButtonClick confirmClick, String cancelText, OnDialogButtonClick cancelClick) {

    }

    @Override
    public void switchOnlyAttendeeWaitingRoom() {

    }

    @Override
    public void switchAttendeeWaitingRoomToolbar(boolean isSupportRaiseHandAndChat) {

    }

    @Override
    public void updateAudienceJoinBtn(boolean isResourceInactive) {

    }

    @Override
    public void updateWaitingAudienceSize(int waitingSize) {

    }

    @Override
    public void updateCallInfo(CallInfoModel callInfoModel) {

    }

    @Override
    public void reloadAudioCallPageMenu() {

    }

    @Override
    public void setAudioCallDesc(String desc) {

    }

    @Override
    public void setAudioCallDesc(int resId) {

    }

    @Override
    public void setAudioCallDescVisibility(int visibility) {

    }

    @Override
    public void setAudioCallTitle(String title) {

    }

    @Override
    public void setAudioCallPageVisibility(int visibility) {

    }

    @Override
    public void setAudioConfDesc(String desc) {

    }

    @Override
    public void setAudioConfTitle(String title) {

    }

    @Override
    public void setAudioConfPageVisibility(int visibility) {

    }

    @Override
    public void setIncomingPage(String btName, String deviceModel, boolean isConflictAcceptCall, boolean isConflictHoldCall, boolean isTwoCallReverse) {

    }

    @Override
    public void setIncomingPageVisibility(int visibility) {

    }

    @Override
    public void setIsDoingTransToConf(boolean isDoingTrans) {

    }

    @Override
    public void transCallToConfUI() {

    }

    @Override
    public void setDetailPageVisibility(int visibility) {

    }

    @Override
    public void setRecordingView() {

    }

    @Override
    public void setBottomChatText(String content, String authorUserId, boolean scroll, boolean messageReceived) {

    }

    @Override
    public void setBottomChatShow(boolean isShow) {

    }

    @Override
    public void updateBottomTipsLayout(boolean isShow) {

    }

    @Override
    public void setBottomTipsParams(String text, int bubbleId) {

    }

    @Override
    public void setBottomTipsParams(String text, int bubbleId, int textId) {

    }

    @Override
    public void setConfAudioCallToolBarVisibility(int visibility) {

    }

    @Override
    public void showAlertDialog(String dialogMsg, int bottonType, OnDialogButtonClick click) {

    }

    @Override
    public void showAlertDialog(String TAG, String content, boolean hasCheckbox, int buttonType, OnDialogButtonClick click) {

    }

    @Override
    public void showLeavePopupWindow(List<PopWindowItem> items, String title, boolean hasCheckBox, PopupWindowItemCallBack callBack) {

    }

    @Override
    public void showMorePopupWindow(View anchorView, List<PopWindowItem> items, PopupWindowItemCallBack callBack) {

    }

    @Override
    public void showPopupLayout(List<PopWindowItem> items, PopupDialogItemCallBack callBack) {

    }

    @Override
    public void setPopupDialogHidden() {

    }

    @Override
    public void setInterpretingTipVisibility(int visibility) {

    }

    @Override
    public void setInterpretingTip(String text, int resId) {

    }

    @Override
    public void maskAnimation(boolean isMaskShowing) {

    }

    @Override
    public void finishOrGoHome() {

    }

    @Override
    public void showEditDialog(String dialogCode, String confName, OnDialogButtonClick click) {

    }

    @Override
    public void showPwdEditDialog(String hostPassword, String guestPassword, OnDialogButtonClick confirmBtnClick, OnDialogButtonClick cancelBtnClick) {

    }

    @Override
    public void showPwdEditDialog(String confName, String password, OnDialogButtonClick click) {

    }

    @Override
    public void showCheckboxDialog(String dialogCode, String content, String checkboxTitle, int showNum, boolean checked, OnDialogButtonClick cancelClick, OnDialogButtonClick confirmClick) {

    }

    @Override
    public void showAlertDialog(String notificationContent, OnDialogButtonClick click) {
        // Both alert overloads defer to the base class confirmAlertDialog on the UI thread.
        runOnUiThread(() -> confirmAlertDialog(notificationContent, click));
    }

    @Override
    public void showAlertDialog(String notificationContent, boolean isCancelable, OnDialogButtonClick click) {
        runOnUiThread(() -> confirmAlertDialog(notificationContent, isCancelable, click));
    }

    /**
     * Requests to open other screens, such as settings, participants or login, are ignored here.
     */
    @Override
    public void showCreateEnterpriseDialog() {
    }

    @Override
    public void goRouteVirtualBackgroundActivity() {
    }

    @Override
    public void goRouteConfSettingActivity() {
    }

    @Override
    public void goRouteLanguageChannelActivity() {
    }

    @Override
    public void goRouteLoginActivity() {
    }

    @Override
    public void goRouteConfMsgActivity() {
    }

    @Override
    public void goRouteParticipantActivity() {
    }

    @Override
    public void justFinish() {
        runOnUiThread(() -> {
            // finish runs first, and inside it the flag is still false from onStart, so the
            // presenter briefly receives false. The two lines after it set the flag and the
            // presenter to true, so the presenter ends with true. The presenter is used without a
            // null check here.
            HiCarInMeetingActivity.this.finish();
            HiCarInMeetingActivity.this.isNormalFinish = true;
            HiCarInMeetingActivity.this.mInMeetingPresenter.setIsNormalFinish(true);
        });
    }

    @Override
    protected boolean isStatusBarFontDark() {
        return false;
    }

    @Override
    public void switchOnlyLargeVideo() {
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                mVideoPagerAdapter.switchOnlyLargeVideo();
            }
        });
    }

    @Override
    public void switchOnlyWaitingRoom() {
        // Unlike the neighbouring pager calls, this one runs on the caller's thread rather than
        // through runOnUiThread.
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.switchOnlyWaitingRoom();
        }
    }

    @Override
    public boolean isMorePopupWindowShow() {
        // True only when a popup is held and still showing; clearVideoPage and closePopWindow
        // reset it to false.
        return popupWindow != null && popupWindow.isShow();
    }

    @Override
    public boolean isToolbarShow() {
        return mConfToolbar != null && mConfToolbar.isToolbarShow();
    }

    @Override
    public int getCurrDisplayRotation() {
        // Always reports ROTATION_270 whatever the real display rotation is, which matches the
        // fixed camera angle set in onResume.
        return Surface.ROTATION_270;
    }

    @IdRes
    private int getToolbarLayout() {
        return R.id.conf_toolbar;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // All three launch overloads set the manager's marked-waiting flag before delegating, so
        // onResume's finishAllMarkedActivity can act on what was launched.
        HCActivityManager.getInstance().setMarkedWaitingForFinished(markedWaitingForFinished);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        HCActivityManager.getInstance().setMarkedWaitingForFinished(markedWaitingForFinished);
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivity(Intent intent) {
        HCActivityManager.getInstance().setMarkedWaitingForFinished(markedWaitingForFinished);
        super.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HCLog.i(TAG, " onActivityResult: " + requestCode + " resultCode: " + resultCode);
        // The presenter sees every result first. Then the data-bearing handler runs, and the
        // request-code-only handler runs only if the first one returned false.
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onActivityResult(requestCode, resultCode, data);
        }

        if (handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        if (handleActivityResult(requestCode)) {
            return;
        }
    }

    private boolean handleActivityResult(int requestCode) {
        // This handler acts only when the presenter exists and the float-window permission check
        // passes, and it ignores the result code. For example, request 117 with the permission
        // granted calls onClickExit, while 117 without it falls through and returns false.
        if (mInMeetingPresenter != null && (FloatWindowsManager.getInstance().checkPermission(Utils.getApp()))) {
            if (requestCode == 117) {
                mInMeetingPresenter.onClickExit();
                return true;
            } else if (requestCode == 118) {
                mInMeetingPresenter.onClickShare();
                return true;
            }
        }
        return false;
    }

    private boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are never handled here. Request 116 returns contacts whatever the
        // result code is, but 115 starts screen sharing only with RESULT_OK. For example, 115 with
        // RESULT_CANCELED returns false, and the other handler has no case for 115, so the result
        // is dropped.
        if (mInMeetingPresenter != null && data != null) {
            if (requestCode == 116) {
                mInMeetingPresenter.returnContactsData(data);
                return true;
            } else if (115 == requestCode && Activity.RESULT_OK == resultCode) {
                mInMeetingPresenter.startShareScreen(data);
                return true;
            }
        }
        return false;
    }

    @Override
    public void closePopWindow() {
        if (popupWindow != null) {
            popupWindow.dismissPop();
            popupWindow = null;
        }
    }

    @Override
    public void showToast(String toastMessage, int roundType, int yOffset) {
        // Single-line, truncation and maximum width are reset to defaults explicitly, so values
        // the six-argument overload gave the builder from getInstance are not reused here.
        runOnUiThread(() -> ToastBuilder.getInstance()
            .setmContextReference(HiCarInMeetingActivity.this)
            .setSingleLine(false)
            .setTruncateAt(null)
            .setMaxTextWidth(0)
            .setmGravity(yOffset)
            .setmDuration(roundType)
            .setmText(toastMessage)
            .showToast());
    }

    @Override
    public void requestPermission(String permission, int requestCode, CLPPermissionGrentListener listener) {
        // The permission request is made on the UI thread with this activity, and the listener and
        // request code are passed through unchanged.
        runOnUiThread(() -> PermissionUtil.requestPermission(HiCarInMeetingActivity.this, permission, requestCode, listener));
    }

    @Override
    public void initViewPager(List<GalleryVideoPagerEntity> galleryVideoPagerEntityList, GalleryVideoMode galleryVideoMode) {
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                mVideoPagerAdapter.initViewPager(galleryVideoPagerEntityList, galleryVideoMode);
            }
        });
    }

    @Override
    public void endCtd() {
        // super::finish skips this class's finish override, so the presenter's normal-finish flag
        // is not updated on this path.
        runOnUiThread(super::finish);
    }

    @Override
    public void changeSpeaker() {
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.changeSpeaker();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Forwards the flag as it stands at this point; justFinish sets it only after this call
        // returns and then updates the presenter again.
        mInMeetingPresenter.setIsNormalFinish(isNormalFinish);
    }

    @Override
    public void showTitleDialog(String title, String content, String confirmText, OnDialogButtonClick confirmClick, String cancelText, OnDialogButtonClick cancelClick) {
        showBaseTitleDialog(title, content, confirmText, confirmClick, cancelText, cancelClick);
    }

    @Override
    public void showBaseDialog(String content, String confirmText, OnDialogButtonClick click) {
        // The dialog is built and shown on the caller's thread. Its cancel button always shows the
        // localized cancel text and only dismisses, while the confirm button uses the caller's
        // text and click handler.
        HiCarDialog hiCarDialog = new HiCarDialog(this);
        hiCarDialog.setMessage(content);
        hiCarDialog.setCancelButtonParams(new ButtonParams(Utils.getResContext()
            .getString(R.string.hwmconf_app_cancel), (dialog, button, which) -> dialog.dismiss()));
        hiCarDialog.setConfirmButtonParams(new ButtonParams(confirmText, click));
        hiCarDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeLanguageChangeEvent(LanguageChangeEvent languageChangeEvent) {
        // Delivered on the main thread. The activity is recreated only when it is not embedded in
        // a parent activity, so its strings reload in the new language.
        if (getParent() == null) {
            recreate();
        }
    }
}
