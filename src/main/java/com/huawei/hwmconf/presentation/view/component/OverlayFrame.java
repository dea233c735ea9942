/*
 * Shows a role-switch message whose text an endlessly repeating animator redraws, appending a
 * cycling suffix from a shared array. setIsSwitchStart starts or stops it, and the text comes from
 * the conference UI config, with the audience status checked before the attendee status. Detaching
 * the view cancels the animator but records whether one existed, and the next attach restarts it.
 * This lets the message survive the view leaving and rejoining the window.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;

public class OverlayFrame extends FrameLayout {
    private static final String TAG = "OverlayFrame";
    private ValueAnimator mValueAnimator;
    private TextView mSwitchRoleText;
    /**
     * Set on detach when an animator existed, consumed on the next attach, and cleared when the
     * switch is stopped.
     */
    private boolean mRestartOnAttach;

    public OverlayFrame(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OverlayFrame(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OverlayFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OverlayFrame(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates with attachToRoot false and adds the child explicitly; the message view is looked
     * up on that child.
     */
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_overlay_frame_layout, this, false);
        addView(view);
        mSwitchRoleText = view.findViewById(R.id.switch_role_loading_message);
    }

    public void setIsSwitchStart(boolean start) {
        if (start) {
            // Cancelling first lets startAnimator build a fresh animator with the current text
            // instead of keeping an existing one.
            cancelAnimator();
            startAnimator();
        } else {
            // Clearing the flag stops a later reattach from restarting a switch that has ended.
            mRestartOnAttach = false;
            cancelAnimator();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRestartOnAttach) {
            mRestartOnAttach = false;
            startAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Recorded before cancelAnimator, which may null the field.
        mRestartOnAttach = null != mValueAnimator;
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    private void startAnimator() {
        if (null == mSwitchRoleText) {
            HCLog.e(TAG, " mSwitchRoleText is null ");
            return;
        }
        final String switchRoleShowText = getSwitchRoleShowText();
        // The width is measured with the entry at index 2 of the suffix array appended and is set
        // once per start, so the view keeps its size while the suffix cycles.
        float textWidth = mSwitchRoleText.getPaint().measureText(switchRoleShowText + Constants.POINT_ARRAY[2]);
        int maxRightSpace = LayoutUtil.dip2px(Utils.getApp(), 32);
        // Text width plus 32dp, capped at the short screen edge minus 32dp; e.g. at 3 px per dp,
        // 200px of text gives 296px, below a cap of 1080 - 96 = 984px, so the width is 296px.
        int staticLayoutWidth = (int) (textWidth + maxRightSpace);
        int screenWidth = LayoutUtil.getScreenShortEdge(Utils.getApp());
        int maxRightWidth = screenWidth - LayoutUtil.dip2px(Utils.getApp(), 32);
        mSwitchRoleText.getLayoutParams().width = Math.min(staticLayoutWidth, maxRightWidth);
        // The width is applied before this check, so an empty message still resizes the view but
        // runs no animator.
        if (TextUtils.isEmpty(switchRoleShowText)) {
            cancelAnimator();
            return;
        }
        // An existing animator is left running and keeps the text it captured when it was built.
        if (null == mValueAnimator) {
            // Values 0 to 3 over one second, repeated forever; taking the value modulo the array
            // length keeps every value a valid index.
            mValueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000);
            mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mValueAnimator.addUpdateListener(animation -> {
                int point = (int) animation.getAnimatedValue();
                if (null != mSwitchRoleText) {
                    mSwitchRoleText.setText(switchRoleShowText + Constants.POINT_ARRAY[point % Constants.POINT_ARRAY.length]);
                }
            });
            mValueAnimator.start();
        }
    }

    private void cancelAnimator() {
        // The field is cleared only when the animator is running; a stopped one stays referenced.
        if (null != mValueAnimator && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }

    private String getSwitchRoleShowText() {
        String switchRoleShowText = "";
        // When both statuses are at start, the audience (degrading) text wins; when neither is,
        // the empty string makes startAnimator cancel.
        if (SwitchRoleStatusType.SWITCH_ROLE_START == ConfUIConfig.getInstance().getSwitchAudienceStatus()) {
            switchRoleShowText = Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_degrading_attendee);
        } else if (SwitchRoleStatusType.SWITCH_ROLE_START == ConfUIConfig.getInstance().getSwitchAttendeeStatus()) {
            switchRoleShowText = Utils.getResContext()
                    .getString(com.huawei.cloudlink.permission.R.string.hwmconf_webinar_upgrading_panelist);
        }
        return switchRoleShowText;
    }
}
