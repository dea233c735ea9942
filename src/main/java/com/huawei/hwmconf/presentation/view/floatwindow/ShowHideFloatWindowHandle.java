/*
 * Listens on the default EventBus for app foreground/background, screen, image-picker and
 * end-of-meeting recording events, and decides when the meeting float window is shown or removed.
 * init registers the handler and release unregisters it, and every subscriber runs on the main
 * thread. Screen-off and image-picker flags kept here stop the float window from being shown on
 * going to background, and unlocking the screen shows it if the app is still in background. When a
 * meeting ends while recording, a prompt dialog is shown once the meeting view is no longer on
 * top.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.cloudlink.permission.R;
import com.huawei.conflogic.HwmConfOnRecordWhenEndConf;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.ImagePickerState;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.eventbus.ScreenState;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowHideFloatWindowHandle {

    static final String TAG = ShowHideFloatWindowHandle.class.getSimpleName();

    /**
     * Set on ACTION_SCREEN_OFF and cleared on ACTION_USER_PRESENT; while true, going to background
     * does not show the float window.
     */
    public boolean isScreenOff = false;

    /**
     * Lets only the first poll tick that passes the checks show the end-of-recording prompt; later
     * ticks see false and return.
     */
    private boolean isOpenedRecord = false;

    private boolean isEnterImagePicker = false;

    public void init() {
        // The check keeps a repeated init from registering twice, which EventBus would reject with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(ApplicationState info) {
        // The foreground flag is stored before branching so later checks, such as the USER_PRESENT
        // handler, read the new state.
        ConfUIConfig.getInstance().setForeground(info.getState() == ApplicationState.State.FOREGROUND);
        if (info.getState() == ApplicationState.State.BACKGROUND) {
            handleEnterBackground();
        } else {
            handleEnterForeground();
        }
    }

    private void handleEnterBackground() {
        HCLog.i(TAG, " handleEnterBackground ");
        FloatWindowsManager.getInstance().setBackgroundStartTime();
        Activity activity = HCActivityManager.getInstance().getCurActivity();
        // If the meeting view itself is the current activity, no float window is shown.
        if (!(activity instanceof InMeetingView) && !isScreenOff
                && !isEnterImagePicker) {
            FloatWindowsManager.getInstance().showFloatWindow();
        }
    }

    private void handleEnterForeground() {
        HCLog.i(TAG, " handleEnterForeground ");
        // Without this config flag, any float window stays visible after returning to foreground.
        if (ConfUIConfig.getInstance().isForegroundHideFloatView()) {
            FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEndRecordDialog(HwmConfOnRecordWhenEndConf.Param param) {
        isOpenedRecord = true;
        // Poll a few times and show the prompt once the current activity is no longer the meeting view
        Observable.intervalRange(0L,10L, 200L, 100L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long interval) -> {
                    Activity activity =  HCActivityManager.getInstance().getCurActivity();
                    // intervalRange emits 10 ticks, the first after 200 ms and then every 100 ms,
                    // so polling covers about 200 to 1100 ms; if the meeting view is on top for
                    // all of them, no dialog appears and the flag stays true.
                    if ((activity instanceof InMeetingView) || !isOpenedRecord) {
                        return;
                    }
                    isOpenedRecord = false;
                    String title = Utils.getResContext().getString(R.string.hwmconf_record_prompt);
                    // isCreator equal to 1 picks the scheduler message; any other value picks the
                    // non-scheduler one.
                    String content = Utils.getResContext().getString(param.isCreator == 1 ?
                                    R.string.hwmconf_record_end_show_msg : R.string.hwmconf_record_end_show_msg_not_scheduer);
                    ConfUI.getInstance().getiBaseDailogHandle().promptDialog(title, content,
                            Utils.getResContext().getString(R.string.hwmconf_record_end_i_know), (dialog, which, value) -> {
                        dialog.dismiss();
                            }, activity);
                        }, 
                        e -> {
                    // Errors are only logged; no dialog is retried.
                    HCLog.e(TAG, e.toString());
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeScreenState(ScreenState screenState) {
        if (screenState == null || TextUtils.isEmpty(screenState.action)) {
            return;
        }
        if (Intent.ACTION_SCREEN_OFF.equals(screenState.action)) {
            isScreenOff = true;
        }
        // Unlocking clears the screen-off flag and shows the float window when in background,
        // since the background transition skipped it while the screen was off.
        if (Intent.ACTION_USER_PRESENT.equals(screenState.action)) {
            isScreenOff = false;
            if (!ConfUIConfig.getInstance().isForeground()) {
                HCLog.i(TAG, "ACTION_USER_PRESENT in background");
                FloatWindowsManager.getInstance().showFloatWindow();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeScreenState(ImagePickerState imagePickerState) {
        if (imagePickerState == null) {
            return;
        }
        // handleEnterBackground reads this flag; while it is true, going to background does not
        // show the float window.
        isEnterImagePicker = imagePickerState.isEnterImagePicker();
    }

}
