/*
 * Shows a full-screen page for an audio-only conference with a title, a description and an
 * optional encryption line. It inflates its layout, sizes a status-bar placeholder, and anchors
 * the info container according to screen orientation, both at creation and on configuration
 * changes. Touches on the top and bottom backgrounds go into a GestureDetector. A confirmed single
 * tap there posts a message through ConfMsgHandler, and double taps are left unhandled.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.utils.TextViewUtil;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmmobileconfui.R;

public class ConfAudioPage extends LinearLayout implements View.OnTouchListener, GestureDetector.OnDoubleTapListener {

    /**
     * Root of the inflated layout, added as this LinearLayout's child.
     */
    View mContextView;
    private TextView mAudioConfTitle;
    private TextView mAudioConfDesc;

    private View mBottomBackgroundView;

    private GestureDetector mGestureDetector;
    private RelativeLayout encryptCall;
    private TextView infoEcryptView;
    private ViewGroup confInfoContainer;

    public ConfAudioPage(Context context) {
        super(context);
        init(context);
    }

    public ConfAudioPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfAudioPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConfAudioPage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mContextView = layoutInflater.inflate(R.layout.hwmconf_audio_conf_layout, this, false);
        addView(mContextView);
        LinearLayout layout = findViewById(R.id.conf_audio_conf_status_bar_layout);
        if (layout != null) {
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            if (layoutParams != null) {
                // The placeholder takes the system status bar's height, so the content below
                // starts beneath the status bar.
                layoutParams.height = LayoutUtil.getStatusBarHeight(Utils.getApp());
                layout.setLayoutParams(layoutParams);
            }
        }

        // SimpleOnGestureListener does nothing itself; registering this page as the double-tap
        // listener is what makes onSingleTapConfirmed fire for single taps.
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());
        mGestureDetector.setOnDoubleTapListener(this);
        this.mBottomBackgroundView = findViewById(R.id.conf_bottom_background);
        if (mBottomBackgroundView != null) {
            mBottomBackgroundView.setOnTouchListener(this);
        }
        View topGroundView = findViewById(R.id.conf_top_background);
        if (topGroundView != null) {
            topGroundView.setOnTouchListener(this);
        }

        mAudioConfTitle = findViewById(R.id.conf_audio_conf_title);
        mAudioConfDesc = findViewById(R.id.conf_audio_conf_desc);
        encryptCall = findViewById(R.id.conf_audio_conf_encryptinfo);
        infoEcryptView = findViewById(R.id.conf_encryption_conf_desc);
        confInfoContainer = findViewById(R.id.conf_audio_info_container);

        // Applies the starting orientation; onConfigurationChanged reapplies the layout after a
        // rotation.
        setConfInfoContainerLayout(context.getResources().getConfiguration());
    }

    /**
     * In portrait the container is pinned to the top with a 251dp margin; in landscape it is
     * vertically centered with no margin. The opposite rule is removed because addRule keeps rules
     * added earlier, so after rotating back and forth both anchors would otherwise stay set.
     */
    private void setConfInfoContainerLayout(Configuration configuration) {
        boolean isPort = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
        if (confInfoContainer != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) confInfoContainer.getLayoutParams();
            lp.topMargin = isPort
                    ? LayoutUtil.dip2px(Utils.getResContext(), 251.0F)
                    : 0;
            lp.addRule(isPort ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.CENTER_VERTICAL);
            lp.removeRule(isPort ? RelativeLayout.CENTER_VERTICAL : RelativeLayout.ALIGN_PARENT_TOP);
            confInfoContainer.setLayoutParams(lp);
        }
    }

    /**
     * Null or empty text is ignored and the previous text stays; use setAudioConfDescVisibility to
     * hide the line.
     */
    public void setAudioConfDesc(String desc) {
        if (mAudioConfDesc != null && !TextUtils.isEmpty(desc)) {
            mAudioConfDesc.setText(desc);
        }
    }

    public void setAudioConfDescVisibility(int visibility) {
        if (mAudioConfDesc != null) {
            mAudioConfDesc.setVisibility(visibility);
        }
    }

    /**
     * As with the description, null or empty titles leave the current title unchanged.
     */
    public void setAudioConfTitle(String title) {
        if (mAudioConfTitle != null && !TextUtils.isEmpty(title)) {
            mAudioConfTitle.setText(title);

            TextViewUtil.ellipsizeEmoji(mAudioConfTitle, title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mBottomBackgroundView != null) {
            mBottomBackgroundView.requestLayout();
        }
        setConfInfoContainerLayout(newConfig);
    }

    /**
     * An empty string hides the encryption row and any other text shows it; the text view receives
     * the string either way.
     */
    public void showEncryptCallInfo(String confIdShow) {
        if (encryptCall != null) {
            if (confIdShow.equals("")) {
                encryptCall.setVisibility(GONE);
            } else {
                encryptCall.setVisibility(VISIBLE);
            }
            if (infoEcryptView != null) {
                infoEcryptView.setText(confIdShow);
            }
        }
    }

    /**
     * Returns true so the touch is consumed and the view keeps receiving the rest of the gesture,
     * which the detector needs to recognize a tap.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Returning false leaves double taps unhandled; a tap that forms part of a double tap never
     * reaches onSingleTapConfirmed.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Runs only for a lone tap, after the detector has ruled out a second tap, and posts the
     * message with no payload.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // notify listeners that the page background was tapped
        ConfMsgHandler.getInstance().noticeDataChange(900002, null);
        return true;
    }
}
