/*
 * Shows shared meeting content and the overlays around it, passing lifecycle events, clicks and
 * zoom or edge queries to a DataPresenter that owns the logic. The presenter is bound only by
 * newInstance, and clearData drops it, so every forwarding method silently does nothing while it
 * is null. The layout also holds an annotation toolbar, a floating annotation button, a loading
 * overlay, a share-name tip and a draggable small window. The small window shows remote video and
 * a spinning progress circle. The circle appears only after updateProcessCircleLayout(true)
 * survives a 10-second ProcessCircleTask timer.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.presenter.DataPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.MathUtil;
import com.huawei.hwmconf.presentation.util.TimerUtil;
import com.huawei.hwmconf.presentation.util.WaterMarkStrategy;
import com.huawei.hwmconf.presentation.view.DataView;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.component.AnnoToolBar;
import com.huawei.hwmconf.presentation.view.component.DragFloatActionButton;
import com.huawei.hwmconf.presentation.view.component.DragRelativeLayout;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DataFragment extends BaseFragment implements DataView, View.OnClickListener {

    private static final String TAG = DataFragment.class.getSimpleName();

    // presenter
    private DataPresenter mDataPresenter;

    /**
     * Inflated root, kept across view recreation so that the views and listeners bound on first
     * inflation are reused.
     */
    private View parent;

    private FrameLayout dataLayout;

    private TextView mScreenShareTip;

    private RelativeLayout mShareRemindLayout;

    private TextView mShareRemindName;

    private FrameLayout loadingOverlay;

    private AnnoToolBar annoToolBar;

    private DragFloatActionButton annotFloatButton;

    private Animation animation;

    private ImageView loadingImage;

    private FrameLayout localVideoContainer;

    private DragRelativeLayout localDragLayout;

    private View localViewLayout;

    private ImageView localViewAvatar;

    /**
     * Last toolbar state passed to updateNamePosition; the small window's position calculation
     * reads it.
     */
    private boolean isToolbarShow;

    private LinearLayout tipLayout;

    // 定义处理环形进度条的Timer
    private TimerUtil mProcessCircleTimer = null;

    // 环形进度动画效果
    private ObjectAnimator mCircleAnimator = null;

    /**
     * Leaves mDataPresenter null; only newInstance binds one, so a fragment built through this
     * constructor alone forwards nothing.
     */
    public DataFragment() {
        HCLog.i(TAG, " new DataFragment " + this);
    }

    /**
     * Binds the presenter before the fragment is attached, so onCreate and later callbacks can
     * already forward to it.
     */
    public static DataFragment newInstance() {
        DataFragment fragment = new DataFragment();
        HCLog.i(TAG, " newInstance " + fragment);
        // 绑定
        fragment.setPresenter();
        return fragment;
    }

    public void setPresenter() {
        mDataPresenter = new DataPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreate start " + this);
        super.onCreate(savedInstanceState);

        if (mDataPresenter != null) {
            mDataPresenter.onCreate(savedInstanceState);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        HCLog.i(TAG, " onCreateView start " + this);
        // Finds views and sets listeners only on the first call; the orientation sizing,
        // watermark, presenter callback and small-window check further down run on every call.
        if (parent == null) {
            parent = inflater.inflate(R.layout.hwmconf_fragment_data_layout, container, false);
            dataLayout = parent.findViewById(R.id.dataconf_background_view);
            dataLayout.setOnClickListener(this);
            mScreenShareTip = parent.findViewById(R.id.data_conf_share_tip);
            // Caps the tip at two thirds of the screen's short edge minus 20dp; for example, a
            // 1080px short edge at density 3 gives 720 - 60 = 660px.
            mScreenShareTip.setMaxWidth(
                (LayoutUtil.getScreenShortEdge(getContext()) * 2 / 3) - DensityUtil.dp2px(20.0F));
            tipLayout = parent.findViewById(R.id.share_tip_wrapper);
            setShareNameVisibility(View.VISIBLE);
            annoToolBar = parent.findViewById(R.id.anno_toolbar);
            annoToolBar.setAnnotSwitchListener((dto) -> {
                if (mDataPresenter != null) {
                    mDataPresenter.handleAnnotSwitch(dto);
                }
            });
            annotFloatButton = parent.findViewById(R.id.anno_float_button);
            annotFloatButton.setListener(() -> {
                if (mDataPresenter != null) {
                    mDataPresenter.startAnnotation();
                }
            });
            mShareRemindLayout = parent.findViewById(R.id.share_remind_layout);
            mShareRemindName = parent.findViewById(R.id.share_name);
            resetToolbarPosition();
            // 加载动画，匀速旋转
            animation =
                AnimationUtils.loadAnimation(getActivity(), com.mapp.hccommonui.R.anim.hwmconf_loading_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            loadingOverlay = parent.findViewById(R.id.loading_overlay);
            loadingImage = parent.findViewById(R.id.loading_img);

            localVideoContainer = parent.findViewById(R.id.hwmconf_data_local_view);
            localDragLayout = parent.findViewById(R.id.hwmconf_data_local_view_layout);
            localViewLayout = parent.findViewById(R.id.hwmconf_data_small_view_img_layout);
            localViewAvatar = parent.findViewById(R.id.hwmconf_data_small_view_img);
            // Dragging the small window out of bounds turns picture-in-picture off in the global
            // config. addRemoteSmallView then keeps the window hidden, including on later page
            // selections.
            localDragLayout.setDragCallback(new DragRelativeLayout.DragRelativeLayoutCallback() {
                @Override
                public void onShowOrDismissAnimationCallback(boolean isBegin) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof InMeetingActivity) {
                        ((InMeetingActivity) activity).maskAnimation(isBegin);
                    }
                }

                @Override
                public void onOutCallback() {
                    Foundation.getUTHandle().addUTActionCounter("ut_event_close_pip_window", "Data");
                    ConfUIConfig.getInstance().setOpenPip(false);
                    // Restarts the multi-stream scan after the window closes, before it is hidden
                    // and the toast is shown.
                    startMultiStreamScanRequest();
                    setSmallViewLayoutVisibility(View.GONE);

                    FragmentActivity activity = getActivity();
                    if (activity instanceof InMeetingActivity) {
                        ((InMeetingActivity) activity).showToast(
                            Utils.getResContext().getString(R.string.hwmconf_tips_move_small_screen),
                            2000, Gravity.CENTER);
                    }
                }
            });
            // Paired with removeParentLayoutChangeListener in onDestroy.
            localDragLayout.addParentLayoutChangeListener();
        }
        int orientation = LayoutUtil.getOrientation(getActivity());
        HCLog.i(TAG, "orientation: " + orientation);
        // Any value other than portrait, including an undefined orientation, gets the landscape
        // size.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            resetLocalView(Configuration.ORIENTATION_PORTRAIT);
        } else {
            resetLocalView(Configuration.ORIENTATION_LANDSCAPE);
        }

        ImageView watermark = parent.findViewById(R.id.watermark_img);
        WaterMarkStrategy.setWaterMark(getActivity(), watermark);

        setIsPositionChanged(-1);

        if (mDataPresenter != null) {
            mDataPresenter.onCreateView();
        }

        // Runs after the presenter's onCreateView, so the small window's visibility matches the
        // current meeting state each time the view is created.
        addRemoteSmallView();

        HCLog.i(TAG, " onCreateView end");
        return parent;
    }

    @Override
    public void onDestroyView() {
        HCLog.i(TAG, " onDestroyView " + this);
        super.onDestroyView();
        if (mDataPresenter != null) {
            mDataPresenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        HCLog.i(TAG, " onDestroy " + this);
        super.onDestroy();
        if (mDataPresenter != null) {
            mDataPresenter.onDestroy();
        }
        // Cancels a pending circle task, so it cannot touch the views after the fragment is
        // destroyed.
        stopProcessCircleTimer();

        if (localDragLayout != null) {
            localDragLayout.removeParentLayoutChangeListener();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setShareNameVisibility(int visibility) {
        if (mScreenShareTip != null) {
            mScreenShareTip.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        // 实际是showOrHideToolbar方法
        if (mDataPresenter != null) {
            mDataPresenter.showOrHideToolbar();
        }
    }

    @Override
    public void restoreView() {
        if (mDataPresenter != null) {
            mDataPresenter.restoreView();
        }
    }

    @Override
    public void dataLayoutRemoveView() {
        HCLog.i(TAG, " dataLayoutRemoveView ");
        if (dataLayout != null) {
            dataLayout.removeAllViews();
        }
    }

    @Override
    public FrameLayout getDataLayout() {
        return dataLayout;
    }

    /**
     * Falls back to false when no presenter is bound; leftEdge and rightEdge follow the same rule.
     */
    @Override
    public boolean notZoom() {
        if (mDataPresenter != null) {
            return mDataPresenter.notZoom();
        } else {
            return false;
        }
    }

    @Override
    public boolean leftEdge() {
        if (mDataPresenter != null) {
            return mDataPresenter.leftEdge();
        } else {
            return false;
        }
    }

    @Override
    public boolean rightEdge() {
        if (mDataPresenter != null) {
            return mDataPresenter.rightEdge();
        } else {
            return false;
        }
    }

    @Override
    public void startMultiStreamScanRequest() {
        HCLog.i(TAG, " startMultiStreamScanRequest");
        if (mDataPresenter != null) {
            mDataPresenter.startMultiStreamScanRequest();
        }
    }

    @Override
    public void onPageSelected() {
        HCLog.i(TAG, " onPageSelected");
        addRemoteSmallView();
    }

    /**
     * Shows the small window only when picture-in-picture is on, the meeting media type is video
     * and at least two video attendees are reported. For example, one attendee or a missing size
     * result gives 0 or 1, and the window is hidden. Nothing changes while the presenter is null.
     */
    private void addRemoteSmallView() {
        if (mDataPresenter != null) {
            boolean isVideoCallMode = false;
            // 获取会议信息
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            if (meetingInfo != null) {
                isVideoCallMode = meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
            }
            int size = 0;
            AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
            if (attendeeSizeInfo != null) {
                size = attendeeSizeInfo.getVideoAttendeeSize();
            }
            boolean isOpenPip = ConfUIConfig.getInstance().isOpenPip();
            if (isOpenPip && isVideoCallMode && size >= 2) {
                mDataPresenter.addRemoteVideo();
                setSmallViewLayoutVisibility(View.VISIBLE);
            } else {
                setSmallViewLayoutVisibility(View.GONE);
            }
        }
    }

    @Override
    public void resetAnnoToolBar(boolean isPortrait) {
        if (annoToolBar != null) {
            annoToolBar.reset(isPortrait);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDataPresenter != null) {
            mDataPresenter.onConfigurationChanged(newConfig);
        }

        // Resizes the small window after the presenter has handled the new configuration.
        resetLocalView(newConfig.orientation);
    }

    @Override
    public void resetToolbarPosition() {
        // Posts the reset 200 ms later on the global handler and rechecks the toolbar for null
        // when it runs. Nothing happens if that handler is null.
        if (null != ConfMsgHandler.getInstance().getGlobalHandler()) {
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
                if (annoToolBar != null) {
                    annoToolBar.resetToolbarPosition();
                }
            }, 200);
        }
    }

    @Override
    public void setAnnoToolBarVisibility(int visibility) {
        HCLog.i(TAG, " setAnnoToolBarVisibility visibility: " + visibility + " (0: VISIBLE 8: GONE) ");
        if (annoToolBar != null) {
            // The reset is posted first but runs after the visibility change below, because it is
            // delayed.
            resetToolbarPosition();
            annoToolBar.setVisibility(visibility);
        }
    }

    @Override
    public void setAnnotbtnVisibility(int visibility) {
        HCLog.i(TAG, " setAnnotbtnVisibility visibility: " + visibility + " (0: VISIBLE 8: GONE) ");

        if (annotFloatButton != null) {
            resetAnnotBtnPosition();
            annotFloatButton.setVisibility(visibility);
        }
    }

    @Override
    public void resetAnnotBtnPosition() {
        if (null != ConfMsgHandler.getInstance().getGlobalHandler()) {
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(() -> {
                if (annotFloatButton != null) {
                    annotFloatButton.resetAnnotBtnPosition();
                }
            }, 200);
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        if (getActivity() != null) {
            // Requires the host activity to implement InMeetingView; returns null when the
            // fragment is not attached.
            return ((InMeetingView) getActivity()).getCurrentFragment();
        }

        return null;
    }

    /**
     * Stores the flag for later small-window positioning, then moves the tip above the toolbar
     * with the larger bottom margin, or uses the smaller one when the toolbar is hidden.
     */
    @Override
    public void updateNamePosition(boolean isToolbarShow) {
        this.isToolbarShow = isToolbarShow;
        if (tipLayout != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tipLayout.getLayoutParams();
            if (isToolbarShow) {
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_52);
            } else {
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8);
            }
            tipLayout.setLayoutParams(params);
        }
    }

    @Override
    public void setShareName(String name) {
        if (mScreenShareTip != null) {
            mScreenShareTip.setText(name);
        }
    }

    @Override
    public void hideToolBar() {
        if ((getActivity() != null) && ((getActivity() instanceof InMeetingView))) {
            ((InMeetingView) getActivity()).setToolbarVisibility(View.GONE);
        }
    }

    @Override
    public void setShareRemindVisibility(int visible) {
        if (mShareRemindLayout != null) {
            mShareRemindLayout.setVisibility(visible);
        }
    }

    @Override
    public void setShareRemindName(String name) {
        if (mShareRemindName != null) {
            mShareRemindName.setText(name);
        }
    }

    /**
     * 加载显示加载动画
     */
    @Override
    public void showLoadingOverlay() {
        // Switches to the UI thread so the presenter can call this from any thread; animation
        // failures are logged instead of thrown.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                try {
                    if (loadingOverlay != null && loadingImage != null) {
                        loadingOverlay.setVisibility(View.VISIBLE);
                        loadingImage.setAnimation(animation);
                        loadingImage.startAnimation(animation);
                    } else {
                        HCLog.i(TAG, "show loadingOverlay is null ");
                    }
                } catch (Exception e) {
                    HCLog.e(TAG, e.toString());
                }
            });
        }

    }

    /**
     * 取消加载动画
     */
    @Override
    public void hideLoadingOverlay() {
        if (getActivity() != null) {
            // Also switches to the UI thread; if the fragment is detached, the request is dropped.
            getActivity().runOnUiThread(() -> {
                if (loadingOverlay != null && loadingImage != null) {
                    loadingOverlay.setVisibility(View.GONE);
                    loadingImage.clearAnimation();
                } else {
                    HCLog.i(TAG, "hide loadingOverlay is null ");
                }
            });
        }
    }

    /**
     * Detaches the presenter, so all later forwarding and addRemoteSmallView become no-ops, and
     * removes the rendered content and video views.
     */
    public void clearData() {
        mDataPresenter = null;
        // 清空数据
        if (dataLayout != null) {
            dataLayout.removeAllViews();
        }
        if (localVideoContainer != null) {
            localVideoContainer.removeAllViews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        HCLog.i(TAG, " setUserVisibleHint isVisibleToUser: " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (mDataPresenter != null) {
            mDataPresenter.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Uses the taller shape in portrait and swaps width and height in landscape, then queues a
     * reposition for the next layout pass.
     */
    private void resetLocalView(int orientation) {
        Resources resources = Utils.getApp().getResources();
        int height = resources.getDimensionPixelSize(R.dimen.hwmconf_dp_140);
        int width = resources.getDimensionPixelSize(R.dimen.hwmconf_dp_80);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = resources.getDimensionPixelSize(R.dimen.hwmconf_dp_80);
            width = resources.getDimensionPixelSize(R.dimen.hwmconf_dp_140);
        }
        if (localDragLayout != null) {
            ViewGroup.LayoutParams params = localDragLayout.getLayoutParams();
            params.height = height;
            params.width = width;
            localDragLayout.setLayoutParams(params);
        }
        resetLocalViewLayoutPosition();
    }

    @Override
    public boolean isSmallWindowDragged() {
        if (null == localDragLayout) {
            return false;
        }
        return localDragLayout.isDragged();
    }

    @Override
    public void resetLocalViewLayoutPosition() {
        // In the HiCar activity the small window keeps its current position.
        if (getActivity() instanceof HiCarInMeetingActivity) {
            HCLog.i(TAG, "On meeting in hicar, return from resetLocalViewLayoutPosition method");
            return;
        }
        if (localDragLayout != null && localDragLayout.getVisibility() == View.VISIBLE) {
            // Waits for the next layout pass so the new size is measured; the listener removes
            // itself, so each call repositions once. A hidden window is not repositioned.
            localDragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    localDragLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Returns an x, y pair computed from the layout and whether the toolbar is
                    // showing.
                    int[] position = MathUtil.calculateSmallViewPosition(localDragLayout, isToolbarShow);
                    localDragLayout.resetPosition(position[0], position[1]);
                }
            });
        }
    }

    @Override
    public ViewGroup getLocalVideoContainer() {
        return localVideoContainer;
    }

    @Override
    public void onResume() {
        // The presenter is resumed before super.onResume; onStop likewise notifies the presenter
        // before super.onStop.
        if (mDataPresenter != null) {
            mDataPresenter.onResume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (mDataPresenter != null) {
            mDataPresenter.onStop();
        }
        super.onStop();
    }

    @Override
    public void setSmallViewLayoutVisibility(int visibility) {
        HCLog.i(TAG, "setSmallViewLayoutVisibility: " + visibility + " (0: VISIBLE 8: GONE) ");
        if (localDragLayout != null) {
            localDragLayout.setVisibility(visibility);
        }
        if (localVideoContainer != null) {
            // Treats the container's first child as the video surface and gives it the same
            // visibility as the layout, if such a child exists.
            View lv = localVideoContainer.getChildAt(0);
            if (lv != null) {
                HCLog.i(TAG, "set surfaceView Visibility: " + visibility + " (0: VISIBLE 8: GONE) ");
                lv.setVisibility(visibility);
            }
        }
    }

    @Override
    public void setRemoteAvatar(String accountId, String displayName, String resid) {
        setAvatar(localViewAvatar, accountId, displayName, resid);
    }

    private void setAvatar(ImageView avatarView, String accountId, String displayName, String mUserResid) {
        if (avatarView == null) {
            return;
        }
        // Anonymous joins, or an empty account id, display name and resource id together, get the
        // default portrait without any query.
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)
            || (StringUtil.isEmpty(accountId) && StringUtil.isEmpty(displayName) && StringUtil.isEmpty(mUserResid))) {
            avatarView.setImageResource(R.drawable.hwmconf_default_headportrait);
        } else {
            // Queries the avatar on a worker scheduler and sets the bitmap on the main thread; on
            // error, only a log line is written and the current image stays.
            Observable.fromCallable(() -> {
                return ConfUI.getQueryContactInfoStrategy().queryContactAvatar(accountId, displayName, mUserResid);
            })
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (avatarView != null) {
                        avatarView.setImageBitmap(bitmap);
                    }
                }, (throwable) -> {
                    HCLog.e(TAG, throwable.toString());
                });
        }
    }

    @Override
    public void setRemoteAvatarLayoutVisibility(int visibility) {
        if (localViewLayout != null) {
            localViewLayout.setVisibility(visibility);
        }
    }

    private void stopProcessCircleTimer() {
        HCLog.i(TAG, " enter stopProcessCircleTimer ");
        if (mProcessCircleTimer != null) {
            mProcessCircleTimer.purge();
            mProcessCircleTimer.cancel();
            mProcessCircleTimer = null;
        }
    }

    /**
     * Replaces any running timer with a new one-shot task. The circle therefore shows only if
     * processing is still pending 10 seconds after the last start request.
     */
    private void startProcessCircleTimer(boolean isProcess) {
        HCLog.i(TAG, " enter startProcessCircleTimer ");
        stopProcessCircleTimer();

        long delay = 10 * 1000L;
        ProcessCircleTask task = new ProcessCircleTask(this, isProcess);
        mProcessCircleTimer = new TimerUtil("process_circle");
        mProcessCircleTimer.schedule(task, delay);
    }

    /**
     * A false value cancels a pending show and hides the circle at once; a true value only arms
     * the timer.
     */
    @Override
    public void updateProcessCircleLayout(boolean isProcess) {
        if (isProcess) {
            startProcessCircleTimer(isProcess);
        } else {
            stopProcessCircleTimer();
            setProcessCircleImg(false);
        }
    }

    /**
     * Package-private so ProcessCircleTask can call it; it touches views, so it must run on the
     * main thread. It expects the small window's first child to be a ViewGroup whose second child
     * is the circle ImageView, and otherwise logs and returns.
     */
    final void setProcessCircleImg(boolean isProcess) {
        HCLog.i(TAG, " setProcessCircleImg isProcess: " + isProcess);
        if (null == localDragLayout) {
            return;
        }

        ViewGroup parentLayout = (ViewGroup) localDragLayout.getChildAt(0);
        View localCircle = parentLayout.getChildAt(1);
        if (!(localCircle instanceof ImageView)) {
            HCLog.e(TAG, "setProcessCircleImg localCircle is not ImageView\uff0c so return");
            return;
        }

        if (localCircle != null) {
            localCircle.setVisibility(isProcess ? View.VISIBLE : View.GONE);
            if (isProcess) {
                if (mCircleAnimator != null) {
                    // Reuses the existing animator; calling start again restarts the rotation from
                    // 0.
                    mCircleAnimator.start();
                } else {
                    // Rotates from 0 to 360 degrees with no end, one full turn every 2 seconds.
                    mCircleAnimator = ObjectAnimator.ofFloat(localCircle, "rotation", 0f, 360f);
                    mCircleAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    // 匀速转动
                    mCircleAnimator.setInterpolator(new LinearInterpolator());
                    // 转动周期
                    mCircleAnimator.setDuration(2 * 1000);
                    mCircleAnimator.start();
                }
            } else {
                if (mCircleAnimator != null) {
                    mCircleAnimator.cancel();
                    // Dropped after cancelling, so the next show builds a fresh animator for the
                    // current circle view.
                    mCircleAnimator = null;
                }
            }
        }
    }
}
