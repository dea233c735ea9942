package com.huawei.hwmconf.presentation.view.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.interactor.ConfRoleStrategyFactory;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.SharingInfo;

/**
 * Keeps the meeting's floating windows shown over other apps while the meeting screen is not in
 * front: the audio window (call time), the video window, and the screen share window while this
 * side shares its screen. It also holds the host's invitations (open mic, open camera, share)
 * that arrive while floating, until the meeting screen comes back and shows them.
 */
public class FloatWindowsManager {
    private static final String TAG = FloatWindowsManager.class.getSimpleName();

    /**
     * Within this time after going to the background, some ROMs drop activity starts from the
     * background, so a tap on the window does nothing.
     */
    private static final long BACKGROUND_SHORT_TIME = 5000L;

    private static FloatWindowsManager instance;

    private AudioFloatWindowView audioFloatWindow;

    private VideoFloatWindowView videoFloatWindow;

    private View screenShareFloatWindow;

    private AnnotationDrawingView annotDrawingView;

    private InviteOpenMicType inviteMicOperation;

    private int inviterUserId;

    private boolean inviteCamera;

    private boolean inviteShare;

    private boolean addVideoPrompt;

    private long backgroundStartTime;

    public static synchronized FloatWindowsManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowsManager();
        }
        return instance;
    }

    public boolean isAudioFloatMode() {
        return audioFloatWindow != null;
    }

    public boolean isVideoFloatMode() {
        return videoFloatWindow != null;
    }

    /**
     * Whether the app may draw over other apps.
     */
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * Opens the system page that grants drawing over other apps; the result comes back to the
     * activity with the given request code.
     */
    public void applyPermission(Activity activity, int requestCode) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            HCLog.e(TAG, "applyPermission failed: " + e.toString());
        }
    }

    public InviteOpenMicType getInviteMicOperation() {
        return inviteMicOperation;
    }

    public int getInviterUserId() {
        return inviterUserId;
    }

    public void setInviterUserId(int userId) {
        inviterUserId = userId;
    }

    public void setInviteMicOperation(InviteOpenMicType inviteOpenMicType) {
        inviteMicOperation = inviteOpenMicType;
    }

    public boolean isInviteCamera() {
        return inviteCamera;
    }

    public void setInviteCamera(boolean isInviteCamera) {
        inviteCamera = isInviteCamera;
    }

    public boolean isInviteShare() {
        return inviteShare;
    }

    public void setInviteShare(boolean isInviteShare) {
        inviteShare = isInviteShare;
    }

    /**
     * The float windows show their invite mark while any invitation is held.
     */
    public void refreshInviteOperateImageVisibility() {
        int visibility = (inviteMicOperation != null || inviteCamera || inviteShare) ? View.VISIBLE : View.GONE;
        if (audioFloatWindow != null) {
            audioFloatWindow.setInviteOperateImageVisibility(visibility);
        }
        if (videoFloatWindow != null) {
            videoFloatWindow.setInviteOperateImageVisibility(visibility);
        }
    }

    /**
     * Whether a peer's request to turn the call into video arrived while floating and is still
     * unanswered.
     */
    public boolean hadAddVideoPrompt() {
        return addVideoPrompt;
    }

    /**
     * 1 starts the prompt blinking on the audio window (a video request is waiting), 0 stops it.
     */
    public void openOrCloseFloatingWindowPrompt(int prompt) {
        addVideoPrompt = prompt == 1;
        if (audioFloatWindow != null) {
            audioFloatWindow.setWindowPromptVisibility(prompt);
        }
    }

    public void setBackgroundStartTime() {
        backgroundStartTime = SystemClock.elapsedRealtime();
    }

    public boolean isBackgroundTimeShort() {
        return SystemClock.elapsedRealtime() - backgroundStartTime < BACKGROUND_SHORT_TIME;
    }

    /**
     * Shows the window that fits the running call or meeting: none while one is already shown,
     * without the overlay permission, or while this side shares its screen (the screen share
     * window is shown then). Audio calls and audio meetings get the audio window with the time
     * so far; video calls and video meetings get the video window.
     */
    public void showFloatWindow() {
        HCLog.i(TAG, " showFloatWindow ");
        if (isAudioFloatMode() || isVideoFloatMode()) {
            HCLog.i(TAG, " float window already shown ");
            return;
        }
        if (!checkPermission(Utils.getApp())) {
            HCLog.i(TAG, " no float window permission ");
            return;
        }
        SharingInfo sharingInfo = NativeSDK.getConfShareApi().getSharingInfo();
        if (sharingInfo != null && sharingInfo.getIsSharing()) {
            HCLog.i(TAG, " self is sharing, no float window ");
            return;
        }
        if (PrivateNativeSDK.getPrivateCallApi().isInCall()) {
            if (PrivateNativeSDK.getPrivateCallApi().isVideoCall()) {
                boolean isLandscape = Utils.getApp().getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;
                createVideoFloatWindow(Utils.getApp(), isLandscape, false, 0);
            } else {
                CallRecordInfo callInfo = PrivateNativeSDK.getPrivateCallApi().getCallInfo();
                long callSecond = callInfo == null ? 0 : System.currentTimeMillis() / 1000 - callInfo.getStartTime();
                createAudioFloatWindow(Utils.getApp(), callSecond);
            }
        } else if (NativeSDK.getConfMgrApi().isInConf()) {
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            if (meetingInfo != null && meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_AUDIO) {
                // Start time in seconds, as for calls.
                long confSecond = System.currentTimeMillis() / 1000 - meetingInfo.getStartTime();
                createAudioFloatWindow(Utils.getApp(), Math.max(confSecond, 0));
            } else {
                ConfRoleStrategyFactory.getStrategy().createVideoFloatWindow(ConfUIConfig.getInstance().getViewType());
            }
        } else {
            HCLog.i(TAG, " no call or conf, no float window ");
        }
    }

    public void createAudioFloatWindow(Context context, long audioCallTime) {
        if (audioFloatWindow != null) {
            return;
        }
        AudioFloatWindowView view = new AudioFloatWindowView(context, audioCallTime);
        WindowManager.LayoutParams params = createParams(context, view.getmViewWidth(), view.getmViewHeight());
        view.setParams(params);
        if (addVideoPrompt) {
            view.setWindowPromptVisibility(1);
        }
        if (addWindow(context, view, params)) {
            view.addListener();
            audioFloatWindow = view;
            refreshInviteOperateImageVisibility();
        } else {
            view.onRelease();
        }
    }

    public void createVideoFloatWindow(Context context, boolean isLandscape, boolean isMultiStreamVideo,
            int currentShowType) {
        if (videoFloatWindow != null) {
            return;
        }
        VideoFloatWindowView view = new VideoFloatWindowView(context, isLandscape, isMultiStreamVideo,
                currentShowType);
        WindowManager.LayoutParams params = createParams(context, view.getmViewWidth(), view.getmViewHeight());
        view.setParams(params);
        if (addWindow(context, view, params)) {
            view.addListener();
            videoFloatWindow = view;
            refreshInviteOperateImageVisibility();
        } else {
            view.onRelease();
        }
    }

    public void removeVideoFloatWindow(Context context) {
        if (videoFloatWindow == null) {
            return;
        }
        videoFloatWindow.removeListener();
        videoFloatWindow.onRelease();
        removeWindow(context, videoFloatWindow);
        videoFloatWindow = null;
    }

    private void removeAudioFloatWindow(Context context) {
        if (audioFloatWindow == null) {
            return;
        }
        audioFloatWindow.removeListener();
        audioFloatWindow.onRelease();
        removeWindow(context, audioFloatWindow);
        audioFloatWindow = null;
    }

    /**
     * Removes the audio and video windows; the screen share window has its own removal.
     */
    public void removeAllFloatWindow(Context context) {
        removeAudioFloatWindow(context);
        removeVideoFloatWindow(context);
    }

    /**
     * While this side shares its screen, a small window offers to stop sharing.
     */
    public void createScreenShareFloatWindow(Context context) {
        if (screenShareFloatWindow != null || !checkPermission(context)) {
            return;
        }
        TextView view = new TextView(context);
        view.setText(R.string.hwmconf_share_stop_share_confview);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCCE03B3B);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        view.setOnClickListener(v -> {
            HCLog.i(TAG, " userClick stop share ");
            NativeSDK.getConfShareApi().stopShare();
        });
        WindowManager.LayoutParams params = createParams(context, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        placeScreenShareWindow(context, params);
        if (addWindow(context, view, params)) {
            screenShareFloatWindow = view;
        }
    }

    /**
     * Puts the screen share window back at the top middle, for example after a rotation.
     */
    public void resetScreenShareFloatWindowPosition() {
        if (screenShareFloatWindow == null) {
            return;
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) screenShareFloatWindow.getLayoutParams();
        placeScreenShareWindow(Utils.getApp(), params);
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        try {
            windowManager.updateViewLayout(screenShareFloatWindow, params);
        } catch (RuntimeException e) {
            HCLog.e(TAG, "resetScreenShareFloatWindowPosition failed: " + e.toString());
        }
    }

    public void removeAnnotToolbarManager() {
        if (annotDrawingView == null) {
            return;
        }
        annotDrawingView.removeListener();
        annotDrawingView.onRelease();
        removeWindow(Utils.getApp(), annotDrawingView);
        annotDrawingView = null;
    }

    public void removeAllScreenShareFloatWindow(Context context) {
        removeAnnotToolbarManager();
        if (screenShareFloatWindow != null) {
            removeWindow(context, screenShareFloatWindow);
            screenShareFloatWindow = null;
        }
    }

    private static void placeScreenShareWindow(Context context, WindowManager.LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.x = 0;
        params.y = 0;
    }

    /**
     * A window that draws over other apps, keeps no focus and lets touches outside it through;
     * it starts at the right edge, a quarter down the screen.
     */
    private static WindowManager.LayoutParams createParams(Context context, int width, int height) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        params.x = Math.max(metrics.widthPixels - Math.max(width, 0), 0);
        params.y = metrics.heightPixels / 4;
        return params;
    }

    private static boolean addWindow(Context context, View view, WindowManager.LayoutParams params) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            windowManager.addView(view, params);
            return true;
        } catch (RuntimeException e) {
            HCLog.e(TAG, "add float window failed: " + e.toString());
            return false;
        }
    }

    private static void removeWindow(Context context, View view) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            windowManager.removeViewImmediate(view);
        } catch (RuntimeException e) {
            HCLog.e(TAG, "remove float window failed: " + e.toString());
        }
    }
}
