/*
 * Webinar variant of the conference toolbar. It inflates its own layout and shows the host, guest
 * and audience passwords. It also adapts the mic, hands-up, chat and audience-join buttons to the
 * user's role and to the paused and allow-audience-join state it reads from NativeSDK. Two flags,
 * the mic tip and the audience-join tip, plus a waiting-audience count drive one shared tip bubble
 * through setToolbarBtnTips. While either flag is set, startAutoHide arms no hide timer.
 * updateMicBtn and updateAudienceJoinBtn recompute these flags, call showOrHideToolbar(true) and
 * then refresh the tip text and placement.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.PrivateUiConfig;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.MeetingInfo;

public class WebinarToolbar extends ConfToolbar {

    private static final String TAG = "WebinarToolbar";

    private RelativeLayout mBtnTipsArea;
    private TextView mBtnTips;
    private TextView mAudiencePwd;
    private LinearLayout mAudiencePwdArea;
    private String mAudiencePwdStr;
    private View mGuestPwdShowSwitch;
    /**
     * True while an audience member has been allowed to speak, is still muted and the
     * first-allow-speak flag is set; this flag and isShowAudienceJoinTip decide both the tip text
     * and whether auto-hide is suppressed.
     */
    private boolean isShowMicTip = false;
    /**
     * True only for the host while audience join is disallowed.
     */
    private boolean isShowAudienceJoinTip = false;
    /**
     * Number formatted into the audience-join tip; it is read from the SDK when that tip turns on
     * and overwritten by updateWaitingAudienceSize.
     */
    private int waitingAudienceSize = 0;

    public WebinarToolbar(Context context) {
        super(context);
    }

    public WebinarToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WebinarToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void inflateLayout(Context context) {
        // Inflated without attaching to the root so that addView can add it explicitly as a child.
        mContextView = LayoutInflater.from(context).inflate(R.layout.hwmconf_webinar_toolbar_layout, this, false);
        addView(mContextView);
    }

    @Override
    void initConfDetailLayout() {
        super.initConfDetailLayout();
        mGuestPwdShowSwitch = findViewById(R.id.conf_pwd_show);
        // The switch is not toggled here: the listener is asked for the opposite of the current
        // selected state, and setGuestPwdShow later sets the switch's selected state.
        mGuestPwdShowSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {
                    return;
                }
                boolean bPwdShow = v.isSelected();
                if (mListener != null) {
                    mListener.onClickShowOrHideGuestPwd(!bPwdShow);
                }
            }
        });
        mAudiencePwd = findViewById(R.id.conf_audience_pwd);
        mAudiencePwdArea = findViewById(R.id.conf_audience_pwd_layout);
    }

    @Override
    void startAutoHide(int time) {
        // The pending hide is cancelled first so repeated calls leave at most one timer; while any
        // tip is showing no timer is posted, so the toolbar stays up.
        stopAutoHide();
        if (!isShowMicTip && !isShowAudienceJoinTip) {
            postDelayed(autoHidden, time);
        }
    }

    @Override
    public void updateConfInfo(MeetingInfo meetingInfo) {
        super.updateConfInfo(meetingInfo);
        boolean isAudience = ConfUIConfig.getInstance().isAudience();
        boolean canSwitchToAudience = NativeSDK.getConfStateApi().getSelfCanSwitchToAudience();
        mChairPwdStr = meetingInfo.getHostPwd();
        // Host and guest password rows are hidden for audience members, for an empty password, or
        // when the user can switch to audience.
        mChairManPwdArea.setVisibility(isAudience || TextUtils.isEmpty(mChairPwdStr) || canSwitchToAudience ? View.GONE : View.VISIBLE);
        mGuestPwdStr = meetingInfo.getGuestPwd();
        mConfGuestPwdArea.setVisibility(isAudience || TextUtils.isEmpty(mGuestPwdStr) || canSwitchToAudience ? View.GONE : View.VISIBLE);
        mAudiencePwdStr = meetingInfo.getAudiencePwd();
        // The audience password row depends only on whether that password is empty, not on the
        // user's role.
        if (!TextUtils.isEmpty(mAudiencePwdStr)) {
            mAudiencePwdArea.setVisibility(View.VISIBLE);
            mAudiencePwd.setText(StringUtil.formatConfId(mAudiencePwdStr));
        } else {
            mAudiencePwdArea.setVisibility(View.GONE);
        }
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        // && binds tighter than ||, so non-audience users always see the signal and QoS views,
        // while audience members see them only when join is allowed and the conference is not
        // paused; for example an allowed but paused audience member gets GONE.
        int vsVisibility = isAllowAudienceJoin && !isPaused || !isAudience ? View.VISIBLE : View.GONE;
        if (mSignalImg != null) {
            mSignalImg.setVisibility(vsVisibility);
        }
        if (mBtnShowQos != null) {
            mBtnShowQos.setVisibility(vsVisibility);
        }
        // The speaker area is hidden only for an audience member while the conference is paused.
        int speakerViewVisbility = isAudience && isPaused ? View.GONE : View.VISIBLE;
        if (mSpeakerArea != null) {
            mSpeakerArea.setVisibility(speakerViewVisbility);
        }
    }

    @Override
    public void setGuestPwdShow(boolean isShow) {
        if (mGuestPwdShowSwitch != null) {
            mGuestPwdShowSwitch.setSelected(isShow);
        }
        if (mConfGuestPwd != null && !TextUtils.isEmpty(mGuestPwdStr)) {
            // When hidden, each digit becomes '*' before formatting, so "123456" is shown as the
            // formatted "******"; non-digit characters are left unmasked.
            String formatStrPwd = StringUtil.formatConfId(isShow ? mGuestPwdStr : mGuestPwdStr.replaceAll("\\d", "*"));
            mConfGuestPwd.setText(formatStrPwd);
        }
    }

    @Override
    public void updateMicBtn(boolean isMuted) {
        HCLog.i(TAG, " updateMicBtn isMute: " + isMuted);
        ConfToolbarButton micBtn = (ConfToolbarButton) findViewById(R.id.hwmconf_inmeeting_mic_btn);
        boolean isAudience = ConfUIConfig.getInstance().isAudience();
        boolean selfAllowSpeak = NativeSDK.getConfStateApi().getSelfAllowSpeak();
        boolean isPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        // Counts as muted either when actually muted or when an audience member lacks speak
        // permission, so the content description reflects the effective state.
        isSelfMute = isMuted || (isAudience && !selfAllowSpeak);
        if (micBtn != null) {
            micBtn.setTextColor(isAudience && !selfAllowSpeak ? R.color.hwmconf_color_normal_three
                    : R.color.hwmconf_color_white);
            // Audience members without speak permission, or in a paused conference, get the
            // disabled icon whatever isMuted is.
            if (isAudience && (!selfAllowSpeak || isPaused)) {
                micBtn.setImageResource(R.drawable.hwmconf_toolbar_btn_mic_disable);
            } else {
                micBtn.setImageResource(isMuted ? R.drawable.hwmconf_toolbar_btn_mic_mute
                        : R.drawable.hwmconf_toolbar_btn_mic_voice_0);
            }
            micBtn.setImageContentDescription(isSelfMute ? "mute" : "unMute");
        }
        // The first-allow-speak flag is cleared once the user speaks and re-armed whenever
        // permission is withdrawn, so the mic tip returns on the next grant; allowed-but-muted
        // leaves it unchanged.
        if (selfAllowSpeak && !isMuted) {
            ConfUIConfig.getInstance().setFirstAllowSpeak(false);
        }
        if (!selfAllowSpeak) {
            ConfUIConfig.getInstance().setFirstAllowSpeak(true);
        }
        boolean preIsShow = isShowMicTip;
        boolean isFristAllowSpeak = ConfUIConfig.getInstance().isFirstAllowSpeak();
        // Example: an audience member who is allowed, muted and still first-allowed gets the tip;
        // after unmuting, the flag was cleared at the step above, so muting again shows no tip.
        isShowMicTip = isAudience && selfAllowSpeak && isMuted && isFristAllowSpeak;
        // The toolbar is re-shown only when the tip state flips, not on every mic update.
        if (preIsShow != isShowMicTip) {
            showOrHideToolbar(true);
        }
        setToolbarBtnTips();
    }

    @Override
    void showConfToolbar() {
        if (mTopBar != null) {
            mTopBar.setVisibility(View.VISIBLE);
        }

        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        // Despite the name, this is true whenever the user's role is audience.
        boolean isAllowStartAsAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        boolean isPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isWaitingState = NativeSDK.getConfStateApi().getConfIsEnterWaitingRoom();
        if (mConfMenuContainer != null) {
            // INVISIBLE keeps the menu's space in the layout; it applies to audience members while
            // join is disallowed, and to anyone in the waiting room.
            mConfMenuContainer.setVisibility(
                    (!isAllowAudienceJoin && isAllowStartAsAudience) || isWaitingState ? View.INVISIBLE : View.VISIBLE);
        }
        // The tip area is only ever made visible here; hiding it is left to setToolbarBtnTips and
        // hideConfToolbar.
        if (isShowMicTip || isShowAudienceJoinTip) {
            if (mBtnTipsArea != null) {
                mBtnTipsArea.setVisibility(View.VISIBLE);
            }
        }
        if (mSpeakerArea != null) {
            mSpeakerArea.setVisibility((isAllowAudienceJoin && !isPaused) || !isAllowStartAsAudience ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    void hideConfToolbar(boolean isAnim) {
        if (mTopBar != null) {
            mTopBar.setVisibility(View.GONE);
        }
        if (mConfMenuContainer != null) {
            mConfMenuContainer.setVisibility(View.GONE);
        }
        if (mBtnTipsArea != null) {
            mBtnTipsArea.setVisibility(View.GONE);
        }
        if (mSpeakerArea != null) {
            mSpeakerArea.setVisibility(View.GONE);
        }
    }

    @Override
    void initTipsLayout() {
        // With a non-default toolbar the tip views stay null, so every later setToolbarBtnTips
        // call logs an error and returns.
        if (!PrivateUiConfig.getInstance().isDefaultConfWebinarToolbar()) {
            return;
        }
        mBtnTips = findViewById(R.id.webinar_tips_tv);
        mBtnTipsArea = findViewById(R.id.webinar_tips_layout);
    }

    @Override
    public void setSpeakerAreaVisibility(int visibility) {
        boolean isAllowAudienceJoin = NativeSDK.getConfStateApi().getConfIsAllowAudienceJoin();
        boolean isAllowStartAsAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        // Audience members are forced to GONE while join is disallowed, and the requested
        // visibility is ignored.
        if (!isAllowAudienceJoin && isAllowStartAsAudience) {
            if (mSpeakerArea != null) {
                mSpeakerArea.setVisibility(View.GONE);
            }
        } else if (mSpeakerArea != null) {
            mSpeakerArea.setVisibility(visibility);
        }
    }

    @Override
    public void updateAudienceJoinBtn(boolean isAllow) {
        HCLog.i(TAG, " updateAudienceJoinBtn isAllowAudienceJoin: " + isAllow);
        ConfToolbarButton audienceJoinBtn = (ConfToolbarButton) findViewById(R.id.hwmconf_menu_audience_join);
        if (audienceJoinBtn != null) {
            audienceJoinBtn.setImageResource(
                    isAllow ? R.drawable.hwmconf_toolbar_btn_allow_audience_join :
                            R.drawable.hwmconf_toolbar_btn_not_allow_audience_join);
            audienceJoinBtn.setImageContentDescription(isAllow ? "allowAudienceJoin" : "notAllowAudienceJoin");
            // The label is the same in both states; only the icon and the content description
            // change.
            audienceJoinBtn.setText(R.string.hwmconf_webinar_allow_audience_join_btn);
        }

        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        // Unlike updateMicBtn, showOrHideToolbar(true) runs on every call, whether or not the tip
        // state changed.
        isShowAudienceJoinTip = !isAllow && confRole == ConfRole.ROLE_HOST;
        showOrHideToolbar(true);
        if (isShowAudienceJoinTip) {
            // The count is fetched only when the tip turns on; later changes arrive through
            // updateWaitingAudienceSize.
            waitingAudienceSize = NativeSDK.getConfStateApi().getAudienceSizeInfo().getActualAudienceSize();
        }
        setToolbarBtnTips();
    }

    @Override
    public void setAudienceJoinBtnEnable(boolean isEnable) {
        ConfToolbarButton audienceJoinBtn = (ConfToolbarButton) findViewById(R.id.hwmconf_menu_audience_join);
        if (audienceJoinBtn != null) {
            audienceJoinBtn.setEnabled(isEnable);
        }
    }

    @Override
    public void updateWaitingAudienceSize(int count) {
        waitingAudienceSize = count;
        // Refreshes the tip text immediately, so a shown join tip reflects the new count.
        setToolbarBtnTips();
    }

    @Override
    public void updateHandsBtn(boolean isHandsUp) {
        // Despite the variable name, this is the hands-up button.
        ConfToolbarButton audienceJoinBtn = (ConfToolbarButton) findViewById(R.id.hwmconf_menu_hands);
        boolean isPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        boolean isAudience = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        if (audienceJoinBtn != null) {
            audienceJoinBtn.setTextColor(isAudience && isPaused ? R.color.hwmconf_color_normal_three
                    : R.color.hwmconf_color_white);
            // A paused audience member sees a greyed pressed icon with the hand-up label, and the
            // content description is left as it was.
            if (isAudience && isPaused) {
                audienceJoinBtn.setImageResource(R.drawable.hwmconf_toolbar_btn_hands_up_pressed);
                audienceJoinBtn.setText(R.string.hwmconf_handup);
            } else {
                audienceJoinBtn.setImageResource(isHandsUp ? R.drawable.hwmconf_toolbar_btn_hands_down
                        : R.drawable.hwmconf_toolbar_btn_hands_up);
                audienceJoinBtn.setImageContentDescription(isHandsUp ? "HandsUp" : "HandsDown");
                audienceJoinBtn.setText(isHandsUp ? R.string.hwmconf_put_hands_down : R.string.hwmconf_handup);
            }
        }
    }

    @Override
    public void onOrientationChanged(final int orientation) {
        super.onOrientationChanged(orientation);
        // Re-run because the mic tip's left margin depends on the orientation.
        setToolbarBtnTips();
    }

    private void setToolbarBtnTips() {
        if (mBtnTips == null || mBtnTipsArea == null) {
            HCLog.e(TAG, " setToolbarBtnTips mBtnTips or mBtnTipsArea is null ");
            return;
        }
        // With neither tip active the area is hidden and the layout params are left untouched.
        if (!isShowMicTip && !isShowAudienceJoinTip) {
            mBtnTipsArea.setVisibility(View.GONE);
            return;
        }
        // The audience-join tip takes priority over the mic tip; while paused it shows fixed text,
        // otherwise the string is formatted with waitingAudienceSize.
        String showText = isShowAudienceJoinTip ? (NativeSDK.getConfStateApi().getConfIsPaused() ?
                Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_attendee_watch) :
                String.format(Utils.getResContext().getString(R.string.hwmconf_weninar_click_and_view), waitingAudienceSize)) :
                Utils.getResContext().getString(R.string.hwmconf_webinar_operate_mic);
        mBtnTips.setText(showText);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBtnTipsArea.getLayoutParams();
        if (isShowAudienceJoinTip) {
            mBtnTipsArea.setBackgroundResource(R.drawable.hwmconf_webinar_toolbar_button_middle);
            // The same LayoutParams object is reused on every call, so the rules and margin of the
            // other tip kind are cleared before the new ones are added.
            params.removeRule(RelativeLayout.ALIGN_PARENT_START);
            params.leftMargin = 0;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else {
            mBtnTipsArea.setBackgroundResource(R.drawable.hwmconf_webinar_toolbar_button_left);
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            // The margin is a fraction of the screen width; a 1000 px wide screen gives 70 px in
            // landscape and 40 px in portrait.
            params.leftMargin = orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? (int) (LayoutUtil.getScreenWidth(mContext) * 0.07)
                    : (int) (LayoutUtil.getScreenWidth(mContext) * 0.04);
        }
        mBtnTipsArea.setLayoutParams(params);
        // If the toolbar is hidden, the area stays hidden until showConfToolbar makes it visible.
        if (isToolbarShow()) {
            mBtnTipsArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateChatMenuStatus(boolean isMuted) {
        ConfToolbarButton chatBtn = findViewById(R.id.hwmconf_inmeeting_chat_btn);
        // The chat icon changes only for the audience role; for other roles the call does nothing.
        if (chatBtn != null && NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            chatBtn.setImageResource(isMuted ? R.drawable.hwmconf_toolbar_btn_chat_mute
                    : R.drawable.hwmconf_toolbar_btn_chat);
        }
    }
}
