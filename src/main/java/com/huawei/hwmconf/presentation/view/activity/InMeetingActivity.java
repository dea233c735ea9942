/*
 * Implements the phone meeting screen as a passive view driven by InMeetingPresenter, which
 * setPresenter creates and which pushes state through the InMeetingView methods. Most of those
 * methods move to the UI thread with runOnUiThread and then forward to one child component
 * (toolbar, video page adapter, audio page, incoming page, QoS panel, bottom tips) after a null
 * check. Input flows the other way: pager swipes, orientation readings, component clicks, the back
 * key and activity results all go to the presenter, as do the lifecycle callbacks. The leave/more
 * popup, the popup layout and the top dialog are each held in one field, so a new one replaces the
 * old and destroy can close them. onResume finishes the screens that the startActivity overrides
 * marked, and finish tells the presenter whether justFinish asked for it.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.eventbus.LanguageChangeEvent;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams.OnDialogButtonClick;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupDialogItemCallBack;
import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupLayout;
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
import com.huawei.hwmconf.presentation.view.component.BottomChatTips;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.component.ConfAudioPage;
import com.huawei.hwmconf.presentation.view.component.ConfIncoming;
import com.huawei.hwmconf.presentation.view.component.ConfQos;
import com.huawei.hwmconf.presentation.view.component.ConfToolbar;
import com.huawei.hwmconf.presentation.view.component.OverlayFrame;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The meeting screen on the phone: the video pages (large video, gallery, shared screen), the
 * toolbar, the audio-only page, the incoming page and the tips. InMeetingPresenter drives it; the
 * screen only shows what it is told and hands on the user's taps.
 */
public class InMeetingActivity extends InMeetingBaseActivity implements InMeetingView {
    /**
     * Simple class name, used as the log tag for the lifecycle traces below.
     */
    private static final String TAG = InMeetingActivity.class.getSimpleName();

    /**
     * Pager that holds the video page fragments; the adapter decides what each page shows, and
     * swipes reach the presenter through onPageChangeListener.
     */
    private ZoomViewPager viewPager;

    /**
     * Holds the meeting buttons; each toolbar setter and updater below forwards to it on the UI
     * thread, and setPresenter makes the presenter its click listener.
     */
    private ConfToolbar mConfToolbar;

    /**
     * Fragment adapter of the pager; it is created in initView, emptied by clearData in clear and
     * destroy, and answers the page count and current-page questions.
     */
    private VideoPageAdapter mVideoPagerAdapter;

    /**
     * Created in setPresenter and null before that; every use is null-checked, so a callback that
     * arrives while it is null does nothing.
     */
    private InMeetingPresenter mInMeetingPresenter;

    /**
     * Row filled by refreshPageIndex with page dots or an "n/total" text.
     */
    private LinearLayout pageIndexLayout;

    /**
     * Container handed out by getLocalVideoHideView; its children are removed in clear, destroy
     * and removeLocalVideoHideView.
     */
    private FrameLayout localVideoHideView;

    /**
     * Page shown for audio-only meetings and calls; title, description and encryption info are set
     * on it.
     */
    private ConfAudioPage mAudioPage;

    /**
     * Page for an incoming call while in the meeting; its listener is the presenter.
     */
    private ConfIncoming mConfIncoming;

    /**
     * Panel with the media statistics; updateQosView and updateDataCodecInfo fill it.
     */
    private ConfQos mConfQos;

    /**
     * Bubble tips at the bottom of the screen, shown and hidden by bubble id.
     */
    private BottomTips mBottomTips;

    /**
     * Bottom strip that shows the latest chat message.
     */
    private BottomChatTips mBottomChatTips;

    /**
     * Overlay shown while the role switch runs; its visibility also sets its started flag.
     */
    private OverlayFrame mSwitchRoleOverlay;

    /**
     * Tip text with a leading icon for the interpretation channel.
     */
    private TextView mInterpretTip;

    /**
     * Mask view that maskAnimation shows or removes from layout.
     */
    private View mMask;

    /**
     * Built in setPresenter but left off; enableOrientationListener turns it on or off, and each
     * reading goes to the presenter.
     */
    private OrientationEventListener mOrientationEventListener;

    /**
     * The one open leave or more popup; closePopWindow dismisses it and nulls the field, so
     * isMorePopupWindowShow is false afterwards.
     */
    private PopupWindowBuilder popupWindow = null;

    /**
     * The open bottom popup layout; cleared by setPopupDialogHidden or by its own dismiss
     * listener.
     */
    private PopupLayout mPopupLayout;

    /**
     * The dialog from showInMeetingTopDialog; hideInMeetingTopDialog dismisses it when still
     * showing and clears the field.
     */
    private Dialog mTopDialog;

    /**
     * Passed to HCActivityManager before every start from here, so those screens are finished
     * when this one comes back.
     */
    private boolean markedWaitingForFinished = true;

    /**
     * True only after justFinish(); finish() hands it to the presenter.
     */
    private boolean isNormalFinish = false;

    /**
     * While a call turns into a meeting the leave button waits.
     */
    private boolean isDoingTransToConf = false;

