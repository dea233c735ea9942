/*
 * Builds the in-meeting toolbar: a top bar with title, signal, lock, minimize and leave controls;
 * a bottom row of menu buttons built from the toolbar menu proxy; a detail panel that slides in
 * over a dim overlay; and two bubble tips. The constructor inflates the layout and wires views in
 * a fixed order in init. After that, callers push state in through the setters and update methods.
 * Showing the toolbar queues a delayed auto-hide runnable, and each click restarts that delay.
 * Visibility changes go to ConfToolbarListener. Clicks pass through the UiHook click aspect before
 * the id-based dispatch runs.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmchat.ImChatManager;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ParticipantMenu;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.model.CallInfoModel;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.drawable.MicImageDrawable;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.FastClickJudge;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * A single instance is the click target for the top-bar views, both bubbles and every menu button
 * except the four throttled ones. Without mListener, none of the id groups handle a click.
 */
public class ConfToolbar extends FrameLayout implements View.OnClickListener {
    static final String TAG = ConfToolbar.class.getSimpleName();

    /**
     * Default auto-hide delay in milliseconds, used when showOrHideToolbar gets no time argument
     * and on every click through handleClick.
     */
    private static final int TOOLBAR_SHOWING_PERIOD = 5 * 1000;

    /**
     * Receives every click and visibility callback; it is package-visible so the throttled
     * listener classes can call it directly.
     */
    ConfToolbarListener mListener;

    /**
     * Holds the last value passed to updateMicBtn. It starts true, so updateMicImage changes
     * nothing until the mic is reported unmuted.
     */
    boolean isSelfMute = true;

    /**
     * Changed only by showOrHideToolbar. The no-argument showOrHideToolbar reads it to decide
     * which way to toggle.
     */
    private boolean isToolbarShow = true;

    private ScrollView mConfDetailExpand;

    ImageView mSignalImg;

    private ImageView mSignalImg2;

    private TextView mConfSubject;

    private TextView mConfTopSubject;

    RelativeLayout mBtnShowQos;

    /**
     * 会中蒙层
     **/
    private View mMulchView;

    ConfToolbarLayout mConfMenuContainer;

    ConstraintLayout mConfIdArea;

    private LinearLayout mConfSubjectArea;

    LinearLayout mConfGuestPwdArea;

    LinearLayout mChairManPwdArea;

    LinearLayout mConfLockArea;

    private LinearLayout mConfEncryptionArea;

    private LinearLayout mExtTitleBarMenuArea;

    FrameLayout mSpeakerArea;

    LinearLayout mConfPicEnhancedArea;

    int orientation;

    TextView mConfChairPwd;

    TextView mConfGuestPwd;

    View mConfChairPwdShowSwitch;

    private View mConfQrImage;

    private ConfTitlebarPopwindow titleBarPopWindow;

    private LinearLayout mParticipantBubbleArea;

    private TextView mConfId;

    private ImageView mConfBtnCopy;

    private LinearLayout mBtnConfDetail;

    private ImageView mEncryptionImg;

    private ImageView mBtnExit;

    private ViewGroup mExitArea;

    /**
     * im气泡区域
     **/
    private FrameLayout mBubbleArea;

    /**
     * im气泡文字
     **/
    private TextView mBubbleText;

    private TextView mBtnLeave;

    private ImageView mBtnSpeaker;

    private ImageView mConfLockImg;

    ViewGroup mTopBar;

    Context mContext;

    private TextView mTitle;

    private ViewGroup toolbarContainer;

    View mContextView;

    String mChairPwdStr;

    String mGuestPwdStr;

    /**
     * Latest non-empty subject from meeting or waiting-room info. calculateTextSize measures it
     * and does nothing while it is empty.
     */
    private String confSubject;

    private Animation enterTopAnim;

    private Animation exitTopAnim;

    private Animation enterRightAnim;

    private Animation exitRightAnim;

    private Animation enterAlphaAnim;

    private Animation exitAlphaAnim;

    /**
     * Created lazily by isFastClick with a 1000 ms interval.
     */
    private FastClickJudge fastClickJudge;

    private boolean isBubbleTipsShowing = false;

    /**
     * Used only to map a volume level to a mic image resource in updateMicImage.
     */
    private MicImageDrawable micImageDrawable = new MicImageDrawable(getContext(), 0);

    /**
     * Kept as a field so that removeCallbacks in stopAutoHide cancels the same instance that
     * postDelayed queued earlier.
     */
    Runnable autoHidden = () -> showOrHideToolbar(false);
    Runnable autoShow = () -> showOrHideToolbar(true);

    /**
     * Removes any pending hide before posting, so at most one hide is queued and each call
     * restarts the countdown from delay.
     */
    void startAutoHide(int delay) {
        stopAutoHide();
        postDelayed(autoHidden, delay);
    }

    void stopAutoHide() {
        removeCallbacks(autoHidden);
    }

    public void setListener(ConfToolbarListener listener) {
        this.mListener = listener;
    }

    public ConfToolbar(Context context) {
        super(context);
        init(context);
    }

