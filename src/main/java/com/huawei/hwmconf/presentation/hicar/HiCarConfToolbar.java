/*
 * Conference toolbar view that inflates mic, camera, audio-route and leave buttons, forwards their
 * clicks to a ConfToolbarListener and redraws their icons from state the caller passes in. The
 * private showOrHideToolbar keeps isToolbarShow in step with the view, rearms or cancels a
 * five-second auto-hide Runnable and reports to the listener. showToolbar adds guards for a
 * finishing Activity and for a connected audio-only call. With no listener set, clicks are ignored
 * and visibility changes go unreported.
 */
package com.huawei.hwmconf.presentation.hicar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.view.component.ConfToolbarButton;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;

public class HiCarConfToolbar extends FrameLayout implements View.OnClickListener {
    private static final String TAG = HiCarConfToolbar.class.getSimpleName();

    private Context mContext;
    private ConfToolbarListener mListener;

    private ImageView micView;
    private ImageView cameraView;
    private ImageView speakerView;
    private View leaveView;
    private TextView audioRouterText;

    /**
     * Starts true with no matching setVisibility call, so the first showOrHideToolbar() toggle
     * hides the toolbar.
     */
    private boolean isToolbarShow = true;

    public HiCarConfToolbar(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HiCarConfToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HiCarConfToolbar(@NonNull Context context,
                            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setListener(ConfToolbarListener listener) {
        mListener = listener;
    }

    /**
     * Inflates with attachToRoot true so the layout's views become children of this FrameLayout;
     * the findViewById calls must follow inflation or they return null.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.hwmconf_hicar_conf_toolbar_layout,this,true);
        micView = findViewById(R.id.conf_menu_mic);
        cameraView = findViewById(R.id.conf_menu_camera);
        speakerView = findViewById(R.id.conf_menu_audio_router);
        leaveView = findViewById(R.id.conf_menu_leave);
        audioRouterText = findViewById(R.id.conf_menu_audio_router_text);
        micView.setOnClickListener(this);
        cameraView.setOnClickListener(this);
        speakerView.setOnClickListener(this);
        leaveView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (mListener == null) {
            return;
        }
        if (id == R.id.conf_menu_mic) {
            mListener.onClickMic();
        }
        if (id == R.id.conf_menu_camera) {
            mListener.onClickCamera();
        }
        if (id == R.id.conf_menu_audio_router) {
            mListener.onClickSpeaker();
        }
        if (id == R.id.conf_menu_leave) {
            mListener.onClickLeave();
        }
    }

    /**
     * A true argument selects the mic-off drawable and the "mute" description; false selects
     * mic-on and "unMute".
     */
    public void updateMicBtn(boolean mic) {
        if (micView != null) {
            micView.setImageResource(mic ? R.drawable.hwmconf_hicar_in_meeting_mic_off :
                    R.drawable.hwmconf_hicar_in_meeting_mic_on);
            micView.setContentDescription(mic ? "mute" : "unMute");
        }
    }

    /**
     * Opposite sense to updateMicBtn: true selects the camera-on drawable with description
     * openCamera, false the camera-off one.
     */
    public void updateCameraBtn(boolean camera) {
        if (cameraView != null) {
            cameraView.setImageResource(camera ? R.drawable.hwmconf_hicar_in_meeting_cam_on :
                    R.drawable.hwmconf_hicar_in_meeting_cam_off);
            cameraView.setContentDescription(camera ? "openCamera" : "closeCamera");
        }
    }

    /**
     * AUDIO_ROUTE_SPEAK shows speaker, AUDIO_ROUTE_BLUETOOTH shows bluetooth, and every other
     * value, null included, falls to the headphone icon with earpiece text; icon, description and
     * label all derive from the same two flags.
     */
    public void updateSpeakerBtn(AudioRouteType currentAudioRouter) {
        boolean isOpen = currentAudioRouter == AudioRouteType.AUDIO_ROUTE_SPEAK;
        boolean isBluetooth = currentAudioRouter == AudioRouteType.AUDIO_ROUTE_BLUETOOTH;
        if (speakerView != null) {
            int speakerRes = isOpen ?
                    R.drawable.hwmconf_hicar_in_meeting_speaker :
                    (isBluetooth ? R.drawable.hwmconf_hicar_in_meeting_bluetooth
                            : R.drawable.hwmconf_hicar_in_meeting_headphone);
            speakerView.setImageResource(speakerRes);
            speakerView.setContentDescription(isOpen ? "speaker" :(isBluetooth ? "bluetooth" : "earpiece"));
        }

        if (audioRouterText != null) {
            audioRouterText.setText(
                    isOpen ? R.string.hwmconf_speaker :
                    (isBluetooth ? R.string.hwmconf_bluetooth : R.string.hwmconf_earpiece));
        }
    }

    public void hideToolbar() {
        showOrHideToolbar(false);
    }

    /**
     * Returns early when the context is a finishing Activity, so no auto-hide timer is posted on a
     * view about to go away.
     */
    public void showToolbar() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            HCLog.i(TAG, "showToolbar activity isFinishing return");
            return;
        }
        //非视频通话不显示工具条
        if (PrivateNativeSDK.getPrivateCallApi().isCallConnected()) {
            // A connected audio-only call leaves visibility and isToolbarShow unchanged and
            // notifies no one; with no connected call the toolbar is shown unconditionally.
            if (PrivateNativeSDK.getPrivateCallApi().isVideoCall()) {
                showOrHideToolbar(true);
            } else {
                HCLog.i(TAG, "is audio call");
            }
        } else {
            showOrHideToolbar(true);
        }
    }