    /**
     * Passes the pager's scroll state and page selection to the presenter, which decides what the
     * pages show.
     */
    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int status) {
            if (mInMeetingPresenter != null) {
                // status is one of ViewPager's SCROLL_STATE_ values: idle, dragging or settling.
                mInMeetingPresenter.onPageScrollStateChanged(status);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mInMeetingPresenter != null) {
                // position is the zero-based index of the page that just became current.
                mInMeetingPresenter.onPageSelected(position);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Instance and task id in the log tell two instances of this screen apart.
        HCLog.i(TAG, " start onCreate " + this + " task no: " + getTaskId());
        super.onCreate(savedInstanceState);
        // setShowWhenLocked exists from API 27 on; with it the meeting shows above the lock
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
        // A restored screen with neither a meeting nor a call has nothing to show.
        if (savedInstanceState != null && !NativeSDK.getConfMgrApi().isInConf()
                && !PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            // finish only marks the screen for closing; the rest of onCreate, including the
            // EventBus registration, still runs.
            finish();
        }
        // Registers subscribeLanguageChangeEvent; destroy unregisters it, and EventBus throws when
        // the same subscriber registers twice, so this stays in onCreate only.
        EventBus.getDefault().register(this);
    }

    @Override
    public int bindLayout() {
        // initView looks up its views in this layout, so each id read there must exist in it.
        return R.layout.hwmconf_activity_in_meeting_layout;
    }

    @Override
    public void initParamsFromIntent(Bundle savedInstanceState) {
        // The bundle is not read; the meeting difference handle gets this screen to prepare for a
        // call.
        ConfUI.getInstance().getInMeetingDifferenceHandle().prepareForCall(this);
    }

    @Override
    public void initView() {
        HCLog.i(TAG, " enter initView ");
        // Keeps the soft keyboard closed when the window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Keeps the display on during the meeting; destroy undoes this with releaseScreenOn.
        LayoutUtil.setKeepScreenOn(this);
        mConfToolbar = findViewById(R.id.conf_toolbar);
        pageIndexLayout = findViewById(R.id.page_index);
        viewPager = findViewById(R.id.view_pager);
        localVideoHideView = findViewById(R.id.video_small_hide);
        mAudioPage = findViewById(R.id.hwmconf_inmeeting_audio_page);
        mConfIncoming = findViewById(R.id.hwmconf_inmeeting_incoming);
        mConfQos = findViewById(R.id.hwmconf_inmeeting_qos);
        mBottomTips = findViewById(R.id.hwmconf_inmeeting_bottom_tips);
        mBottomChatTips = findViewById(R.id.hwmconf_inmeeting_bottom_chat_tips);
        mSwitchRoleOverlay = findViewById(R.id.hwmconf_inmeeting_switch_role_overlay);
        mInterpretTip = findViewById(R.id.hwmconf_inmeeting_interpret_tip);
        mMask = findViewById(R.id.hwmconf_inmeeting_mask);
        // Uses the support fragment manager, so each page is a support fragment.
        mVideoPagerAdapter = new VideoPageAdapter(getSupportFragmentManager());
        // Both links are set: the adapter holds the pager and the pager holds the adapter.
        mVideoPagerAdapter.setViewPager(viewPager);
        viewPager.setAdapter(mVideoPagerAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void setPresenter() {
        // The presenter gets this view and a helper built on this activity; from here on it drives
        // the screen.
        mInMeetingPresenter = new InMeetingPresenter(this, new InMeetingHelperImpl(this));
        // Each component reports its clicks straight to the presenter, so the presenter serves as
        // listener for all of them.
        mConfToolbar.setListener(mInMeetingPresenter);
        mConfIncoming.setListener(mInMeetingPresenter);
        mConfQos.setListener(mInMeetingPresenter);
        mBottomTips.setListener(mInMeetingPresenter);
        mBottomChatTips.setListener(mInMeetingPresenter);
        // SENSOR_DELAY_UI sets the reading rate; creating the listener does not start it.
        mOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (mInMeetingPresenter != null) {
                    // orientation is in degrees from 0 to 359, or ORIENTATION_UNKNOWN (-1) when
                    // the device lies flat.
                    mInMeetingPresenter.handleOrientationChanged(orientation);
                }
            }
        };
    }

    @Override
    public void initData() {
        if (mInMeetingPresenter != null) {
            // Hands the start intent to the presenter, which reads what it needs from it.
            mInMeetingPresenter.initDataWithIntent(getIntent());
        }
    }

    /**
     * The meeting screen decides itself when it closes.
     */
    @Override
    protected boolean shouldFinish() {
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mInMeetingPresenter != null) {
            // Only the presenter acts on a restart; the view itself keeps its state.
            mInMeetingPresenter.onRestart();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every start, so a later finish that does not come through justFinish reports a
        // not-normal finish.
        isNormalFinish = false;
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HCLog.i(TAG, " start onResume " + this + " task no: " + getTaskId());
        // Screens opened from here are closed once this one is back in front.
        HwmContext.getInstance().runOnMainThread(() -> HCActivityManager.getInstance().finishAllMarkedActivity(this));
        if (mInMeetingPresenter != null) {
            // The return from the float window is handled before the camera angle and the
            // presenter's general resume step.
            mInMeetingPresenter.floatWindowReturnConf();
            // The angle passed is a Surface.ROTATION_ constant (0 to 3), not degrees.
            mInMeetingPresenter.setCameraAngle(getCurrDisplayRotation());
            mInMeetingPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mInMeetingPresenter != null) {
            // The presenter gets the pause after the framework has paused the activity.
            mInMeetingPresenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mInMeetingPresenter != null) {
            // The presenter gets the stop after the framework has stopped the activity.
            mInMeetingPresenter.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        if (mInMeetingPresenter != null) {
            // super is not called, so the back key never closes the screen by itself; the
            // presenter decides what happens.
            mInMeetingPresenter.onBackPressed();
        }
    }

    @Override
    public void destroy() {
        HCLog.i(TAG, " start onDestroy " + this + " task no: " + getTaskId());
        // Lets the display sleep again, pairing with setKeepScreenOn in initView.
        LayoutUtil.releaseScreenOn(this);
        // Popups and the top dialog are closed while the window still exists; a dialog still
        // showing past this point would leak the window.
        closePopWindow();
        setPopupDialogHidden();
        hideInMeetingTopDialog();
        if (mInMeetingPresenter != null) {
            // The presenter is told before the video pages are cleared.
            mInMeetingPresenter.onDestroy();
        }
        if (mVideoPagerAdapter != null) {
            // Clears the adapter's page data.
            mVideoPagerAdapter.clearData();
        }
        if (localVideoHideView != null) {
            // Removes the views left in the local video container.
            localVideoHideView.removeAllViews();
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The presenter gets the whole configuration; toolbar and QoS panel get only the
        // orientation, ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
        super.onConfigurationChanged(newConfig);
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.onConfigurationChanged(newConfig);
        }
        if (mConfToolbar != null) {
            mConfToolbar.onOrientationChanged(newConfig.orientation);
        }
        if (mConfQos != null) {
            mConfQos.onOrientationChanged(newConfig.orientation);
        }
        if (mAudioPage != null) {
            // The audio page gets the whole configuration.
            mAudioPage.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Called by HiCarInMeetingActivity before it replaces this screen: the pages let go of the
     * video views so the car screen can take them.
     */
    public void clear() {
        // Same view cleanup as destroy, but the presenter, popups, screen-on flag and EventBus
        // registration stay as they are.
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.clearData();
        }
        if (localVideoHideView != null) {
            localVideoHideView.removeAllViews();
        }
    }

    @Override
    public void finish() {
        // The framework finish runs first; the presenter then learns whether justFinish started
        // it.
        super.finish();
        if (mInMeetingPresenter != null) {
            // isNormalFinish is true only when justFinish set it on the UI thread just before this
            // call.
            mInMeetingPresenter.setIsNormalFinish(isNormalFinish);
        }
    }

    @Override
    public void justFinish() {
        // Flag and finish run in one UI-thread task, so the flag is already set when finish reads
        // it.
        runOnUiThread(() -> {
            isNormalFinish = true;
            finish();
        });
    }

    /**
     * Leaving the screen while the meeting goes on; the float window takes over.
     */
    @Override
    public void finishOrGoHome() {
        // A plain finish leaves isNormalFinish false, so the presenter sees a not-normal finish.
        runOnUiThread(this::finish);
    }

    @Override
    public void endCtd() {
        // super::finish bypasses the override above, so the presenter is not told the finish type.
        runOnUiThread(super::finish);
    }

    @Override
    public void moveTaskToBack() {
        // true moves the whole task back even when this activity is not the task's root.
        moveTaskToBack(true);
    }

    @Override
    public void changeSpeaker() {
        if (mInMeetingPresenter != null) {
            // The presenter handles the audio route change.
            mInMeetingPresenter.changeSpeaker();
        }
    }

    @Override
    public void configProximityMonitoring() {
        // SensorTracker starts watching the proximity sensor for this screen;
        // unRegisterProximityMonitoring stops it.
        SensorTracker.getInstance().registerSensor(this);
    }

    @Override
    public void unRegisterProximityMonitoring() {
        // Stops the proximity tracking that configProximityMonitoring started.
        SensorTracker.getInstance().unRegisterSensor(this);
    }

    @Override
    public void enableOrientationListener(boolean enable) {
        // canDetectOrientation is false when the device has no suitable sensor; then the call
        // changes nothing.
        if (mOrientationEventListener != null && mOrientationEventListener.canDetectOrientation()) {
            if (enable) {
                mOrientationEventListener.enable();
            } else {
                mOrientationEventListener.disable();
            }
        }
    }

    @Override
    public int getCurrDisplayRotation() {
        // Returns one of Surface.ROTATION_0 to ROTATION_270 for the default display, relative to
        // the device's natural orientation.
        return getWindowManager().getDefaultDisplay().getRotation();
    }

    /**
     * Locks the screen to the orientation it shows now.
     */
    @Override
    public void setCurrentScreenOrientation() {
        // rotation says how far the display is turned; the configuration says whether the result
        // is landscape or portrait.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int currentOrientation = getResources().getConfiguration().orientation;
        // Kept when the configuration reports neither orientation.
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, rotation 0 or 90 locks to normal landscape, 180 or 270 to reverse;
            // e.g. ROTATION_270 gives SCREEN_ORIENTATION_REVERSE_LANDSCAPE.
            screenOrientation = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90)
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait, rotation 0 or 270 locks to normal portrait, 90 or 180 to reverse; e.g.
            // ROTATION_180 gives SCREEN_ORIENTATION_REVERSE_PORTRAIT.
            screenOrientation = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270)
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        }
        // Applies the fixed value, so the screen stops following the sensor.
        setScreenOrientation(screenOrientation);
    }

    // ---- video pages ----

    @Override
    public void initViewPager(List<GalleryVideoPagerEntity> galleryVideoPagerEntityList, GalleryVideoMode galleryVideoMode) {
        // runOnUiThread runs at once on the UI thread and otherwise posts, so these view methods
        // can be called from any thread.
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                // First fill of the pages with the given entities and gallery mode.
                mVideoPagerAdapter.initViewPager(galleryVideoPagerEntityList, galleryVideoMode);
            }
        });
    }

    @Override
    public void refreshViewPager(List<GalleryVideoPagerEntity> galleryVideoPagerEntities, GalleryVideoMode mode) {
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                // Updates the existing pages with the new entity list and mode.
                mVideoPagerAdapter.refreshViewPager(galleryVideoPagerEntities, mode);
            }
        });
    }

    @Override
    public void clearVideoPage() {
        // Runs on the calling thread, unlike most methods here; it also closes any open popup.
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.clear();
        }
        closePopWindow();
    }

    @Override
    public void switchViewPage(int position) {
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                // The adapter switches its page views around the given position.
                mVideoPagerAdapter.switchViews(position);
            }
        });
    }

    @Override
    public void switchOnlyLargeVideo() {
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                // The adapter is reduced to the large video page.
                mVideoPagerAdapter.switchOnlyLargeVideo();
            }
        });
    }

    @Override
    public void switchOnlyWaitingRoom() {
        // Runs on the calling thread.
        if (mVideoPagerAdapter != null) {
            mVideoPagerAdapter.switchOnlyWaitingRoom();
        }
    }

    @Override
    public void switchOnlyAttendeeWaitingRoom() {
        if (mVideoPagerAdapter != null) {
            // Attendees in the waiting room use the same adapter switch as switchOnlyWaitingRoom.
            mVideoPagerAdapter.switchOnlyWaitingRoom();
        }
    }

    @Override
    public void startMultiStreamScanRequest(int pageNo) {
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                // The page number goes unchanged to the adapter's multi-stream scan request.
                mVideoPagerAdapter.startMultiStreamScanRequest(pageNo);
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        runOnUiThread(() -> {
            if (mVideoPagerAdapter != null) {
                // This is the InMeetingView method, not the pager listener's: it forwards to the
                // adapter rather than to the presenter.
                mVideoPagerAdapter.onPageSelected(position);
            }
        });
    }

    @Override
    public int getCurrentGalleryVideoPagerNo() {
        // 0 when there is no adapter.
        return mVideoPagerAdapter == null ? 0 : mVideoPagerAdapter.getCurrentGalleryVideoPagerNo();
    }

    @Override
    public BaseFragment getCurrentFragment() {
        // null when there is no adapter.
        return mVideoPagerAdapter == null ? null : mVideoPagerAdapter.getCurrFragment();
    }

    @Override
    public Fragment getFragmentItem(int position) {
        // null when there is no adapter; otherwise the adapter's item at that position.
        return mVideoPagerAdapter == null ? null : mVideoPagerAdapter.getItem(position);
    }

    @Override
    public int getViewPageCurrentItem() {
        // 0 when there is no pager.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    @Override
    public void setViewPageCurrentItem(int item) {
        if (viewPager != null) {
            // false jumps to the page without the smooth scroll animation.
            viewPager.setCurrentItem(item, false);
        }
    }

    @Override
    public int getViewPageItemCount() {
        // 0 when there is no adapter, which refreshPageIndex would treat as nothing to show.
        return mVideoPagerAdapter == null ? 0 : mVideoPagerAdapter.getCount();
    }

    @Override
    public void setPageIndexVisibility(int visibility) {
        if (pageIndexLayout != null) {
            // Shows or hides the whole page index row.
            pageIndexLayout.setVisibility(visibility);
        }
    }

    /**
     * Up to five pages get one dot each (the current one filled), more pages get "n/total"; a
     * single page shows nothing.
     */
    @Override
    public void refreshPageIndex(int currentPosition) {
        runOnUiThread(() -> {
            if (pageIndexLayout == null || mVideoPagerAdapter == null) {
                return;
            }
            // Old entries are removed first, so a drop to one page leaves the row empty.
            pageIndexLayout.removeAllViews();
            int totalPage = mVideoPagerAdapter.getCount();
            if (totalPage < 2) {
                return;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 4 dp on each side, so two neighbouring dots sit 8 dp apart.
            layoutParams.leftMargin = (int) LayoutUtil.convertDpToPixel(this, 4);
            layoutParams.rightMargin = (int) LayoutUtil.convertDpToPixel(this, 4);
            if (totalPage > 5) {
                TextView pageIndexView = new TextView(this);
                // Example: 8 pages at position 2 show "3/8"; the position is zero-based, hence the
                // +1.
                pageIndexView.setText((currentPosition + 1) + "/" + totalPage);
                pageIndexView.setTextColor(Color.WHITE);
                pageIndexView.setLayoutParams(layoutParams);
                pageIndexLayout.addView(pageIndexView);
                return;
            }
            // Example: 3 pages at position 1 give the dots other, current, other.
            for (int i = 0; i < totalPage; i++) {
                ImageView pageImage = new ImageView(this);
                pageImage.setLayoutParams(layoutParams);
                pageImage.setImageResource(i == currentPosition
                        ? R.drawable.hwmconf_hicar_current_page_shape : R.drawable.hwmconf_hicar_other_page_shape);
                pageIndexLayout.addView(pageImage);
            }
        });
    }

    @Override
    public FrameLayout getLocalVideoHideView() {
        // The same container each time; callers add views to it.
        return localVideoHideView;
    }

    @Override
    public void removeLocalVideoHideView() {
        if (localVideoHideView != null) {
            // Removes the children only; the container itself stays in the layout.
            localVideoHideView.removeAllViews();
        }
    }

    @Override
    public void maskAnimation(boolean isMaskShowing) {
        if (mMask != null) {
            // Any value other than true gives GONE, which also removes the mask from layout.
            mMask.setVisibility(isMaskShowing ? View.VISIBLE : View.GONE);
        }
    }

    // ---- toolbar ----

    @Override
    public void setToolbarVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mConfToolbar == null) {
                return;
            }
            // Any value other than VISIBLE hides the toolbar.
            if (visibility == View.VISIBLE) {
                mConfToolbar.showToolbar();
                // bringToFront moves the toolbar to the end of its parent's child order, so it
                // draws above its siblings.
                mConfToolbar.bringToFront();
            } else {
                mConfToolbar.hideToolbar(true);
            }
        });
    }

    /**
     * Without animation when the toolbar is not to be shown at once.
     */
    @Override
    public void setToolbarVisibility(int visibility, boolean isShow) {
        // Unlike the one-argument form, showing here does not bring the toolbar to the front.
        runOnUiThread(() -> {
            if (mConfToolbar == null) {
                return;
            }
            if (visibility == View.VISIBLE) {
                mConfToolbar.showToolbar();
            } else {
                // isShow goes straight to hideToolbar.
                mConfToolbar.hideToolbar(isShow);
            }
        });
    }

    @Override
    public void showOrHideToolbar() {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // The toolbar flips between shown and hidden.
                mConfToolbar.showOrHideToolbar();
            }
        });
    }

    @Override
    public boolean isToolbarShow() {
        // false when there is no toolbar.
        return mConfToolbar != null && mConfToolbar.isToolbarShow();
    }

    @Override
    public void reloadToolbarMenu() {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // The toolbar rebuilds its menu entries.
                mConfToolbar.reloadMenu();
            }
        });
    }

    @Override
    public void reloadAudioCallPageMenu() {
        // The audio call page uses the same toolbar menu.
        reloadToolbarMenu();
    }

    @Override
    public void setConfToolbarEnable(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // One switch for camera, mic and speaker buttons together.
                mConfToolbar.setCameraBtnEnable(enable);
                mConfToolbar.setMicBtnEnable(enable);
                mConfToolbar.setSpeakerBtnEnable(enable);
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
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setSpeakerMenuVisibility(visibility);
            }
        });
    }

    @Override
    public void updateSpeakerBtn(AudioRouteType audioRouteType) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // The button follows the current audio route.
                mConfToolbar.updateSpeakerBtn(audioRouteType);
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
    public void setCameraBtnEnable(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setCameraBtnEnable(enable);
            }
        });
    }

    @Override
    public void setCameraBtnImage(int resId) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setCameraBtnImage(resId);
            }
        });
    }

    @Override
    public void updateCameraBtn(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // Updates the camera button's state.
                mConfToolbar.updateCameraBtn(enable);
            }
        });
    }

    @Override
    public void setMicBtnEnable(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setMicBtnEnable(enable);
            }
        });
    }

    @Override
    public void updateMicBtn(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // Updates the mic button's state.
                mConfToolbar.updateMicBtn(enable);
            }
        });
    }

    /**
     * The meeting's duration in seconds, as the conference helper reads it each second (in an audio
     * meeting): shown on the audio page.
     */
    @Override
    public void updateConfDuration(int duration) {
        // Example: 125 seconds shows the on-meeting label, a space, then 125 as BaseDateUtil
        // formats it; the text goes to the audio page description.
        setAudioConfDesc(getString(com.huawei.cloudlink.permission.R.string.hwmconf_is_on_meeting) + " "
                + BaseDateUtil.formatTimeFString(duration));
    }

    @Override
    public void updateMicImage(int resId) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.updateMicImage(resId);
            }
        });
    }

    @Override
    public void setLeaveBtnEnable(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // Example: enable true while isDoingTransToConf is true still disables the button;
                // it only turns on when this is called again after setIsDoingTransToConf(false).
                mConfToolbar.setLeaveBtnEnable(enable && !isDoingTransToConf);
            }
        });
    }

    @Override
    public void setLeaveBtnText(String leaveBtnText) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setLeaveBtnText(leaveBtnText);
            }
        });
    }

    @Override
    public void setExitBtnEnable(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setExitBtnEnable(enable);
            }
        });
    }

    @Override
    public void setExitBtnVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setExitBtnVisibility(visibility);
            }
        });
    }

    @Override
    public void setConfHangUpBtnVisibility(int visibility) {
        // The hang-up button is the toolbar's exit button.
        setExitBtnVisibility(visibility);
    }

    @Override
    public void setParticipantBtnText(String participantBtnText) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setParticipantBtnText(participantBtnText);
            }
        });
    }

    @Override
    public void setParticipantBtnImg(int resId) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setParticipantBtnImg(resId);
            }
        });
    }

    @Override
    public void setParticipantBtnVisibility(int visibility, boolean isAttendee) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setParticipantBtnVisibility(visibility);
            }
        });
    }

    @Override
    public void setAttendeeMenuBadgeText(String badgeText) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setAttendeeMenuBadgeText(badgeText);
                // The badge shows only for non-empty text; null or "" hides it.
                mConfToolbar.setAttendeeMenuBadgeVisibility(TextUtils.isEmpty(badgeText) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void setShareBtnVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setShareBtnVisibility(visibility);
            }
        });
    }

    @Override
    public void setShareBtnEnable(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setShareBtnEnable(enable);
            }
        });
    }

    @Override
    public void updateShareBtn(boolean isShare) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.updateShareBtn(isShare);
            }
        });
    }

    @Override
    public void setShareLockStatus(boolean isLock) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setShareLockStatus(isLock);
            }
        });
    }

    @Override
    public void setInviteBtnVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // VISIBLE enables the invite button and any other value disables it.
                mConfToolbar.setInviteBtnEnable(visibility == View.VISIBLE);
            }
        });
    }

    @Override
    public void updateHandsBtn(boolean isRaiseHands) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.updateHandsBtn(isRaiseHands);
            }
        });
    }

    @Override
    public void setHandsBtnEnable(boolean isCanRaiseHands) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setHandsBtnEnable(isCanRaiseHands);
            }
        });
    }

    @Override
    public void setChatBtnEnable(boolean enable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setChatBtnEnable(enable);
            }
        });
    }

    @Override
    public void updateChatMenuStatus(boolean chatCameraEnable) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // The chat menu follows the camera state passed in.
                mConfToolbar.updateChatMenuStatus(chatCameraEnable);
            }
        });
    }

    @Override
    public void setMessageNum(int messageNum) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setMessageNum(messageNum);
            }
        });
    }

    @Override
    public void showMoreRedPoint(boolean hasNotReadMessage) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.showMoreRedPoint(hasNotReadMessage);
            }
        });
    }

    @Override
    public void updateSignalImg(int resId) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.updateSignalImg(resId);
            }
        });
    }

    @Override
    public void updateLockImageVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // Shows or hides the lock mark on the toolbar.
                mConfToolbar.updateLockImageVisibility(visibility);
            }
        });
    }

    @Override
    public void setChairPasswordShowOrHide(boolean isShow) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setChairPwdShow(isShow);
            }
        });
    }

    @Override
    public void setGuestPasswordShowOrHide(boolean isShow) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setGuestPwdShow(isShow);
            }
        });
    }

    @Override
    public void setDetailPageVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.setConfDetailVisibility(visibility);
            }
        });
    }

    @Override
    public void updateConfInfo(MeetingInfo meetingInfo) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // The toolbar shows the meeting details from the given info.
                mConfToolbar.updateConfInfo(meetingInfo);
            }
        });
    }

    @Override
    public void updateWaitingRoomInfo(WaitingRoomInfo waitingRoomInfo) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.updateWaitingRoomInfo(waitingRoomInfo);
            }
        });
    }

    @Override
    public void updateCallInfo(CallInfoModel callInfoModel) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // The toolbar shows the call details from the given model.
                mConfToolbar.updateCallInfo(callInfoModel);
            }
        });
    }

    @Override
    public void updateAudienceJoinBtn(boolean isResourceInactive) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.updateAudienceJoinBtn(isResourceInactive);
            }
        });
    }

    @Override
    public void updateWaitingAudienceSize(int waitingSize) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.updateWaitingAudienceSize(waitingSize);
            }
        });
    }

    @Override
    public void switchAttendeeWaitingRoomToolbar(boolean isSupportRaiseHandAndChat) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                // Switches the toolbar to the waiting-room set for attendees.
                mConfToolbar.switchAttendeeWaitingRoomToolbar(isSupportRaiseHandAndChat);
            }
        });
    }

    @Override
    public void showBubbleTips(String tips) {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.showBubbleTips(tips);
            }
        });
    }

    @Override
    public void hideBubbleTips() {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.hideBubbleTips();
            }
        });
    }

    @Override
    public void showParticipantInviteBubble() {
        runOnUiThread(() -> {
            if (mConfToolbar != null) {
                mConfToolbar.showParticipantInviteBubbleTips();
            }
        });
    }

    @Override
    public void setTransVideoBtnVisibility(int visibility) {
        // Rebuilds the toolbar menu whatever visibility is passed.
        reloadToolbarMenu();
    }

    @Override
    public void setConfAudioCallToolBarVisibility(int visibility) {
        // The audio call toolbar is the same toolbar.
        setToolbarVisibility(visibility);
    }

    // ---- audio page, incoming page ----

    @Override
    public void setAudioCallPageVisibility(int visibility) {
        // Audio calls and audio meetings share one page, so both setters end here.
        setAudioConfPageVisibility(visibility);
    }

    @Override
    public void setAudioConfPageVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mAudioPage != null) {
                mAudioPage.setVisibility(visibility);
            }
        });
    }

    @Override
    public void setAudioCallTitle(String title) {
        // Shares the audio page title with audio meetings.
        setAudioConfTitle(title);
    }

    @Override
    public void setAudioConfTitle(String title) {
        runOnUiThread(() -> {
            if (mAudioPage != null) {
                mAudioPage.setAudioConfTitle(title);
            }
        });
    }

    @Override
    public void setAudioCallDesc(String desc) {
        setAudioConfDesc(desc);
    }

    @Override
    public void setAudioCallDesc(int resId) {
        // The string is resolved with the resource context from Utils, not this activity.
        setAudioConfDesc(Utils.getResContext().getString(resId));
    }

    @Override
    public void setAudioConfDesc(String desc) {
        runOnUiThread(() -> {
            if (mAudioPage != null) {
                // The audio page shows the description under its title.
                mAudioPage.setAudioConfDesc(desc);
            }
        });
    }

    @Override
    public void setAudioCallDescVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mAudioPage != null) {
                mAudioPage.setAudioConfDescVisibility(visibility);
            }
        });
    }

    @Override
    public void showEncryptCallInfo(String encryptInfo) {
        runOnUiThread(() -> {
            if (mAudioPage != null) {
                // The audio page shows the encryption details of the call.
                mAudioPage.showEncryptCallInfo(encryptInfo);
            }
        });
    }

    @Override
    public void setIncomingPage(String btName, String deviceModel, boolean isConflictAcceptCall,
            boolean isConflictHoldCall, boolean isTwoCallReverse) {
        runOnUiThread(() -> {
            if (mConfIncoming != null) {
                // The incoming page gets the caller details and the conflict flags unchanged.
                mConfIncoming.setIncomingPage(btName, deviceModel, isConflictAcceptCall, isConflictHoldCall,
                        isTwoCallReverse);
            }
        });
    }

    @Override
    public void setIncomingPageVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mConfIncoming != null) {
                mConfIncoming.setVisibility(visibility);
            }
        });
    }

    /**
     * After a call turned into a meeting the meeting pages replace the audio call page.
     */
    @Override
    public void transCallToConfUI() {
        runOnUiThread(() -> {
            // Already on the UI thread here, so the nested runOnUiThread calls inside run at once.
            setAudioCallPageVisibility(View.GONE);
            reloadToolbarMenu();
        });
    }

    @Override
    public void setIsDoingTransToConf(boolean isDoingTrans) {
        // Stored before the presenter hears of it; setLeaveBtnEnable reads it, so a change takes
        // effect on the next call to that method.
        isDoingTransToConf = isDoingTrans;
        if (mInMeetingPresenter != null) {
            mInMeetingPresenter.setIsDoingTransToConf(isDoingTrans);
        }
    }

    @Override
    public void seConfCtdHintVisibility(int visibility) {
        // The click-to-dial hint is the audio page description.
        setAudioCallDescVisibility(visibility);
    }

    @Override
    public void setConfCtdNumberHint(String confCtdNumberHint) {
        // The hint text replaces the audio page description.
        setAudioConfDesc(confCtdNumberHint);
    }

    @Override
    public void hideCTDMenu() {
        // The menu rebuild leaves out entries that no longer apply.
        reloadToolbarMenu();
    }

    // ---- tips, qos, overlay ----

    @Override
    public void setBottomTipsParams(String text, int bubbleId) {
        // textId 0 goes with calls that pass no text resource.
        setBottomTipsParams(text, bubbleId, 0);
    }

    @Override
    public void setBottomTipsParams(String text, int bubbleId, int textId) {
        runOnUiThread(() -> {
            // checkBottomTipsParams decides whether the tips change; only then does the text
            // choose: empty hides bubbleId, non-empty shows it. Example: ("", 3, 0) hides bubble 3
            // when the check passes.
            if (mBottomTips != null && mBottomTips.checkBottomTipsParams(text, bubbleId, textId)) {
                if (TextUtils.isEmpty(text)) {
                    mBottomTips.hideAnimation(bubbleId);
                } else {
                    mBottomTips.showAnimation(bubbleId);
                }
            }
        });
    }

    @Override
    public void updateBottomTipsLayout(boolean isShow) {
        runOnUiThread(() -> {
            if (mBottomTips != null) {
                mBottomTips.updateBottomTipsLayout(isShow);
            }
            if (mBottomChatTips != null) {
                // Both bottom strips move together.
                mBottomChatTips.updateBottomTipsLayout(isShow);
            }
        });
    }

    @Override
    public void setTipsLayoutVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mBottomTips != null) {
                mBottomTips.setVisibility(visibility);
            }
        });
    }

    @Override
    public void setBottomChatText(String content, String authorUserId, boolean scroll, boolean messageReceived) {
        runOnUiThread(() -> {
            if (mBottomChatTips != null) {
                // The author id goes first, then the content.
                mBottomChatTips.setBottomChatText(authorUserId, content, false, false);
            }
        });
    }

    @Override
    public void setBottomChatShow(boolean isShow) {
        runOnUiThread(() -> {
            if (mBottomChatTips != null) {
                mBottomChatTips.setBottomChatTipsShow(isShow);
            }
        });
    }

    @Override
    public void setBulletScreenLayoutVisibility(int visibility) {
        // Only VISIBLE shows the chat strip; INVISIBLE and GONE both hide it.
        setBottomChatShow(visibility == View.VISIBLE);
    }

    @Override
    public void setQosVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mConfQos != null) {
                mConfQos.setVisibility(visibility);
                if (visibility == View.VISIBLE) {
                    // Each time the panel is shown it returns to its start position.
                    mConfQos.resetPosition();
                }
            }
        });
    }

    /**
     * The network quality mark in the top bar.
     */
    @Override
    public void setQosImgVisibility(int visibility) {
        runOnUiThread(() -> {
            // Looked up on each call rather than kept in a field; null when the layout has no such
            // view.
            View signalImage = findViewById(R.id.signal_image);
            if (signalImage != null) {
                signalImage.setVisibility(visibility);
            }
        });
    }

    @Override
    public void updateQosView(List<VideoStatsInfo> videoStats, List<AudioStatsInfo> audioStats) {
        runOnUiThread(() -> {
            if (mConfQos != null) {
                mConfQos.updateQosView(videoStats, audioStats);
            }
        });
    }

    @Override
    public void updateDataCodecInfo(DataQosInfo dataQosInfo) {
        runOnUiThread(() -> {
            if (mConfQos != null) {
                mConfQos.updateDataCodecInfo(dataQosInfo);
            }
        });
    }

    @Override
    public void setSwitchRoleOverlayViewVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mSwitchRoleOverlay != null) {
                mSwitchRoleOverlay.setVisibility(visibility);
                // VISIBLE also marks the switch as started, any other value as not started.
                mSwitchRoleOverlay.setIsSwitchStart(visibility == View.VISIBLE);
            }
        });
    }

    @Override
    public void setInterpretingTip(String text, int resId) {
        runOnUiThread(() -> {
            if (mInterpretTip != null) {
                mInterpretTip.setText(text);
                // resId becomes the left drawable; 0 removes it.
                mInterpretTip.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            }
        });
    }

    @Override
    public void setInterpretingTipVisibility(int visibility) {
        runOnUiThread(() -> {
            if (mInterpretTip != null) {
                mInterpretTip.setVisibility(visibility);
            }
        });
    }

    @Override
    public void setRecordingView() {
        // The recording state shows in the toolbar menu, so the menu is rebuilt.
        reloadToolbarMenu();
    }

    @Override
    public void updateAudienceWatchTips(boolean isInvalid, boolean isResourceInactive) {
        // Only the resource state reaches the toolbar's join button.
        updateAudienceJoinBtn(isResourceInactive);
    }

    @Override
    public void updateResourceInactivePromptStatus(boolean isEnable) {
        if (!isEnable) {
            // Disabling closes any prompt that is showing; enabling shows nothing by itself.
            dismissResourceInactivePromptDialog();
        }
    }

    @Override
    public void dismissResourceInactivePromptDialog() {
        // The prompt is the top dialog.
        hideInMeetingTopDialog();
    }

    // ---- dialogs and popups ----

    @Override
    public void showToast(String toastMessage, int roundType, int yOffset) {
        // Toast with several lines, no truncation and max width 0; yOffset goes to setmGravity and
        // roundType to setmDuration.
        runOnUiThread(() -> ToastBuilder.getInstance()
                .setmContextReference(this)
                .setSingleLine(false)
                .setTruncateAt(null)
                .setMaxTextWidth(0)
                .setmGravity(yOffset)
                .setmDuration(roundType)
                .setmText(toastMessage)
                .showToast());
    }

    @Override
    public void showToast(String toastMessage, int roundType, int yOffset, int maxWidth, boolean isSingle,
            TextUtils.TruncateAt ellipsize) {
        // Same toast with width, line mode and ellipsis chosen by the caller.
        runOnUiThread(() -> ToastBuilder.getInstance()
                .setmContextReference(this)
                .setmDuration(roundType)
                .setmGravity(yOffset)
                .setMaxTextWidth(maxWidth)
                .setSingleLine(isSingle)
                .setTruncateAt(ellipsize)
                .setmText(toastMessage)
                .showToast());
    }

    @Override
    public void showAlertDialog(String notificationContent, OnDialogButtonClick click) {
        // One-button alert from ConfBaseActivity, which does nothing while the screen is
        // finishing.
        runOnUiThread(() -> confirmAlertDialog(notificationContent, click));
    }

    @Override
    public void showAlertDialog(String notificationContent, boolean isCancelable, OnDialogButtonClick click) {
        runOnUiThread(() -> confirmAlertDialog(notificationContent, isCancelable, click));
    }

    /**
     * Reduces to the same one-button alert as the two-argument form.
     */
    @Override
    public void showAlertDialog(String dialogMsg, int bottonType, OnDialogButtonClick click) {
        runOnUiThread(() -> confirmAlertDialog(dialogMsg, click));
    }

    /**
     * Reduces to a one-button alert with the content and click.
     */
    @Override
    public void showAlertDialog(String dialogTag, String content, boolean hasCheckbox, int buttonType,
            OnDialogButtonClick click) {
        runOnUiThread(() -> confirmAlertDialog(content, click));
    }

    /**
     * Cancel only closes the dialog; confirm runs the caller's handler.
     */
    @Override
    public void showBaseDialog(String content, String confirmText, OnDialogButtonClick click) {
        // Empty title; the first button text is null, so the base class puts its cancel label
        // there, and that button only dismisses.
        runOnUiThread(() -> showBaseTitleDialog("", content, null, (dialog, button, which) -> dialog.dismiss(),
                confirmText, click));
    }

    @Override
    public void showTitleDialog(String title, String content, String confirmText, OnDialogButtonClick confirmClick,
            String cancelText, OnDialogButtonClick cancelClick) {
        // confirmText and confirmClick become the first button, cancelText and cancelClick the
        // second.
        runOnUiThread(() -> showBaseTitleDialog(title, content, confirmText, confirmClick, cancelText, cancelClick));
    }

    @Override
    public void showCheckboxDialog(String dialogCode, String content, String checkboxTitle, int showNum,
            boolean checked, OnDialogButtonClick cancelClick, OnDialogButtonClick confirmClick) {
        // Shown through the shared dialog handle with an empty title and this screen as owner.
        runOnUiThread(() -> ConfUI.getInstance().getiBaseDailogHandle().showCheckBoxDialog("", content,
                checkboxTitle, -1, checked, cancelClick, confirmClick, this));
    }

    /**
     * One prompt at the top of the meeting at a time; a new one replaces the old one.
     */
    @Override
    public void showInMeetingTopDialog(String dialogCode, String dialogMsg, OnDialogButtonClick confirmClick,
            String cancelText, OnDialogButtonClick cancelClick) {
        runOnUiThread(() -> {
            // The old dialog is closed first, even on a finishing screen, so at most one stays.
            hideInMeetingTopDialog();
            if (isFinishing()) {
                return;
            }
            // Caller's cancel text on the first button and the fixed confirm label on the second;
            // the returned dialog is kept for hiding.
            mTopDialog = ConfUI.getInstance().getiBaseDailogHandle().twoButtonAlertDialog("", dialogMsg, cancelText,
                    cancelClick, Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str),
                    confirmClick, this);
        });
    }

    @Override
    public void hideInMeetingTopDialog() {
        // The isShowing check skips a dialog that is already closed; the field is cleared either
        // way.
        if (mTopDialog != null && mTopDialog.isShowing()) {
            mTopDialog.dismiss();
        }
        mTopDialog = null;
    }

    @Override
    public void showEditDialog(String dialogCode, String confName, OnDialogButtonClick click) {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            // Prefilled with confName; cancel only dismisses and confirm runs the caller's click.
            new EditDialogBuilder(this)
                    .setDefaultValue(confName)
                    .addAction(Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_app_cancel),
                            (dialog, button, which) -> dialog.dismiss())
                    .addAction(Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str), click)
                    .show();
        });
    }

    /**
     * A password input; confirm gets the dialog and reads the input from it.
     */
    @Override
    public void showPwdEditDialog(String title, String hint, OnDialogButtonClick click) {
        // Default cancel only dismisses.
        showPwdEditDialog(title, hint, click, (dialog, button, which) -> dialog.dismiss());
    }

    @Override
    public void showPwdEditDialog(String title, String hint, OnDialogButtonClick confirmBtnClick,
            OnDialogButtonClick cancelBtnClick) {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            // Input shown as a password; cancel button first, confirm second.
            new EditDialogBuilder(this)
                    .setTitle(title)
                    .setHint(hint)
                    .setInputTypePassword()
                    .addAction(Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_app_cancel), cancelBtnClick)
                    .addAction(Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_dialog_confirm_btn_str), confirmBtnClick)
                    .show();
        });
    }

    @Override
    public void showCreateEnterpriseDialog() {
        // One-button alert whose button only dismisses it.
        showAlertDialog(Utils.getResContext().getString(R.string.hwmconf_create_enterprise_confview),
                (dialog, button, which) -> dialog.dismiss());
    }

    @Override
    public void showLeavePopupWindow(List<PopWindowItem> items, String title, boolean hasCheckBox,
            PopupWindowItemCallBack callBack) {
        runOnUiThread(() -> {
            // One popup at a time: the old one is dismissed before a new one is built.
            closePopWindow();
            // Fills the window, darkens the outside and sits at the bottom; the head row shows
            // only for a non-empty title.
            popupWindow = new PopupWindowBuilder(this)
                    .setItemList(items)
                    .setPopupWindowItemCallBack(callBack)
                    .setmWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setmHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setHasHeadLayout(!TextUtils.isEmpty(title))
                    .setHeadStr(title)
                    .setHasRootLayout(true)
                    .setOutsideDark(true);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        });
    }

    @Override
    public void showMorePopupWindow(View anchorView, List<PopWindowItem> items, PopupWindowItemCallBack callBack) {
        runOnUiThread(() -> {
            closePopWindow();
            // Drop-down under the anchor that closes on an outside touch.
            popupWindow = new PopupWindowBuilder(this)
                    .setItemList(items)
                    .setPopupWindowItemCallBack(callBack)
                    .setOutsideCancel(true);
            popupWindow.showAsDropDown(anchorView);
        });
    }

    @Override
    public boolean isMorePopupWindowShow() {
        // True only while a popup is kept and still showing.
        return popupWindow != null && popupWindow.isShow();
    }

    @Override
    public void closePopWindow() {
        if (popupWindow != null) {
            // The field is cleared after dismissing, so a second call does nothing.
            popupWindow.dismissPop();
            popupWindow = null;
        }
    }

    @Override
    public void showPopupLayout(List<PopWindowItem> items, PopupDialogItemCallBack callBack) {
        runOnUiThread(() -> {
            // The old layout is closed first; isFinishing then stops a new one on a closing
            // screen.
            setPopupDialogHidden();
            if (isFinishing()) {
                return;
            }
            mPopupLayout = new PopupLayout(this, 0, items)
                    .setPopupDialogItemCallBack(callBack)
                    .setDismissListener(() -> mPopupLayout = null)
                    .setShowMask(true);
            mPopupLayout.show(Gravity.BOTTOM);
        });
    }

    @Override
    public void setPopupDialogHidden() {
        if (mPopupLayout != null) {
            mPopupLayout.dismiss();
            mPopupLayout = null;
        }
    }

    @Override
    public void requestPermission(String permission, int requestCode, CLPPermissionGrentListener listener) {
        // Requested with this screen as host; the result goes to the listener.
        runOnUiThread(() -> PermissionUtil.requestPermission(this, permission, requestCode, listener));
    }

    // ---- other screens ----

    @Override
    public void goRouteParticipantActivity() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // A null meeting info counts as not a webinar.
        boolean isWebinar = meetingInfo != null && meetingInfo.getIsWebinar();
        // A webinar opens its own participant screen; both go through the router, so startActivity
        // marks them.
        Router.openUrl("cloudlink://hwmeeting/conf?action=" + (isWebinar ? "webinarconfparticipant" : "confparticipant"));
    }

    @Override
    public void goRouteConfMsgActivity() {
        Router.openUrl("cloudlink://hwmeeting/conf?action=confmsg");
    }

    @Override
    public void goRouteConfSettingActivity() {
        Router.openUrl("cloudlink://hwmeeting/conf?action=confsetting");
    }

    @Override
    public void goRouteLanguageChannelActivity() {
        Router.openUrl("cloudlink://hwmeeting/conf?action=languagechannel");
    }

    @Override
    public void goRouteVirtualBackgroundActivity() {
        Router.openUrl("cloudlink://hwmeeting/conf?action=virtualbg");
    }

    @Override
    public void goRouteLoginActivity() {
        // This screen finishes first, then the home page opens with clear-top.
        finish();
        Router.openUrlClearTop("cloudlink://hwmeeting/homePage");
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity.startActivity ends in startActivityForResult, so both start paths set the mark
        // before the start.
        HCActivityManager.getInstance().setMarkedWaitingForFinished(markedWaitingForFinished);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startActivity(Intent intent) {
        HCActivityManager.getInstance().setMarkedWaitingForFinished(markedWaitingForFinished);
        super.startActivity(intent);
    }

    /**
     * 116: contacts chosen to invite; 115: the screen capture grant; 117/118: the float window
     * permission for leaving the screen or sharing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HCLog.i(TAG, " onActivityResult: " + requestCode + " resultCode: " + resultCode);
        // No presenter, nothing to handle.
        if (mInMeetingPresenter == null) {
            return;
        }
        // The presenter sees every result first, before the specific cases below.
        mInMeetingPresenter.onActivityResult(requestCode, resultCode, data);
        // Example: 115 with RESULT_CANCELED skips screen sharing and falls to the float window
        // check, where neither 117 nor 118 matches, so nothing more happens.
        if (data != null && requestCode == 116) {
            mInMeetingPresenter.returnContactsData(data);
        } else if (data != null && requestCode == 115 && resultCode == Activity.RESULT_OK) {
            mInMeetingPresenter.startShareScreen(data);
        } else if (FloatWindowsManager.getInstance().checkPermission(Utils.getApp())) {
            if (requestCode == 117) {
                mInMeetingPresenter.onClickExit();
            } else if (requestCode == 118) {
                mInMeetingPresenter.onClickShare();
            }
        }
    }

    @Override
    protected boolean isStatusBarFontDark() {
        // false asks for light status bar text and icons.
        return false;
    }

    /**
     * A language change rebuilds the screen so the new texts load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeLanguageChangeEvent(LanguageChangeEvent languageChangeEvent) {
        // getParent is null for a top-level activity; an embedded child is not recreated here.
        if (getParent() == null) {
            // recreate builds a new instance with the new texts; the old one goes through destroy.
            recreate();
        }
    }
}
