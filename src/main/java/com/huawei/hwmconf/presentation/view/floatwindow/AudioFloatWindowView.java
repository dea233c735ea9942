/*
 * Shows a draggable floating window during an audio call, with a running call-duration label and a
 * blinking indicator. The constructor reads the view size from the inflated layout, shows the
 * starting time and starts a one-second timer. The timer counts up on a worker thread and posts
 * label updates to the global handler. Touch events move the window through the WindowManager,
 * using the params given to setParams. A tap closes every float window and returns to the
 * conference or call if one is still active. onRelease stops the timer and zeroes the count.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.rom.MiuiUtils;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AudioFloatWindowView extends LinearLayout implements FloatWindowInterface {
    private static final String TAG = AudioFloatWindowView.class.getSimpleName();
    /**
     * Static, so each new instance overwrites it. Raw screen y includes the status bar;
     * subtracting this height gives the y used for the window position.
     */
    private static int mStatusBarHeight;
    private TextView showTimeView;
    private long audioCallTime = 0;
    private ImageView imageView;
    private ScheduledExecutorService service;
    private int windowPromptVisibility = View.VISIBLE;
    private ImageView inviteOperateImage;
    private WindowManager.LayoutParams mParams;
    private WindowManager mWindowManager;
    private float xInView;
    private float yInView;
    private int mViewWidth;
    private int mViewHeight;
    private float xDownInScreen;
    private float yDownInScreen;
    private float xInScreen;
    private float yInScreen;

    public AudioFloatWindowView(Context context, long audioCallTime) {
        super(context);
        mWindowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.hwmconf_audio_float_layout, this);
        View view = findViewById(R.id.audio_float_window_layout);
        showTimeView = (TextView) findViewById(R.id.audio_call_time);
        inviteOperateImage = (ImageView) findViewById(R.id.hwmconf_audio_invite_operate_image);
        // The sizes come from layout params, so they may be the negative match_parent or
        // wrap_content constants rather than pixels. They stay 0 if there are no params.
        if (view.getLayoutParams() != null) {
            mViewWidth = view.getLayoutParams().width;
            mViewHeight = view.getLayoutParams().height;
        }
        this.audioCallTime = audioCallTime;
        imageView = (ImageView) findViewById(R.id.circle);
        mStatusBarHeight = LayoutUtil.getStatusBarHeight(Utils.getApp());
        showTimeView.setText(BaseDateUtil.formatTimeFString(this.audioCallTime));
        startTimer();
    }

    @Override
    public void addListener() {

    }

    @Override
    public void removeListener() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the finger's offset inside the view, so a drag moves the window without
                // its corner jumping to the finger.
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY() - mStatusBarHeight;
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - mStatusBarHeight;
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - mStatusBarHeight;
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                // A release within 10px of the down point on both axes counts as a tap. Anything
                // that moved farther was a drag and is ignored here.
                if (Math.abs(xDownInScreen - xInScreen) < 10 && Math.abs(yDownInScreen - yInScreen) < 10) {
                    HCLog.i(TAG, "userClick AudioFloatWindowView ");
                    // On MIUI, when there is no background pop-up permission and the app is not
                    // alive, the task is brought to the front first. If the app has only briefly
                    // been in the background on MIUI 12 or later, the tap is dropped.
                    if (RomUtils.checkIsMiuiRom() && !MiuiUtils.checkBackgroundPopUpWinPermission(Utils.getApp())
                            && !DeviceUtil.isAppAlive(Utils.getApp())) {
                        // 没有后台弹出页面的权限且应用不在前台时，需先把任务移到前台
                        if (FloatWindowsManager.getInstance().isBackgroundTimeShort()
                                && MiuiUtils.getMiuiVersion() >= 12) {
                            break;
                        }
                        DeviceUtil.moveTaskToFront(getContext());
                    }
                    FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
                    // Float windows are already removed at this point, so a tap after the call
                    // ends just closes the window.
                    if (NativeSDK.getConfMgrApi().isInConf() || PrivateNativeSDK.getPrivateCallApi().isInCall()) {
                        ConfRouter.returnToConf();
                    } else {
                        HCLog.i(TAG, "current conf already end. do nothing");
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void setParams(WindowManager.LayoutParams mParams) {
        this.mParams = mParams;
    }

    /**
     * Needs setParams first. A finger at screen (500, 800) that grabbed the view 20, 30 in from
     * its corner places the window at (480, 770).
     */
    private void updateViewPosition() {
        try {
            mParams.x = (int) (xInScreen - xInView);
            mParams.y = (int) (yInScreen - yInView);
        } catch (Exception e) {
            HCLog.e(TAG, "updateViewPosition failed, float to int");
        }
        // 手指移动的时候更新小悬浮窗的位置
        mWindowManager.updateViewLayout(this, mParams);
    }

    /**
     * An existing pool is reused, but each call schedules another task. The first tick comes one
     * second after scheduling.
     */
    private void startTimer() {
        if (service == null) {
            service = Executors.newScheduledThreadPool(1);
        }
        service.scheduleAtFixedRate(() -> {
            audioCallTime++;
            // The count changes on the pool thread. View updates are posted so they run on the
            // handler's thread.
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                showTimeView.setText(BaseDateUtil.formatTimeFString(audioCallTime));
                // When windowPromptVisibility is 1, the circle flips between gone and visible each
                // second. Any other value keeps it gone.
                if (windowPromptVisibility == 1 && imageView.getVisibility() == View.GONE) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            });
        }, 1, 1, TimeUnit.SECONDS);
    }

    @Override
    public void onRelease() {
        if (service != null) {
            // shutdown stops further ticks, and clearing the field lets startTimer create a fresh
            // pool.
            service.shutdown();
            service = null;
        }
        audioCallTime = 0;
    }

    public int getmViewWidth() {
        return mViewWidth;
    }

    public int getmViewHeight() {
        return mViewHeight;
    }

    public void setWindowPromptVisibility(int visibility) {
        windowPromptVisibility = visibility;
    }

    public void setInviteOperateImageVisibility(int visibility) {
        if (inviteOperateImage != null) {
            inviteOperateImage.setVisibility(visibility);
        }
    }
}