    /**
     * Held in a field so removeCallbacks can match the exact instance that postDelayed queued.
     */
    Runnable autoHidden = () -> showOrHideToolbar(false);

    /**
     * Cancels any pending hide before posting, so only one timer is live: showing at 0 s and again
     * at 3 s hides at 8 s, not 5 s.
     */
    private void startAutoHide() {
        stopAutoHide();
        postDelayed(autoHidden, 5000);
    }

    private void stopAutoHide() {
        removeCallbacks(autoHidden);
    }

    /**
     * Runs fully even when the state is unchanged, so the listener may hear the same visibility
     * twice; showing rearms the timer and hiding cancels it.
     */
    private void showOrHideToolbar(boolean isShow) {
        if (isShow) {
            startAutoHide();
            isToolbarShow = true;
            showConfToolbar();
        } else {
            stopAutoHide();
            isToolbarShow = false;
            hideConfToolbar();
        }
        if (mListener != null) {
            mListener.onToolbarVisibilityChanged(isShow);
        }
    }

    /**
     * Toggles from the flag, not from getVisibility, so it relies on isToolbarShow matching the
     * view.
     */
    public void showOrHideToolbar() {
        showOrHideToolbar(!isToolbarShow);
    }

    void showConfToolbar() {
        setVisibility(View.VISIBLE);
    }

    void hideConfToolbar() {
        setVisibility(View.GONE);
    }

    /**
     * Looks up a ConfToolbarButton by id on each call instead of using the cached audio-route
     * view; if the inflated layout has no such view, nothing happens.
     */
    public void setSpeakerMenuVisibility(int visibility) {
        ConfToolbarButton speaker = findViewById(R.id.hwmconf_menu_speaker);
        if (speaker != null) {
            speaker.setVisibility(visibility);
        }
    }

    public boolean isToolbarShow() {
        return isToolbarShow;
    }

    public void setSpeakerBtnEnable(boolean enable) {
        if (speakerView != null) {
            speakerView.setEnabled(enable);
        }
    }

    public void setCameraBtnVisibility(int visibility) {
        if (cameraView != null) {
            cameraView.setVisibility(visibility);
        }
    }

    public void setCameraBtnEnable(boolean enable) {
        if (cameraView != null) {
            cameraView.setEnabled(enable);
        }
    }

    public void setMicBtnEnable(boolean enable) {
        if (micView != null) {
            micView.setEnabled(enable);
        }
    }

    public void setLeaveBtnEnable(boolean enable) {
        if (leaveView != null) {
            leaveView.setEnabled(enable);
        }
    }
}