    public ConfToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters here. inflateLayout must run first because every later findViewById searches
     * the inflated child. initConfDetailLayout runs before initTopBar because initTopBar calls
     * updateLockImageVisibility, which also sets mConfLockArea, and that view is looked up by
     * initConfDetailLayout.
     */
    @SuppressLint("WrongViewCast")
    private void init(Context context) {
        mContext = context;

        inflateLayout(context);

        initConfDetailLayout();

        initTopBar(context);

        initBubbleArea();

        initBottomBar();

        initSpeakerLayout();

        initTipsLayout();

        //初始化toolbar容器
        this.toolbarContainer = (ViewGroup) mContextView.findViewById(R.id.toolbar_container);

        //加载进入动画效果
        enterTopAnim = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.hwmconf_enter_top);
        exitTopAnim = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.hwmconf_exit_top);
        enterRightAnim = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.hwmconf_enter_right);
        exitRightAnim = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.hwmconf_exit_right);
        enterAlphaAnim = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.hwmconf_enter_alpha);
        exitAlphaAnim = AnimationUtils.loadAnimation(Utils.getApp(), R.anim.hwmconf_exit_alpha);
        // Both ways of closing the detail panel play exitAlphaAnim on the overlay. This listener
        // turns the overlay GONE only once the fade has finished.
        exitAlphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mMulchView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Stored so later detail-panel animations and layout can choose between the landscape and
        // portrait variants.
        orientation = context.getResources().getConfiguration().orientation;
        configConfDetailLayoutParams(orientation);

        initParticipantBubbleArea();
    }

    private void initBubbleArea() {
        mBubbleArea = (FrameLayout) findViewById(R.id.conf_bubble_layout);
        mBubbleText = (TextView) findViewById(R.id.conf_bubble_text);
        if (mBubbleArea != null) {
            mBubbleArea.setOnClickListener(this);
        }
    }

    private void initParticipantBubbleArea() {
        mParticipantBubbleArea = (LinearLayout) findViewById(R.id.hwmconf_toolbar_participant_invite_bubble);
        if (mParticipantBubbleArea != null) {
            mParticipantBubbleArea.setOnClickListener(this);
        }
    }

    /**
     * Does nothing unless the more button exists, the text is non-empty and both bubble views were
     * found. In that case the showing flag also stays unchanged.
     */
    public void showBubbleTips(String text) {
        ConfToolbarButton morBtn = findViewById(R.id.hwmconf_inmeeting_more_btn);
        if (morBtn != null && !TextUtils.isEmpty(text) && mBubbleArea != null && mBubbleText != null) {
            isBubbleTipsShowing = true;
            mBubbleArea.setVisibility(VISIBLE);
            mBubbleText.setText(text);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the bubble keeps its size and isInBubbleTipsArea still
     * measures its bounds.
     */
    public void hideBubbleTips() {
        if (mBubbleArea != null) {
            isBubbleTipsShowing = false;
            mBubbleArea.setVisibility(INVISIBLE);
        }
    }

    /**
     * The bubble's X is set only by the layout listener on the participants button. A value of
     * zero or less means it has not been placed yet, so nothing is shown and no UT counter is
     * recorded.
     */
    public void showParticipantInviteBubbleTips() {
        if (mParticipantBubbleArea != null && ConfUI.isSupportParticipantInvite()) {
            if (mParticipantBubbleArea.getX() <= 0) {
                HCLog.i(TAG, "mParticipantBubbleArea position Error");
                return;
            }
            Foundation.getUTHandle().addUTActionCounter("ut_event_show_invite_bubble", "");
            mParticipantBubbleArea.setVisibility(VISIBLE);
        }
    }

    private void hideParticipantInviteBubbleTips() {
        if (mParticipantBubbleArea != null) {
            mParticipantBubbleArea.setVisibility(GONE);
        }
    }

    public boolean isBubbleTipsShowing() {
        return this.isBubbleTipsShowing;
    }

    /**
     * Inflated without attaching and then added, which makes mContextView this frame's child that
     * all later lookups search.
     */
    void inflateLayout(Context context) {
        mContextView = LayoutInflater.from(context).inflate(R.layout.hwmconf_toolbar_layout, this, false);
        addView(mContextView);
    }

    void initTipsLayout() {
        HCLog.d(TAG, " initTipsLayout do nothing ");
    }

    private void initSpeakerLayout() {
        mSpeakerArea = findViewById(R.id.conf_toolbar_speaker_area);
        mBtnSpeaker = findViewById(R.id.btn_speaker);
        if (mBtnSpeaker != null) {
            mBtnSpeaker.setOnClickListener(new SpeakerClickListener(this));
        }
    }

    /**
     * Any extra title-bar menu views from ConfUI are appended to the ext area in the order the
     * handler returns them.
     */
    private void initTopBar(Context context) {
        mTopBar = findViewById(R.id.top_bar);
        mBtnConfDetail = findViewById(R.id.hwmconf_inmeeting_conf_info);
        mBtnExit = findViewById(R.id.hwmconf_inmeeting_window_minimize);
        mExitArea = findViewById(R.id.hwmconf_minimize_layout);
        mBtnLeave = findViewById(R.id.hwmconf_inmeeting_leave_btn);

        mExtTitleBarMenuArea = findViewById(R.id.conf_ext_area);
        if (ConfUI.getInMeetingTitleBarMenu() != null) {
            // Runs only when a title-bar menu handler is set. mExtTitleBarMenuArea is used without
            // a null check, so the layout must contain conf_ext_area.
            for (View menu : ConfUI.getInMeetingTitleBarMenu().getOtherExtMenu(context)) {
                mExtTitleBarMenuArea.addView(menu);
            }
        }

        mSignalImg = findViewById(R.id.signal_image);

        if (mBtnConfDetail != null) {
            mBtnConfDetail.setOnClickListener(this);
        }

        if (mBtnExit != null) {
            mBtnExit.setOnClickListener(this);
        }

        if (mBtnLeave != null) {
            mBtnLeave.setOnClickListener(this);
        }

        // Must run after mTopBar is found, since setLayoutParams reads and rewrites its layout
        // params.
        setLayoutParams(context);

        mConfLockImg = findViewById(R.id.conf_lock_image);
        if (ConfUIConfig.getInstance().isConfLocked()) {
            updateLockImageVisibility(View.VISIBLE);
        } else {
            updateLockImageVisibility(View.GONE);
        }

        mTitle = findViewById(R.id.conf_title);
        mTitle.setText(Utils.getResContext().getString(R.string.hwmconf_tool_bar_conf_id, ""));

        mConfTopSubject = findViewById(R.id.hwmconf_conf_subject);

        mEncryptionImg = findViewById(R.id.conf_encryption_image);

        if (mTopBar != null) {
            mTopBar.setOnClickListener(this);
        }
    }

    /**
     * Top-bar height is the hwmconf_dp_50 dimension in portrait or hwmconf_dp_45 in landscape,
     * plus the status bar height. For example, 150 px plus a 72 px status bar gives 222 px. If the
     * context is not an Activity, the layout's own height is put back unchanged.
     */
    private void setLayoutParams(Context context) {
        RelativeLayout.LayoutParams mTopBarParams = (RelativeLayout.LayoutParams) mTopBar.getLayoutParams();

        if (getResources() != null && context instanceof Activity) {
            if (LayoutUtil.getOrientation((Activity) context) == Configuration.ORIENTATION_PORTRAIT) {
                mTopBarParams.height = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_50)
                    + LayoutUtil.getStatusBarHeight(context);
            } else {
                mTopBarParams.height = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_45)
                    + LayoutUtil.getStatusBarHeight(context);
            }
        }
        mTopBar.setLayoutParams(mTopBarParams);
    }

    /**
     * Several views here are used without null checks (the popwindow, subject, copy button and
     * chairman password switch), so the layout has to provide them.
     */
    void initConfDetailLayout() {
        mConfDetailExpand = findViewById(R.id.toolbar_conf_detail);
        mMulchView = findViewById(R.id.toolbar_mulch);

        titleBarPopWindow = findViewById(R.id.conf_titlebar_popwindow_content);
        // Top padding equal to the status bar height keeps the popwindow content below it.
        // onOrientationChanged later sets it to zero in landscape.
        titleBarPopWindow.setPadding(0, LayoutUtil.getStatusBarHeight(Utils.getApp()), 0, 0);

        mConfSubject = findViewById(R.id.conf_subject);
        // The subject has no width until its first layout. This listener therefore keeps firing
        // until calculateTextSize reports success, which needs both a width and a subject, and
        // then unregisters itself.
        mConfSubject.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (calculateTextSize()) {
                    mConfSubject.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        mConfQrImage = findViewById(R.id.hwmconf_conf_detail_qr);
        if (mConfQrImage != null) {
            // Hidden from the start. qrImageVisibilityLogic only ever turns it visible.
            mConfQrImage.setVisibility(View.GONE);
            mConfQrImage.setOnClickListener(this);
        }

        mConfSubjectArea = findViewById(R.id.conf_subject_layout);
        mConfEncryptionArea = findViewById(R.id.conf_encryption_layout);
        mConfPicEnhancedArea = findViewById(R.id.conf_pic_enhanced_layout);
        showOrHidePicEnhancedArea();
        mConfIdArea = findViewById(R.id.conf_id_layout);
        mConfId = findViewById(R.id.conf_id);
        mConfBtnCopy = findViewById(R.id.hwmconf_inmeeting_meeting_ID_copy);
        mConfBtnCopy.setOnClickListener(this);
        mConfChairPwd = findViewById(R.id.conf_chairman_pwd);
        mConfChairPwdShowSwitch = findViewById(R.id.hwmconf_inmeeting_host_password);
        mConfChairPwdShowSwitch.setOnClickListener(this);
        mChairManPwdArea = findViewById(R.id.conf_chairman_pwd_layout);
        mConfGuestPwd = findViewById(R.id.conf_pwd);
        mConfGuestPwdArea = findViewById(R.id.conf_pwd_layout);
        mConfLockArea = findViewById(R.id.conf_lock_layout);

        mBtnShowQos = findViewById(R.id.hwmconf_inmeeting_check_network);
        if (mBtnShowQos != null) {
            mBtnShowQos.setOnClickListener(this);
        }

        mSignalImg2 = findViewById(R.id.signal_image_2);
    }

    void initBottomBar() {
        mConfMenuContainer = findViewById(R.id.bottom_bar);
        addMenu();
    }

    private void addMenuLayoutListeners() {
        // Called by addMenu only after it added at least one button, so the last child exists.
        View lastMenu = mConfMenuContainer.getChildAt(mConfMenuContainer.getChildCount() - 1);
        // The bubble's right margin is half the last button's width minus 32dp. For example, a 180
        // px button at density 3 gives 90 − 96 = −6 px. The margin is recomputed only when the
        // button's bounds actually change.
        lastMenu.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (mBubbleArea == null) {
                return;
            }
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                // 气泡右边距: 按钮半宽减去 32dp
                int bubbleMarginEndInPixel = (int) (view.getWidth() / 2 - 32 * getContext().getResources().getDisplayMetrics().density);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBubbleArea.getLayoutParams();
                layoutParams.rightMargin = bubbleMarginEndInPixel;
                mBubbleArea.setLayoutParams(layoutParams);
            }
        });

        ConfToolbarButton participantsBtn = mConfMenuContainer.findViewById(R.id.hwmconf_inmeeting_participants_btn);
        if (participantsBtn != null) {
            participantsBtn.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (mParticipantBubbleArea == null) {
                    return;
                }
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Measuring with UNSPECIFIED gives the bubble's natural width even before it
                    // has been laid out. The bubble is then centred on the button: (left + right −
                    // width) / 2. For example, (300 + 480 − 200) / 2 = 290.
                    mParticipantBubbleArea.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    mParticipantBubbleArea.setX((left + right - mParticipantBubbleArea.getMeasuredWidth()) / 2);
                }
            });
        }
    }

    /**
     * The enhanced-picture row is shown only when all three hold: super resolution is enabled, the
     * meeting is video, and the server is MCU. Without meeting info, isMCUConf stays false, so the
     * row stays hidden.
     */
    private void showOrHidePicEnhancedArea() {
        boolean enableSuperResolution = PrivateNativeSDK.getPrivateDeviceMgrApi().getIsEnableSuperResolution();
        HCLog.i(TAG, "getEnableSuperResolution: " + enableSuperResolution);
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();

        boolean isVideoConf = true;
        boolean isMCUConf = false;
        if (meetingInfo != null) {
            isVideoConf = meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO ? true : false;
            isMCUConf = meetingInfo.getConfServerType() == ConfServerType.MCU ? true : false;
        }

        boolean showSuperResolution = isVideoConf && enableSuperResolution && isMCUConf;
        mConfPicEnhancedArea.setVisibility(showSuperResolution ? View.VISIBLE : View.GONE);
    }

    /**
     * Measures the subject at 22sp and computes lines = ceil(textWidth / viewWidth). More than two
     * lines drops the size to 16sp. For example, 900 px over 400 px gives ceil(2.25) = 3, so 16sp;
     * 700 px gives 2, so 22sp. It returns false while the width is zero or the subject is empty.
     */
    private boolean calculateTextSize() {
        if (mConfSubject.getWidth() == 0 || TextUtils.isEmpty(confSubject)) {
            return false;
        }

        Rect bounds = new Rect();
        Paint textPaint = new Paint();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
            mContext.getResources().getDisplayMetrics()));
        textPaint.getTextBounds(confSubject, 0, confSubject.length(), bounds);
        int lines = (int) Math.ceil(bounds.width() / (float) mConfSubject.getWidth());

        HCLog.i(TAG, "max lines: " + lines + " width: " + mConfSubject.getWidth() + " bounds: " + bounds.width());
        mConfSubject.setTextSize(TypedValue.COMPLEX_UNIT_SP, lines > 2 ? 16 : 22);

        return true;
    }

    /**
     * The button's id is the menu id, which is what the click dispatch methods and the
     * findViewById-based setters look up.
     */
    private ConfToolbarButton buildToolBarBtn(int id, int imageResId, int textResId) {
        ConfToolbarButton button = new ConfToolbarButton(getContext());
        button.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        button.setFocusable(true);
        button.setId(id);
        button.setImageResource(imageResId);
        button.setText(textResId);
        return button;
    }

    void showConfToolbar() {
        if (mTopBar != null) {
            mTopBar.setVisibility(View.VISIBLE);
        }

        // Bottom bar is kept GONE while the user is in the waiting room.
        if (mConfMenuContainer != null) {
            //展示appbar
            //等候室不需要展示
            boolean isEnterWaitingRoom = NativeSDK.getConfStateApi().getConfIsEnterWaitingRoom();
            HCLog.i(TAG, "showConfToolbar IsEnterWaitingRoom: " + isEnterWaitingRoom);
            if (isEnterWaitingRoom) {
                mConfMenuContainer.setVisibility(View.GONE);
            } else {
                mConfMenuContainer.setVisibility(View.VISIBLE);
                // ViewPropertyAnimator keeps the last listener set on it. Clearing it stops
                // hideConfToolbar's listener from setting GONE when this fade-in ends.
                mConfMenuContainer.animate().alpha(1.0f).setDuration(250).setListener(null);
            }
        }

        boolean isVideoConf = true;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            isVideoConf = meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        }

        // Speaker area is shown for a video call, or for a video meeting (assumed when there is no
        // meeting info). This method never hides it.
        if (PrivateNativeSDK.getPrivateCallApi().isVideoCall() || isVideoConf) {
            setSpeakerAreaVisibility(VISIBLE);
        }

        // The invite bubble is offered once, guarded by the ConfUIConfig flag, and only to a host
        // who is the sole attendee. The flag is set even when showParticipantInviteBubbleTips
        // returns early.
        if (!ConfUIConfig.getInstance().isHasInviteBubbleShowed()) {
            boolean isHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
            int attendeeSize = ConfUIConfig.getInstance().getAttendeeSize();
            if (attendeeSize == 1 && isHost) {
                HCLog.i(TAG, " showConfToolbar isHost and attendeeSize is 1");
                showParticipantInviteBubbleTips();
                ConfUIConfig.getInstance().setHasInviteBubbleShowed(true);
            }
        }
    }

    void hideConfToolbar() {
        hideConfToolbar(true);
    }

    /**
     * Top bar and speaker area disappear at once. The bottom bar either fades over 200 ms and then
     * goes GONE, or goes GONE immediately when animate is false. Both bubbles are hidden in either
     * case.
     */
    void hideConfToolbar(boolean animate) {
        if (mTopBar != null) {
            mTopBar.setVisibility(View.GONE);
        }

        if (mConfMenuContainer != null) {
            if (animate) {
                mConfMenuContainer.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mConfMenuContainer.setVisibility(View.GONE);
                    }
                });
            } else {
                mConfMenuContainer.setVisibility(View.GONE);
            }
        }

        setSpeakerAreaVisibility(View.GONE);
        hideBubbleTips();
        hideParticipantInviteBubbleTips();
    }

    void showOrHideToolbar(boolean showing, int... time) {
        showOrHideToolbar(showing, true, time);
    }

    /**
     * The first time element, if given, replaces the 5000 ms default. For example,
     * showOrHideToolbar(true, 3000) hides again after 3 s. Hiding cancels the pending auto-hide.
     * The listener is told about every call, even when the state did not change.
     */
    void showOrHideToolbar(boolean showing, boolean animate, int... time) {
        if (showing) {
            int t = time.length == 0 ? TOOLBAR_SHOWING_PERIOD : time[0];
            startAutoHide(t);
            isToolbarShow = true;
            showConfToolbar();
        } else {
            stopAutoHide();
            isToolbarShow = false;
            hideConfToolbar(animate);
        }

        if (mListener != null) {
            mListener.onToolbarVisibilityChanged(showing);
        }
    }

    public boolean isToolbarShow() {
        return isToolbarShow;
    }

    public boolean isDetailBarShow() {
        return mConfDetailExpand != null ? mConfDetailExpand.getVisibility() == View.VISIBLE : false;
    }

    /**
     * Delegates to a lazily built FastClickJudge configured with a 1000 ms interval.
     */
    boolean isFastClick() {
        if (fastClickJudge == null) {
            fastClickJudge = new FastClickJudge();
            fastClickJudge.setInterval(1000);
        }
        return fastClickJudge.isFastClick();
    }

    public void hideToolbar(boolean animate) {
        showOrHideToolbar(false, animate);
    }

    /**
     * Does nothing while the host Activity is finishing, or during a connected audio-only call.
     * Otherwise it shows the toolbar with the given delay.
     */
    public void showToolbar(int... time) {
        if (this.mContext instanceof Activity && ((Activity) this.mContext).isFinishing()) {
            HCLog.i(TAG, "showToolbar activity isFinishing return");
            return;
        }
        if (PrivateNativeSDK.getPrivateCallApi().isCallConnected()) {
            if (!PrivateNativeSDK.getPrivateCallApi().isVideoCall()) {
                HCLog.i(TAG, "is audio call");
                return;
            }
            showOrHideToolbar(true, time);
        } else {
            showOrHideToolbar(true, time);
        }
    }

    /**
     * If the detail panel is open, it slides out with the overlay fade, and once done the toolbar
     * is shown again (restarting auto-hide) and the detail-closed callback fires. Otherwise the
     * toolbar visibility is simply flipped.
     */
    public void showOrHideToolbar() {
        if (mConfDetailExpand.getVisibility() == View.VISIBLE) {
            Animation animation = getConfDetailAnimation(orientation, View.GONE);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mConfDetailExpand.setVisibility(View.GONE);
                    showOrHideToolbar(true);
                    if (mListener != null) {
                        mListener.onDetailBarVisibilityChanged(false);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mConfDetailExpand.startAnimation(animation);
            mMulchView.startAnimation(exitAlphaAnim);
        } else {
            showOrHideToolbar(!isToolbarShow);
        }
    }

    /**
     * When sharing is not supported, the locked icon is always shown. Otherwise it appears only
     * when lock is true and the user is neither host nor co-host.
     */
    public void setShareLockStatus(boolean lock) {
        ConfToolbarButton btn = findViewById(R.id.hwmconf_inmeeting_share_screen);
        if (btn != null) {
            if (NativeSDK.getConfStateApi().getSelfShareMode() == ConfShareMode.MODE_NOT_SUPPORT_SHARE) {
                HCLog.i(TAG, "set share locked cause share mode is MODE_NOT_SUPPORT_SHARE");
                btn.setImageResource(R.drawable.hwmconf_toolbar_btn_sharing_locked);
            } else {
                boolean hasAuth = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST
                    || NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
                btn.setImageResource(lock && !hasAuth ? R.drawable.hwmconf_toolbar_btn_sharing_locked : R.drawable.hwmconf_toolbar_btn_share);
            }
            btn.setText(com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_share_str);
        }
    }

    /**
     * While sharing, the button offers stop-share. Afterwards the icon depends only on the share
     * mode, not on the lock status.
     */
    public void updateShareBtn(boolean shareStarted) {
        ConfToolbarButton btn = findViewById(R.id.hwmconf_inmeeting_share_screen);
        if (btn == null) {
            return;
        }
        if (shareStarted) {
            btn.setImageResource(R.drawable.hwmconf_toolbar_btn_sharing);
            btn.setText(com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_stop_share_str);
        } else {
            boolean isShareAllow = NativeSDK.getConfStateApi().getSelfShareMode() != ConfShareMode.MODE_NOT_SUPPORT_SHARE;
            btn.setImageResource(isShareAllow ? R.drawable.hwmconf_toolbar_btn_share : R.drawable.hwmconf_toolbar_btn_sharing_locked);
            btn.setText(com.huawei.cloudlink.permission.R.string.hwmconf_toolbar_btn_share_str);
        }
    }

    public void setShareBtnVisibility(int visibility) {
        // Ignored when TupConfig reports that screen share is not needed, so the button keeps
        // whatever visibility it had.
        if (!TupConfig.isNeedScreenShare()) {
            return;
        }
        ConfToolbarButton btn = findViewById(R.id.hwmconf_inmeeting_share_screen);
        if (btn != null) {
            btn.setVisibility(visibility);
        }
    }

    public void setShareBtnEnable(boolean enable) {
        ConfToolbarButton btn = findViewById(R.id.hwmconf_inmeeting_share_screen);
        if (btn != null) {
            btn.setEnabled(enable);
        }
    }

    /**
     * Values 0 to 4 map to one through five signal bars. Any other value is logged and keeps the
     * five-bar defaults. Both the top-bar image and the larger detail-panel image are updated from
     * the same value.
     */
    public void updateSignalImg(int value) {
        int res = R.drawable.hwmconf_topbar_img_signal_five;
        int res2 = R.drawable.hwmconf_topbar_img_signal_five_big;
        if (value == 0) {
            res = R.drawable.hwmconf_topbar_img_signal_one;
            res2 = R.drawable.hwmconf_topbar_img_signal_one_big;
        } else if (value == 1) {
            res = R.drawable.hwmconf_topbar_img_signal_two;
            res2 = R.drawable.hwmconf_topbar_img_signal_two_big;
        } else if (value == 2) {
            res = R.drawable.hwmconf_topbar_img_signal_three;
            res2 = R.drawable.hwmconf_topbar_img_signal_three_big;
        } else if (value == 3) {
            res = R.drawable.hwmconf_topbar_img_signal_four;
            res2 = R.drawable.hwmconf_topbar_img_signal_four_big;
        } else if (value == 4) {
            res = R.drawable.hwmconf_topbar_img_signal_five;
            res2 = R.drawable.hwmconf_topbar_img_signal_five_big;
        } else {
            HCLog.i(TAG, " updateSignalImg run else");
        }
        if (mSignalImg != null) {
            mSignalImg.setImageDrawable(getResources().getDrawable(res));
        }
        if (mSignalImg2 != null) {
            mSignalImg2.setImageDrawable(getResources().getDrawable(res2));
        }
    }

    public void setCameraBtnEnable(boolean enable) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_video_btn);
        if (button != null) {
            button.setEnabled(enable);
        }
    }

    public void setCameraBtnImage(int resId) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_video_btn);
        if (button != null) {
            button.setImageResource(resId);
        }
    }

    public void setInviteBtnEnable(boolean enable) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_menu_invite);
        if (button != null) {
            button.setEnabled(enable);
        }
    }

    public void setCameraBtnVisibility(int visibility) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_video_btn);
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    public void setParticipantBtnEnable(boolean enable) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_participants_btn);
        if (button != null) {
            button.setEnabled(enable);
        }
    }

    public void setParticipantBtnVisibility(int visibility) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_participants_btn);
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    public void setParticipantBtnImg(int resId) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_participants_btn);
        if (button != null) {
            button.setImageResource(resId);
        }
    }

    public void setParticipantBtnText(String text) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_participants_btn);
        if (button != null) {
            button.setText(text);
        }
    }

    public void setLeaveBtnText(String text) {
        mBtnLeave.setText(text);
    }

    public void setMoreBtnEnable(boolean enable) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_more_btn);
        if (button != null) {
            button.setEnabled(enable);
        }
    }

    /**
     * The caller's flag is kept only when there is a reason for a red point: virtual background is
     * supported, its preference (default true) is on, and the menu is present; or there are unread
     * chat messages and the chat menu is usable. For example, true with no virtual-background
     * support and no unread messages becomes false.
     */
    public void showMoreRedPoint(boolean showRedPointParam) {
        boolean showVirtualBgRedPoint = false;
        boolean showChatRedPoint = false;
        boolean hasVirtualBg = false;
        boolean hasChat = false;
        List<IConfMenu> menus = ConfUI.getToolBarMenuProxy().buildMoreMenuItems();
        if (menus != null) {
            for (IConfMenu menu : menus) {
                if (menu.getId() == R.id.hwmconf_inmeeting_chat_btn) {
                    hasChat = checkHasChat();
                } else if (menu.getId() == R.id.hwmconf_inmeeting_virtual_bg) {
                    hasVirtualBg = true;
                }
            }
        }

        if (VirtualBackgroundUtils.isSupportVirtualBackground()) {
            showVirtualBgRedPoint = PreferenceUtils.read("mjet_preferences", "VIRTUAL_BACKGROUND_ENABLE",
                    true, Utils.getApp()) && hasVirtualBg;
        }

        if (TupConfig.isNeedConfChat() && ImChatManager.getInstance().getUnReadCount() > 0 && hasChat) {
            showChatRedPoint = true;
        }

        if (VirtualBackgroundUtils.isSupportVirtualBackground()) {
            showRedPointParam = !showVirtualBgRedPoint && !showChatRedPoint ? false : showRedPointParam;
        } else {
            showRedPointParam = !showChatRedPoint ? false : showRedPointParam;
        }
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_more_btn);
        if (button != null) {
            button.showRedPoint(showRedPointParam);
        }
    }

    /**
     * The IM group id is parsed with a default of 0, so a missing or unparsable id means no chat.
     * Audience members never get chat.
     */
    private boolean checkHasChat() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        long imGroupId = 0;
        if (meetingInfo != null) {
            imGroupId = StringUtil.string2Long(meetingInfo.getImGroupId(), 0);
        }
        return TupConfig.isNeedConfChat() && NativeSDK.getConfMgrApi().isInConf()
            && (imGroupId != 0) && !ConfUIConfig.getInstance().isAudience();
    }

    public void setMicBtnEnable(boolean enable) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_mic_btn);
        if (button != null) {
            button.setEnabled(enable);
        }
    }

    public void setSpeakerBtnEnable(boolean enable) {
        if (mBtnSpeaker != null) {
            mBtnSpeaker.setEnabled(enable);
        }
    }

    public void setSpeakerAreaVisibility(int visibility) {
        if (mSpeakerArea != null) {
            mSpeakerArea.setVisibility(visibility);
        }
    }

    public void setSpeakerMenuVisibility(int visibility) {
        ConfToolbarButton btn = findViewById(R.id.hwmconf_inmeeting_speaker_btn);
        if (btn != null) {
            btn.setVisibility(visibility);
        }
    }

    public void setLeaveBtnEnable(boolean enable) {
        if (mBtnLeave != null) {
            mBtnLeave.setEnabled(enable);
        }
    }

    public void setExitBtnEnable(boolean enable) {
        if (mBtnExit != null) {
            mBtnExit.setEnabled(enable);
        }
    }

    public void setChatBtnEnable(boolean enable) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_chat_btn);
        if (button != null) {
            button.setEnabled(enable);
        }
    }

    public void setExitBtnVisibility(int visibility) {
        if (mExitArea != null) {
            mExitArea.setVisibility(visibility);
        }
    }

    /**
     * Any route other than speaker or Bluetooth is treated as earpiece. Both the top-bar speaker
     * image and the menu speaker button receive the same image and description.
     */
    public void updateSpeakerBtn(AudioRouteType audioRouteType) {
        String contentDes = "earpiece";
        if (audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK) {
            contentDes = "speaker";
        } else if (audioRouteType == AudioRouteType.AUDIO_ROUTE_BLUETOOTH) {
            contentDes = "bluetooth";
        }

        if (this.mBtnSpeaker != null) {
            this.mBtnSpeaker.setImageResource(getSpeakerBtnImg(audioRouteType));
            this.mBtnSpeaker.setContentDescription(contentDes);
        }

        ConfToolbarButton btn = findViewById(R.id.hwmconf_inmeeting_speaker_btn);
        if (btn != null) {
            btn.setImageResource(getSpeakerBtnImg(audioRouteType));
            btn.setText(getSpeakerBtnText(audioRouteType));
            btn.setImageContentDescription(contentDes);
        }
    }

    private int getSpeakerBtnText(AudioRouteType audioRouteType) {
        int resId = com.huawei.cloudlink.permission.R.string.hwmconf_earpiece;
        if (audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK) {
            resId = com.huawei.cloudlink.permission.R.string.hwmconf_speaker;
        } else if (audioRouteType == AudioRouteType.AUDIO_ROUTE_BLUETOOTH) {
            resId = com.huawei.cloudlink.permission.R.string.hwmconf_bluetooth;
        }
        return resId;
    }

    private int getSpeakerBtnImg(AudioRouteType audioRouteType) {
        int resId = R.drawable.hwmconf_topbar_btn_earpiece;
        if (audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK) {
            resId = R.drawable.hwmconf_topbar_btn_speaker;
        } else if (audioRouteType == AudioRouteType.AUDIO_ROUTE_BLUETOOTH) {
            resId = R.drawable.hwmconf_topbar_btn_bluetooth;
        }
        return resId;
    }

    public void updateCameraBtn(boolean enable) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_video_btn);
        if (button != null) {
            button.setImageResource(enable ? R.drawable.hwmconf_toolbar_btn_camera : R.drawable.hwmconf_toolbar_btn_camera_close);
            button.setImageContentDescription(enable ? "openCamera" : "closeCamera");
        }
    }

    /**
     * True shows the put-hands-down image and text with the description "HandsUp". False shows the
     * hand-up image and text.
     */
    public void updateHandsBtn(boolean enable) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_menu_hands);
        if (button != null) {
            button.setImageResource(enable ? R.drawable.hwmconf_toolbar_btn_hands_down : R.drawable.hwmconf_toolbar_btn_hands_up);
            button.setImageContentDescription(enable ? "HandsUp" : "HandsDown");
            button.setText(enable ? R.string.hwmconf_put_hands_down : R.string.hwmconf_handup);
        }
    }

    public void setMessageNum(int num) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_chat_btn);
        if (button != null) {
            button.setNumberView(num);
        }
    }

    public void setHandsBtnEnable(boolean enable) {
        ConfToolbarButton button = findViewById(R.id.hwmconf_menu_hands);
        if (button != null) {
            button.setEnabled(enable);
        }
    }

    /**
     * True means muted here: it sets the mute image and is stored in isSelfMute, which stops
     * updateMicImage from replacing the image with volume levels.
     */
    public void updateMicBtn(boolean enable) {
        HCLog.i(TAG, " updateMicBtn " + enable);
        isSelfMute = enable;
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_mic_btn);
        if (button != null) {
            button.setImageResource(enable ? R.drawable.hwmconf_toolbar_btn_mic_mute : R.drawable.hwmconf_toolbar_btn_mic);
            button.setImageContentDescription(enable ? "mute" : "unMute");
        }
    }

    public void updateParticipantBtn(boolean locked) {
        HCLog.i(TAG, "conf tool participant lock : " + locked);
        ConfToolbarButton button = findViewById(R.id.hwmconf_inmeeting_participants_btn);
        if (button != null) {
            button.setImageResource(locked ? R.drawable.hwmconf_toolbar_btn_participan_lock : R.drawable.hwmconf_toolbar_btn_participant);
        }
    }

    /**
     * Only VISIBLE counts as locked. The participant button's lock icon therefore follows the lock
     * image.
     */
    public void updateLockImageVisibility(int visibility) {
        HCLog.i(TAG, "updateLockImageVisibility  visibility : " + visibility);
        if (mConfLockImg != null) {
            mConfLockImg.setVisibility(visibility);
        }

        if (mConfLockArea != null) {
            mConfLockArea.setVisibility(visibility);
        }

        boolean isConfLocked = visibility == View.VISIBLE;
        updateParticipantBtn(isConfLocked);
    }

    public void updateConfInfo(MeetingInfo meetingInfo) {
        if (meetingInfo == null) {
            HCLog.e(TAG, "meetingInfo is null");
            return;
        }
        HCLog.i(TAG, "updateConfInfo");
        String showConfId;
        // The VMR id is preferred when present, otherwise the conference id. The title and the
        // detail row both show the id formatted by formatConfId.
        if (!TextUtils.isEmpty(meetingInfo.getVmrConfId())) {
            showConfId = meetingInfo.getVmrConfId();
        } else {
            showConfId = meetingInfo.getConfId();
        }
        if (!TextUtils.isEmpty(showConfId)) {
            String title = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_tool_bar_conf_id);
            mTitle.setText(String.format(title, StringUtil.formatConfId(showConfId)));
            mConfId.setText(StringUtil.formatConfId(showConfId));
            if (mConfIdArea != null) {
                mConfIdArea.setVisibility(View.VISIBLE);
            }
            mTitle.requestLayout();
        }
        if (!TextUtils.isEmpty(meetingInfo.getConfSubject())) {
            confSubject = meetingInfo.getConfSubject();
            mConfSubject.setText(confSubject);
            mConfTopSubject.setText(confSubject);
            // Called directly in case the view already has a width. If it still returns false, the
            // global layout listener from initConfDetailLayout retries on a later layout, provided
            // it has not already unregistered.
            calculateTextSize();
            if (mConfSubjectArea != null) {
                mConfSubjectArea.setVisibility(View.VISIBLE);
            }
        }
        // The guest row is always made visible, showing either the formatted password or the
        // no-password text.
        mGuestPwdStr = meetingInfo.getGuestPwd();
        if (!TextUtils.isEmpty(meetingInfo.getGuestPwd())) {
            mConfGuestPwd.setText(StringUtil.formatConfId(meetingInfo.getGuestPwd()));
        } else {
            mConfGuestPwd.setText(R.string.hwmconf_no_pwd);
        }
        if (mConfGuestPwdArea != null) {
            mConfGuestPwdArea.setVisibility(View.VISIBLE);
        }

        // The raw host password is kept for setChairPwdShow. The displayed text replaces each
        // digit with '*' before formatting, so "123456" shows as "******" in formatConfId's
        // grouping.
        mChairPwdStr = meetingInfo.getHostPwd();
        if (!TextUtils.isEmpty(meetingInfo.getHostPwd())) {
            mChairManPwdArea.setVisibility(View.VISIBLE);
            mConfChairPwd.setText(StringUtil.formatConfId(meetingInfo.getHostPwd().replaceAll("\\d", "*")));
        } else {
            mChairManPwdArea.setVisibility(View.GONE);
        }
        if (mConfEncryptionArea != null) {
            mConfEncryptionArea.setVisibility(View.VISIBLE);
        }
        if (mEncryptionImg != null) {
            mEncryptionImg.setVisibility(View.VISIBLE);
        }

        if (mConfPicEnhancedArea != null) {
            showOrHidePicEnhancedArea();
        }
        qrImageVisibilityLogic(meetingInfo);
    }

    /**
     * The QR button is shown only when QR share is supported, some guest or audience join URI
     * exists, and both the conference id and subject are non-empty. This method never hides it.
     */
    private void qrImageVisibilityLogic(MeetingInfo meetingInfo) {
        if (meetingInfo != null && mConfQrImage != null) {
            if (ConfUI.isSupportQrShare() &&
                    ((!TextUtils.isEmpty(meetingInfo.getGuestJoinUri()) || !TextUtils.isEmpty(meetingInfo.getAudienceJoinUri())) &&
                            !TextUtils.isEmpty(meetingInfo.getConfId()) && !TextUtils.isEmpty(meetingInfo.getConfSubject()))) {
                mConfQrImage.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Updates only the top title and subject. Unlike updateConfInfo, it leaves the detail panel
     * untouched.
     */
    public void updateWaitingRoomInfo(WaitingRoomInfo meetingInfo) {
        if (!TextUtils.isEmpty(meetingInfo.getConfId())) {
            String title = Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_tool_bar_conf_id);
            mTitle.setText(String.format(title, StringUtil.formatConfId(meetingInfo.getConfId())));
            mTitle.requestLayout();
        }
        if (!TextUtils.isEmpty(meetingInfo.getConfSubject())) {
            confSubject = meetingInfo.getConfSubject();
            mConfTopSubject.setText(confSubject);
        }
    }

    /**
     * Switches the top bar into call mode. The subject shows the call name in a connected or
     * calling-out format, the title is cleared for the call timer, the leave button becomes
     * hang-up, and every meeting-only detail row is hidden.
     */
    public void updateCallInfo(CallInfoModel callInfo) {
        if (!TextUtils.isEmpty(callInfo.getCallName())) {
            int formatId = callInfo.isCallConnected() ? com.huawei.cloudlink.permission.R.string.hwmconf_call_title
                    : com.huawei.cloudlink.permission.R.string.hwmconf_call_title_callout;
            mConfTopSubject.setText(Utils.getResContext().getString(formatId, callInfo.getCallName()));
            mTitle.setText("");
        }
        mBtnLeave.setText(R.string.hwmconf_hang_up);
        if (mConfSubjectArea != null) {
            mConfSubjectArea.setVisibility(View.GONE);
        }

        if (mConfGuestPwdArea != null) {
            mConfGuestPwdArea.setVisibility(View.GONE);
        }

        if (mChairManPwdArea != null) {
            mChairManPwdArea.setVisibility(View.GONE);
        }

        if (mConfLockArea != null) {
            mConfLockArea.setVisibility(View.GONE);
        }

        if (mConfIdArea != null) {
            mConfIdArea.setVisibility(View.GONE);
        }

        if (mConfEncryptionArea != null) {
            mConfEncryptionArea.setVisibility(View.GONE);
        }

        if (mEncryptionImg != null) {
            mEncryptionImg.setVisibility(View.GONE);
        }
    }

    public void updateMicImage(int volume) {
        ConfToolbarButton btn = findViewById(R.id.hwmconf_inmeeting_mic_btn);
        // Volume images are applied only while the user is unmuted and the toolbar is visible.
        if (btn != null && !isSelfMute && isToolbarShow && this.micImageDrawable != null) {
            int micId = this.micImageDrawable.getMicImageResource(volume);
            btn.setImageResource(micId);
        }
    }

    /**
     * Static description of onClick handed to the UiHook aspect, built once in the static
     * initializer below.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ConfToolbar.java", ConfToolbar.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.ConfToolbar", "android.view.View", "v", "", "void"), 1211);
    }

    /**
     * Wraps handleClick in an AroundClosure and hands it to UiHook.aroundJoinClickPoint, which is
     * what runs it. Any Throwable is rethrown unwrapped through sneakyThrow.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            UiHook hook = UiHook.aspectOf();
            // 点击经由 UiHook 切面转发, 再执行 handleClick
            AroundClosure closure = new AroundClosure(new Object[] {this, v, joinPoint}) {
                @Override
                public Object run(Object[] args) {
                    handleClick(ConfToolbar.this, v, joinPoint);
                    return null;
                }
            };
            hook.aroundJoinClickPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Auto-hide restarts first, so any click keeps the toolbar up for another 5 s. The id groups
     * are tried in order, and the first match ends dispatch. Unmatched ids, and every id when
     * mListener is null, fall to the custom menu listener, which applies only if the view is an
     * IConfMenu.
     */
    static final void handleClick(ConfToolbar listener, View v, JoinPoint joinPoint) {
        listener.startAutoHide(TOOLBAR_SHOWING_PERIOD);

        if (listener.onTopBarClick(v)) {
            return;
        } else if (listener.onBottomBarPartOneClick(v)) {
            return;
        } else if (listener.onBottomBarPartTwoClick(v)) {
            return;
        }

        // 尝试自定义
        ConfInfo confInfo = ConfInfo.newInstance(NativeSDK.getConfStateApi().getMeetingInfo());
        OnMenuItemClickListener menuItemClickListener = ConfUI.getOnMenuItemClickListener();
        if (menuItemClickListener != null && v instanceof IConfMenu) {
            menuItemClickListener.onCustomMenuItemClick((IConfMenu) v, confInfo);
        }
    }

    /**
     * Returns false without a listener or for an unknown id, which lets handleClick try the next
     * group.
     */
    private boolean onTopBarClick(View v) {
        int id = v.getId();
        if (mListener == null) {
            return false;
        }
        if (id == R.id.hwmconf_inmeeting_conf_info) {
            mListener.onClickConfDetail();
        } else if (id == R.id.hwmconf_inmeeting_window_minimize) {
            mListener.onClickExit();
        } else if (id == R.id.hwmconf_inmeeting_check_network) {
            mListener.onClickQos();
        } else if (id == R.id.hwmconf_inmeeting_leave_btn) {
            mListener.onClickLeave();
        } else if (id == R.id.hwmconf_inmeeting_host_password) {
            // Passes the inverse of the switch's selected state. setChairPwdShow is what later
            // changes that state.
            boolean show = !v.isSelected();
            mListener.onClickShowOrHideChairmanPwd(show);
        } else if (id == R.id.hwmconf_inmeeting_meeting_ID_copy) {
            // The copied text is the formatted id as displayed, not the raw id from meeting info.
            String confId = mConfId != null ? mConfId.getText().toString() : null;
            mListener.onClickCopy(confId);
        } else if (id == R.id.hwmconf_conf_detail_qr) {
            mListener.onClickQrShare();
        } else {
            return false;
        }
        return true;
    }

    private boolean onBottomBarPartOneClick(View v) {
        int id = v.getId();
        if (mListener == null) {
            return false;
        }
        if (id == R.id.hwmconf_more_menu_switch_camera) {
            mListener.onClickSwitchCamera();
        } else if (id == R.id.hwmconf_inmeeting_mic_btn) {
            mListener.onClickMic();
        } else if (id == R.id.hwmconf_inmeeting_participants_btn) {
            mListener.onClickParticipant();
        } else {
            return false;
        }
        return true;
    }

    /**
     * The IM bubble is hidden before its callback fires. Tapping the invite bubble hides the whole
     * toolbar after notifying.
     */
    private boolean onBottomBarPartTwoClick(View view) {
        int id = view.getId();
        if (mListener == null) {
            return false;
        }
        if (id == R.id.hwmconf_menu_invite) {
            mListener.onClickInvite();
        } else if (id == R.id.hwmconf_inmeeting_chat_btn) {
            mListener.onClickChat();
        } else if (id == R.id.hwmconf_menu_hands) {
            mListener.onClickHands();
        } else if (id == R.id.hwmconf_menu_share_conf_link) {
            mListener.onClickShareConfLink();
        } else if (id == R.id.hwmconf_menu_audience_join) {
            mListener.onClickAudienceJoin();
        } else if (id == R.id.conf_bubble_layout) {
            hideBubbleTips();
            mListener.onClickBubbleTips();
        } else if (id == R.id.hwmconf_toolbar_participant_invite_bubble) {
            mListener.onClickInviteBubbleTips();
            showOrHideToolbar(false);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Opening shows the panel and overlay at once, reports true, fades the overlay in, slides the
     * panel in and then builds the popwindow content. Any other value fades the overlay out,
     * slides the panel out, and only when the slide ends applies the value and reports false.
     */
    public void setConfDetailVisibility(final int visibility) {
        if (this.mConfDetailExpand == null) {
            return;
        }

        if (visibility == View.VISIBLE) {
            this.mConfDetailExpand.setVisibility(View.VISIBLE);
            mMulchView.setVisibility(View.VISIBLE);
            if (mListener != null) {
                mListener.onDetailBarVisibilityChanged(true);
            }
            mMulchView.startAnimation(enterAlphaAnim);
        } else {
            mMulchView.startAnimation(exitAlphaAnim);
        }

        Animation animation = getConfDetailAnimation(orientation, visibility);
        if (visibility == View.VISIBLE) {
            this.mConfDetailExpand.setVisibility(View.VISIBLE);
        }
        // The Animation objects are shared fields. Setting a listener here replaces any listener
        // that showOrHideToolbar() set on the same exit animation.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (visibility != View.VISIBLE) {
                    ConfToolbar.this.mConfDetailExpand.setVisibility(visibility);
                    if (mListener != null) {
                        mListener.onDetailBarVisibilityChanged(false);
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        this.mConfDetailExpand.startAnimation(animation);

        if (visibility == View.VISIBLE && ConfUI.getConfTitlePopwindowHandle() != null) {
            ConfUI.getConfTitlePopwindowHandle().buildConfTitleBarPopwindow(titleBarPopWindow);
        }
    }

    /**
     * Landscape slides from the right, where the panel is docked; portrait slides from the top.
     */
    private Animation getConfDetailAnimation(int orientation, final int visibility) {
        Animation animation;

        if (visibility == View.VISIBLE) {
            animation = orientation == Configuration.ORIENTATION_LANDSCAPE ? enterRightAnim : enterTopAnim;
        } else {
            animation = orientation == Configuration.ORIENTATION_LANDSCAPE ? exitRightAnim : exitTopAnim;
        }

        return animation;
    }

    /**
     * Recomputes the top-bar height with the same dimensions as setLayoutParams. In landscape the
     * popwindow padding drops to zero and the subject is capped at the hwmconf_dp_410 width; in
     * portrait the subject wraps its content. The screen-share float window is then repositioned.
     */
    public void onOrientationChanged(int orientation) {
        if (getResources() == null || mContext == null) {
            return;
        }
        this.orientation = orientation;
        boolean isLand = orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (mTopBar != null) {
            ViewGroup.LayoutParams topBarParams = mTopBar.getLayoutParams();
            topBarParams.height = orientation == Configuration.ORIENTATION_PORTRAIT ?
                getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_50) + LayoutUtil.getStatusBarHeight(mContext) :
                getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_45) + LayoutUtil.getStatusBarHeight(mContext);
            mTopBar.setLayoutParams(topBarParams);
        }

        if (mConfDetailExpand != null) {
            configConfDetailLayoutParams(orientation);
        }

        if (titleBarPopWindow != null) {
            titleBarPopWindow.setPadding(0, isLand ? 0 : LayoutUtil.getStatusBarHeight(Utils.getApp()), 0, 0);
        }

        if (mConfTopSubject != null) {
            if (isLand) {
                mConfTopSubject.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_410));
            } else {
                mConfTopSubject.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        FloatWindowsManager.getInstance().resetScreenShareFloatWindowPosition();
    }

    /**
     * Landscape docks the panel to the right half at full height. For example, a 2400 px wide
     * screen gives a 1200 px wide panel. Portrait uses full width and wrapped height at the left.
     * The opposite align rule is removed so both rules never apply together.
     */
    private void configConfDetailLayoutParams(int orientation) {
        boolean isLand = orientation == Configuration.ORIENTATION_LANDSCAPE;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mConfDetailExpand.getLayoutParams();
        layoutParams.height = isLand ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = isLand ? LayoutUtil.getScreenWidth(Utils.getApp()) / 2 : RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.removeRule(isLand ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(isLand ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        mConfDetailExpand.setLayoutParams(layoutParams);
    }

    public void transInviteToParticipantMenu() {
        // 如果menu没有加载会抛异常
        int childCount = mConfMenuContainer.getChildCount();
        ConfToolbarButton inviteBtn = findViewById(R.id.hwmconf_menu_invite);
        // The replacement is inserted at the same index it was removed from, so the child count
        // and the order of the other buttons stay the same. If there is no invite button, nothing
        // changes.
        for (int i = 0; i < childCount; i++) {
            if (inviteBtn == mConfMenuContainer.getChildAt(i)) {
                mConfMenuContainer.removeViewAt(i);
                IConfMenu menu = new ParticipantMenu();
                ConfToolbarButton btn = buildToolBarBtn(menu.getId(), menu.getImage(), menu.getTextRes());
                btn.setOnClickListener(this);
                btn.setClickable(true);
                mConfMenuContainer.addView(btn, i);
            }
        }
    }

    /**
     * The switch's selected state is updated even when there is no password. The text uses the
     * same digit masking as updateConfInfo when show is false.
     */
    public void setChairPwdShow(boolean show) {
        if (mConfChairPwdShowSwitch != null) {
            mConfChairPwdShowSwitch.setSelected(show);
        }
        if (mConfChairPwd == null || TextUtils.isEmpty(mChairPwdStr)) {
            return;
        }
        String text = StringUtil.formatConfId(show ? mChairPwdStr : mChairPwdStr.replaceAll("\\d", "*"));
        mConfChairPwd.setText(text);
    }

    public void setGuestPwdShow(boolean show) {
        HCLog.d(TAG, " setGuestPwdShow do nothing ");
    }

    /**
     * Only the menu buttons are rebuilt. addMenu registers the layout listeners on the new
     * buttons.
     */
    public void reloadMenu() {
        if (mConfMenuContainer != null) {
            mConfMenuContainer.removeAllViews();
            addMenu();
        }
    }

    /**
     * An empty or null list leaves the container empty and skips addMenuLayoutListeners, which
     * needs at least one child. Camera, share, more and speaker get the throttled listener; every
     * other button dispatches through this class.
     */
    private void addMenu() {
        List<IConfMenu> dynamicMenuList = getConfMenuList();

        if (dynamicMenuList == null || dynamicMenuList.size() <= 0) {
            return;
        }
        for (IConfMenu menu : dynamicMenuList) {
            ConfToolbarButton btn = buildToolBarBtn(menu.getId(), menu.getImage(), menu.getTextRes());
            if (menu.getId() == R.id.hwmconf_inmeeting_video_btn ||
                    menu.getId() == R.id.hwmconf_inmeeting_share_screen ||
                    menu.getId() == R.id.hwmconf_inmeeting_more_btn ||
                    menu.getId() == R.id.hwmconf_inmeeting_speaker_btn) {
                setThrottleOnclickListener(btn);
            } else {
                btn.setOnClickListener(this);
            }
            btn.setClickable(true);
            mConfMenuContainer.addView(btn);
        }
        addMenuLayoutListeners();
    }

    private void setThrottleOnclickListener(ConfToolbarButton button) {
        button.setOnClickListener(new MenuButtonClickListener(ConfToolbar.this));
    }

    /**
     * Falls back to an empty list when no toolbar menu proxy is set.
     */
    List<IConfMenu> getConfMenuList() {
        List<IConfMenu> dynamicMenuList = Collections.emptyList();
        if (ConfUI.getToolBarMenuProxy() != null) {
            dynamicMenuList = ConfUI.getToolBarMenuProxy().buildMenuItems();
        }
        return dynamicMenuList;
    }

    /**
     * x and y must be screen coordinates, because the bounds come from getLocationOnScreen. The
     * test is strict, so edge points are outside. For example, a 300×80 bubble at (100, 200)
     * accepts 100 < x < 400 and 200 < y < 280.
     */
    public boolean isInBubbleTipsArea(float x, float y) {
        if (mBubbleArea != null) {
            int[] location = new int[2];
            mBubbleArea.getLocationOnScreen(location);

            int left = location[0];
            int top = location[1];
            int bottom = top + mBubbleArea.getHeight();
            int right = left + mBubbleArea.getWidth();

            if (left < x && x < right && top < y && y < bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the title text. In call mode, updateCallInfo leaves the title empty for this
     * method to fill.
     */
    public void updateCallTime(String time) {
        if (mTitle != null) {
            mTitle.setText(time);
        }
    }

    public void setAudienceJoinBtnEnable(boolean enable) {

    }

    public void updateAudienceJoinBtn(boolean enable) {

    }

    public void updateChatMenuStatus(boolean isEnable) {
        HCLog.d(TAG, " updateChatMenuStatus do nothing ");
    }

    public void setAttendeeMenuBadgeText(String text) {
        // The search is limited to the menu container, so it finds the button only while it is
        // attached there, which is not the case in waiting-room mode.
        if (mConfMenuContainer != null) {
            ConfToolbarButton confToolbarButton = mConfMenuContainer.findViewById(R.id.hwmconf_inmeeting_participants_btn);
            if (confToolbarButton != null) {
                confToolbarButton.setBadgeViewText(text);
            }
        }
    }

    public void setAttendeeMenuBadgeVisibility(int visibility) {
        if (mConfMenuContainer != null) {
            ConfToolbarButton confToolbarButton = mConfMenuContainer.findViewById(R.id.hwmconf_inmeeting_participants_btn);
            if (confToolbarButton != null) {
                confToolbarButton.setBadgeViewVisibility(visibility);
            }
        }
    }

    /**
     * Waiting-room mode detaches the bottom bar, speaker area and minimize button from their
     * parents and makes the detail button unclickable. Normal mode reattaches each view only when
     * indexOfChild reports it missing, so repeated calls never add it twice. Reattached views go
     * to the end of their parent's child list.
     */
    public void switchAttendeeWaitingRoomToolbar(boolean isWaitRoom) {
        if (isWaitRoom) {
            switchToAttendeeWaitingRoomToolbar();
        } else {
            switchToNormalToolbar();
        }

        updateTitleArea(isWaitRoom);
    }

    /**
     * The lock image is visible only outside the waiting room and while ConfUIConfig reports the
     * meeting as locked.
     */
    private void updateTitleArea(boolean isWaitRoom) {
        if (mEncryptionImg != null) {
            mEncryptionImg.setVisibility(isWaitRoom ? GONE : VISIBLE);
        }
        if (mSignalImg != null) {
            mSignalImg.setVisibility(isWaitRoom ? GONE : VISIBLE);
        }
        if (mConfLockImg != null) {
            mConfLockImg.setVisibility(isWaitRoom || !ConfUIConfig.getInstance().isConfLocked() ? GONE : VISIBLE);
        }
    }

    private void switchToNormalToolbar() {
        if (mConfMenuContainer != null && toolbarContainer != null && toolbarContainer.indexOfChild(mConfMenuContainer) == -1) {
            toolbarContainer.addView(mConfMenuContainer);
        }

        if (mSpeakerArea != null && mTopBar != null && mTopBar.indexOfChild(mSpeakerArea) == -1) {
            mTopBar.addView(mSpeakerArea);
        }

        if (mConfTopSubject != null) {
            mConfTopSubject.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.hwmconf_topbar_btn_extend), null);
        }

        if (mBtnConfDetail != null) {
            mBtnConfDetail.setClickable(true);
        }

        if (mExitArea != null && mBtnExit != null && mExitArea.indexOfChild(mBtnExit) == -1) {
            mExitArea.addView(mBtnExit);
        }
    }

    private void switchToAttendeeWaitingRoomToolbar() {
        if (mConfMenuContainer != null && toolbarContainer != null) {
            toolbarContainer.removeView(mConfMenuContainer);
        }

        if (mSpeakerArea != null && mTopBar != null) {
            mTopBar.removeView(mSpeakerArea);
        }

        if (mConfTopSubject != null) {
            mConfTopSubject.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        if (mBtnConfDetail != null) {
            mBtnConfDetail.setClickable(false);
        }

        if (mExitArea != null && mBtnExit != null) {
            mExitArea.removeView(mBtnExit);
        }
    }

    /**
     * A chat entry in the more menu counts only for non-audience users. A chat entry in the main
     * toolbar counts for everyone.
     */
    public static boolean isHasChatMenu() {
        if (null != ConfUI.getToolBarMenuProxy()) {
            List<IConfMenu> moreMenus = ConfUI.getToolBarMenuProxy().buildMoreMenuItems();
            List<IConfMenu> toolbarMenus = ConfUI.getToolBarMenuProxy().buildMenuItems();
            if (moreMenus != null && !ConfUIConfig.getInstance().isAudience()) {
                for (IConfMenu moreMenu : moreMenus) {
                    if (moreMenu.getId() == R.id.hwmconf_inmeeting_chat_btn) {
                        return true;
                    }
                }
            }

            if (toolbarMenus != null) {
                for (IConfMenu buttonMenu : toolbarMenus) {
                    if (buttonMenu.getId() == R.id.hwmconf_inmeeting_chat_btn) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isHasParticipantMenu() {
        if (null != ConfUI.getToolBarMenuProxy()) {
            List<IConfMenu> toolbarMenus = ConfUI.getToolBarMenuProxy().buildMenuItems();
            if (toolbarMenus != null) {
                for (IConfMenu buttonMenu : toolbarMenus) {
                    if (buttonMenu.getId() == R.id.hwmconf_inmeeting_participants_btn) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void updateWaitingAudienceSize(int size) {

    }

    /**
     * The generic cast is erased, so any Throwable, checked or not, is rethrown as-is. The
     * declared return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
