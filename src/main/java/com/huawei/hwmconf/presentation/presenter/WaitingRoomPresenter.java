/*
 * Shows a webinar audience member either the waiting page or the break page, depending on whether
 * the meeting is paused. The presenter registers a pause-change callback in onCreate, sets the
 * first page from the current state in onCreateView, and removes the callback in onDestroy. After
 * that, late calls find a null view and do nothing.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.os.Bundle;
import android.view.View;

import com.huawei.hwmconf.presentation.model.LargeViewDisplayMode;
import com.huawei.hwmconf.presentation.view.WaitingRoomView;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;

/**
 * Presenter of the page a webinar audience member sees before being let in: the waiting page, or
 * the break page while the meeting is paused.
 */
public class WaitingRoomPresenter extends BaseFragmentPresenter {
    private static final String TAG = WaitingRoomPresenter.class.getSimpleName();

    private WaitingRoomView mWaitingRoomView;

    /**
     * Kept in a field so the same instance that was added in onCreate can be removed in onDestroy.
     */
    private final ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfIsPausedChanged(boolean isConfPaused) {
            showPage(isConfPaused);
        }
    };

    public WaitingRoomPresenter(WaitingRoomView waitingRoomView) {
        mWaitingRoomView = waitingRoomView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    @Override
    public void onCreateView() {
        // Reads the current pause state directly, so the right page shows before any change is
        // notified.
        showPage(NativeSDK.getConfStateApi().getConfIsPaused());
    }

    private void showPage(boolean isConfPaused) {
        HCLog.i(TAG, " showPage isConfPaused: " + isConfPaused);
        if (mWaitingRoomView == null) {
            return;
        }
        // The two pages are exclusive: paused shows only the break page, not paused shows only the
        // waiting page.
        mWaitingRoomView.setHalfTimePageVisibility(isConfPaused ? View.VISIBLE : View.GONE);
        mWaitingRoomView.setWaitingRoomPageVisibility(isConfPaused ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        mWaitingRoomView = null;
        super.onDestroy();
    }

    @Override
    public void showOrHideToolbar() {
        // Only posts a message with no data through ConfMsgHandler; showing or hiding the toolbar
        // is left to whoever receives it.
        ConfMsgHandler.getInstance().noticeDataChange(900002, null);
    }

    @Override
    public void onDisplayModeChanged(LargeViewDisplayMode preMode, LargeViewDisplayMode curMode) {
    }
}
