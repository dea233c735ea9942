/*
 * A RelativeLayout tile that shows one conference participant's video, with an avatar, a
 * decode-loading spinner and a status bar holding the name and one status icon. The constructor
 * inflates a fixed layout and caches its child views; callers then bind the tile with setUserId.
 * The avatar lookup, the spinner poll and the double-tap request all read the native conference
 * state for that id. Touches on the video container go through a GestureDetector, and single and
 * double taps each post a message through ConfMsgHandler. The last name and its display form are
 * kept so repeated names are skipped and the text can be re-applied after rotation.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.DensityUtil;
import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.model.ConfAttendeeEntity;
import com.huawei.hwmconf.presentation.model.WatchInfoModel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.TimerUtil;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.TimerTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VideoView extends RelativeLayout implements View.OnTouchListener, GestureDetector.OnDoubleTapListener {

    private static final String TAG = VideoView.class.getSimpleName();

    private View foregroundLayout;
    private RelativeLayout mVideoContainerLayout;
    private RelativeLayout mAvatarContainerLayout;
    private RelativeLayout mStatusContainerLayout;
    private ImageView mAvatarImg;
    private TextView mNameTv;
    private ImageView mStatusImg;
    private Drawable mMuteDrawable;
    private Drawable mHandUpDrawable;

    /**
     * Participant bound to this tile; -1 means none, and onDoubleTap ignores taps while it holds
     * that value.
     */
    int mUserId = -1;
    /**
     * Last raw name given to updateNameLayout, compared there to skip repeated updates.
     */
    private String mName = "";
    /**
     * Name as shown, including any self suffix; onOrientationChange re-applies it after changing
     * the width limit.
     */
    private String mDisplayName = "";

    private GestureDetector gestureDetector;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public VideoView(Context context, AttributeSet attr, int defStyleAttr) {
        this(context, attr, defStyleAttr, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflation must come first: every init method below looks up its views by id in the
        // hierarchy this call attaches.
        inflateLayout(context);
        initVideoContainerLayout();
        initAvatarContainerLayout();
        initProcessLayout();
        initStatusContainerLayout();
    }

    /**
     * set user id
     *
     * @param userId user Id
     */
    public void setUserId(int userId) {
        HCLog.i(TAG, " userId: " + userId);
        mUserId = userId;
    }

    /**
     * add SurfaceView to Layout
     *
     * @param surfaceView video surfaceview
     * @param round apply surface outline when true
     */
    public void addSurfaceView(SurfaceView surfaceView, boolean round) {
        if (mVideoContainerLayout != null) {
            // Only the first child is compared, so passing the surface already at index 0 returns
            // early instead of adding it a second time.
            if (mVideoContainerLayout.getChildAt(0) == surfaceView) {
                HCLog.i(TAG, " surfaceview is already added. ");
                return;
            }
        }
        LayoutUtil.addViewToContain(surfaceView, mVideoContainerLayout);
        if (round) {
            LayoutUtil.setSurfaceOutlineRound(surfaceView, false);
        }
    }

    /**
     * remove SurfaceView in Layout
     */
    public void removeSurfaceView() {
        if (mVideoContainerLayout != null) {
            // Removes every child of the video container, not only the surface added last.
            mVideoContainerLayout.removeAllViews();
        }
    }

    /**
     * update VideoView Position
     *
     * @param isShow isShow
     */
    public void updateVideoViewPosition(boolean isShow) {
        if (mStatusContainerLayout != null) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mStatusContainerLayout.getLayoutParams();
            if (layoutParams != null) {
                // Shown state lifts the status bar by the hwmconf_dp_52 dimension; otherwise it
                // sits at the hwmconf_dp_8 margin.
                layoutParams.bottomMargin = isShow ? getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_52) : getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8);
            }
            // Setting the params again is what makes the changed margin take effect in layout.
            mStatusContainerLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Timer and animator shared by the spinner methods; each is null while inactive.
     */
    private TimerUtil mProcessCircleTimer = null;
    private ObjectAnimator mCircleAnimator = null;

    /**
     * update process layout
     *
     * @param isDecoding is decoding
     */
    public void updateProcessCircleLayout(boolean isDecoding) {
        // Decoding does not show the spinner at once; it only starts the delayed check that may
        // show it.
        if (isDecoding) {
            startProcessCircleTimer();
        } else {
            stopProcessCircleTimer();
            setProcessCircleImg(false);
        }
    }

    private void stopProcessCircleTimer() {
        HCLog.i(TAG, " enter stopProcessCircleTimer ");
        if (mProcessCircleTimer != null) {
            // Purges and cancels the pending task, then drops the reference so the next start
            // builds a fresh TimerUtil; nothing happens when no timer exists.
            mProcessCircleTimer.purge();
            mProcessCircleTimer.cancel();
            mProcessCircleTimer = null;
        }
    }

    private void startProcessCircleTimer() {
        HCLog.i(TAG, " enter startProcessCircleTimer ");
        // Stopping first means repeated calls restart the countdown instead of leaving two timers
        // running.
        stopProcessCircleTimer();
        mProcessCircleTimer = new TimerUtil("process_circle");

        TimerTask imageRunnable = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's thread, so the state query and view changes are
                // moved to the main thread.
                HwmContext.getInstance().runOnMainThread(() -> {
                    // Reads the loading state for mUserId when the delay ends: still loading shows
                    // the spinner, otherwise it is hidden.
                    boolean isLoading = NativeSDK.getConfStateApi().getVideoIsLoadingByUserId(mUserId, false);
                    setProcessCircleImg(isLoading);
                });
            }
        };
        // Delay of 10 * 1000 = 10000 ms before the check runs.
        mProcessCircleTimer.schedule(imageRunnable, 10 * 1000);
    }

    /**
     * set process circle img
     *
     * @param isVisibility visibility or not
     */
    final void setProcessCircleImg(boolean isVisibility) {
        HCLog.i(TAG, " setProcessCircleImg userId: " + mUserId + " isProcess: " + isVisibility);
        if (mProcessImg == null) {
            return;
        }
        mProcessImg.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        if (isVisibility) {
            // An existing animator is restarted rather than rebuilt.
            if (mCircleAnimator != null) {
                mCircleAnimator.start();
            } else {
                // One full turn from 0 to 360 degrees every 2 * 1000 = 2000 ms, at constant speed,
                // repeating without end (repeat count -1).
                mCircleAnimator = ObjectAnimator.ofFloat(mProcessImg, "rotation",
                        0.0f, 360.0f);
                mCircleAnimator.setRepeatCount(-1);
                mCircleAnimator.setInterpolator(new LinearInterpolator());
                mCircleAnimator.setDuration(2 * 1000);
                mCircleAnimator.start();
            }
        } else {
            if (mCircleAnimator != null) {
                // Cancelled and dropped, so the next show builds a new animator.
                mCircleAnimator.cancel();
                mCircleAnimator = null;
            }
        }
    }

    /**
     * update net quality layout
     *
     * @param netQuality net quality level
     */
    public void updateNetQuality(int netQuality) {
        if (mNameTv != null) {
            // Clearing first means a level of 2 or more leaves no icon beside the name.
            mNameTv.setCompoundDrawables(null, null, null,  null);
        }
        // Only levels below 2 get a signal icon; for example, level 1 shows getSignalImage(1),
        // level 3 shows nothing.
        if (netQuality < 2) {
            Drawable drawable = ConfAttendeeEntity.getSignalImage(netQuality);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                if (mNameTv != null) {
                    mNameTv.setCompoundDrawables(drawable, null, null, null);
                }
            }
        }
    }


    private ImageView mProcessImg;

    private void inflateLayout(Context context) {
        // Passing this as root attaches the inflated children directly to this view.
        View.inflate(context, R.layout.hwmconf_video_layout, this);
        foregroundLayout = findViewById(R.id.hwmconf_view_foreground);
    }

    private void initVideoContainerLayout() {
        mVideoContainerLayout = findViewById(R.id.video_container_layout);
        // Touches on the container reach onTouch, which feeds the detector.
        mVideoContainerLayout.setOnTouchListener(this);
        gestureDetector = new GestureDetector(Utils.getApp(), new GestureDetector.SimpleOnGestureListener());
        // The base listener does nothing; registering this view as the double-tap listener is what
        // routes single and double taps to the methods below.
        gestureDetector.setOnDoubleTapListener(this);
    }

    private void initAvatarContainerLayout() {
        mAvatarContainerLayout = findViewById(R.id.avatar_contain_layout);
    }

    /**
     * add avatar view to container
     *
     * @param view          avatar View
     * @param layoutParams  layout params
     */
    public void addAvatarView(View view, ViewGroup.LayoutParams layoutParams) {
        if (mAvatarContainerLayout == null) {
            HCLog.e(TAG, " addAvatarView mAvatarContainerLayout is null ");
            return;
        }
        mAvatarContainerLayout.addView(view, layoutParams);

        // Records the ImageView that setAvatarImg draws into: the view itself, or else the first
        // direct ImageView child; deeper levels are not searched, and if none is found the
        // previous reference stays.
        if (view instanceof ImageView) {
            mAvatarImg = (ImageView) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup child = (ViewGroup) view;
            for (int i = 0; i < child.getChildCount(); ++i) {
                View insideView = child.getChildAt(i);
                if (insideView instanceof ImageView) {
                    mAvatarImg = (ImageView) insideView;
                    break;
                }
            }
        }
    }

    private void initProcessLayout() {
        mProcessImg = findViewById(R.id.decode_process_img);
    }

    private void initStatusContainerLayout() {
        mStatusContainerLayout = findViewById(R.id.status_contain_layout);
        mNameTv = findViewById(R.id.name_tv);
        mStatusImg = findViewById(R.id.status_img);

        // Both icons are loaded once here and reused by updateStatusImgLayout.
        mMuteDrawable = getResources().getDrawable(R.drawable.hwmconf_vector_drawable_mute);
        mHandUpDrawable = getResources().getDrawable(R.drawable.hwmconf_vector_drawable_hand_up);
        if (mMuteDrawable != null) {
            mMuteDrawable.setBounds(0, 0, mMuteDrawable.getIntrinsicWidth(), mMuteDrawable.getIntrinsicHeight());
        }
        if (mHandUpDrawable != null) {
            mHandUpDrawable.setBounds(0, 0, mHandUpDrawable.getIntrinsicWidth(), mHandUpDrawable.getIntrinsicHeight());
        }
    }

    /**
     * update name layout
     *
     * @param newName name text
     * @param isSelf self or not
     */
    public void updateNameLayout(String newName, boolean isSelf) {
        // The status bar is made visible even when the name is null or unchanged.
        setStatusContainerLayoutVisibility(View.VISIBLE);
        if (newName == null) {
            return;
        }

        // Compares the raw name only, so a call with the same name but a different isSelf leaves
        // the shown text unchanged.
        if (newName.equals(mName)) {
            return;
        }
        mName = newName;
        // For example "Alice" with isSelf gives "Alice", a space, and the hwmconf_me_fixed string.
        mDisplayName = isSelf ? newName + " " + Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_me_fixed) : newName;
        setName(mDisplayName);
    }

    /**
     * update status image layout
     *
     * @param isHandUp hand up or down
     * @param isMute   mute or not
     */
    public void updateStatusImgLayout(boolean isHandUp, boolean isMute) {
        setStatusContainerLayoutVisibility(View.VISIBLE);
        // Raised hand outranks mute: with both true the hand icon shows; with neither the icon is
        // cleared.
        if (isHandUp) {
            setStatusImg(mHandUpDrawable);
        } else if (isMute) {
            setStatusImg(mMuteDrawable);
        } else {
            setStatusImg(null);
        }
    }

    /**
     * update avatar layout
     * @param streamType  stream type
     */
    public void updateAvatarLayout(StreamType streamType) {

        // Only a picture stream shows the avatar; other types hide it with INVISIBLE, which keeps
        // its space in the layout.
        if (streamType == StreamType.STREAM_TYPE_PICTURE) {
            // Empty defaults mean a participant missing from the native state falls through to the
            // default portrait in setAvatarImg.
            String accountId = "";
            String thirdId = "";
            String number = "";
            AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(mUserId);
            if (attendeeInfo != null) {
                accountId = attendeeInfo.getAccountId();
                thirdId = attendeeInfo.getThirdAccount();
                number = attendeeInfo.getNumber();
            }
            setAvatarContainerLayoutVisibility(View.VISIBLE);
            setAvatarImg(accountId, thirdId, number);
        } else {
            setAvatarContainerLayoutVisibility(View.INVISIBLE);
        }
    }

    /**
     * update HighLight layout
     *
     * @param isHighLight Layout is HighLight or not
     */
    public void updateHighLightLayout(boolean isHighLight) {
        if (foregroundLayout != null) {
            // Activated is set on every call; only the selected state follows isHighLight.
            foregroundLayout.setActivated(true);
            if (isHighLight) {
                foregroundLayout.setSelected(true);
            } else {
                foregroundLayout.setSelected(false);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true consumes every event, including the first down, so the detector receives
        // the whole gesture.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ConfMsgHandler.getInstance().noticeDataChange(900002, null);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Events inside a double tap are not handled here.
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        HCLog.i(TAG, " onDoubleTap " + mUserId);
        // Audience members and an unbound tile are ignored, though the tap is still reported as
        // consumed.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            return true;
        }
        if (mUserId == -1) {
            return true;
        }
        // Posts code 400011 with a WatchInfoModel for this participant, built with 1 and with its
        // mode set to 1.
        WatchInfoModel watchInfoModel = new WatchInfoModel(mUserId, 1);
        watchInfoModel.setMode(1);
        ConfMsgHandler.getInstance().noticeDataChange(400011, watchInfoModel);
        return true;
    }

    /**
     * set avatar img
     *
     * @param identity identity id
     * @param thirdId thirdId
     * @param number call number
     */
    private void setAvatarImg(String identity, String thirdId, String number) {
        if (mAvatarImg == null) {
            return;
        }
        // Anonymous joins, and participants with all three ids empty, get the default portrait
        // without any lookup.
        if (ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)
                || (StringUtil.isEmpty(identity) && StringUtil.isEmpty(thirdId) && StringUtil.isEmpty(number))) {
            mAvatarImg.setImageResource(R.drawable.hwmconf_default_headportrait);
        } else {
            // The contact query runs on the sub-thread scheduler and the bitmap is applied on the
            // main thread; failures are only logged.
            Observable.fromCallable(() -> ConfUI.getQueryContactInfoStrategy().queryContactAvatar(identity, thirdId, number))
                    .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(bitmap -> {
                // Re-checked because the bitmap arrives later, on the main thread.
                if (mAvatarImg != null) {
                    mAvatarImg.setImageBitmap(bitmap);
                }
            }, e -> HCLog.e(TAG, e.toString()));

        }
    }

    private void setAvatarContainerLayoutVisibility(int visibility) {
        if (mAvatarContainerLayout != null) {
            mAvatarContainerLayout.setVisibility(visibility);
        }
    }

    private void setStatusContainerLayoutVisibility(int visibility) {
        if (mStatusContainerLayout != null) {
            mStatusContainerLayout.setVisibility(visibility);
        }
    }

    private void setName(String name) {
        if (mNameTv != null) {
            mNameTv.setText(name);
            // Runs after setText so emoji-aware ellipsizing uses the current width limit.
            TextViewUtil.ellipsizeEmoji(mNameTv, name);
        }
    }

    private void setStatusImg(Drawable statusDrawable) {
        if (mStatusImg != null) {
            mStatusImg.setImageDrawable(statusDrawable);
        }
    }

    public void onOrientationChange() {
        if (mNameTv != null) {
            // Limits the name to a third of the screen minus 20 dp; for example a 1080 px width at
            // density 3 gives 360 - 60 = 300 px.
            mNameTv.setMaxWidth(LayoutUtil.getScreenWidth(getContext()) / 3 - DensityUtil.dp2px(20f));
            // Re-applying the same text re-runs the ellipsizing against the new width.
            setName(mDisplayName);
        }
    }
}
