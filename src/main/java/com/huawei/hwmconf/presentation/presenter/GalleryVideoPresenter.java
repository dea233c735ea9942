/*
 * Registration and release are a pair: onCreate adds the state callback and onDestroy removes it
 * and drops the view. Without onDestroy the callback stays registered.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.os.Bundle;

import com.huawei.hwmconf.presentation.view.GalleryVideoView;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;

/**
 * Presenter of one gallery page: when a paused meeting goes on, the page asks again for the video
 * streams of its tiles.
 */
public class GalleryVideoPresenter {
    private static final String TAG = GalleryVideoPresenter.class.getSimpleName();

    private GalleryVideoView mGalleryVideoView;

    private final ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfIsPausedChanged(boolean isConfPaused) {
            HCLog.i(TAG, " onConfIsPausedChanged isConfPaused: " + isConfPaused);
            // A pause does nothing here; the null check covers notifications that arrive after
            // onDestroy cleared the view.
            if (!isConfPaused && mGalleryVideoView != null) {
                mGalleryVideoView.startMultiStreamScanRequest();
            }
        }
    };

    public GalleryVideoPresenter(GalleryVideoView galleryVideoView) {
        mGalleryVideoView = galleryVideoView;
    }

    public void onCreate(Bundle savedInstanceState) {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    public void onDestroy() {
        // Removes the callback before clearing the view, so later pause changes no longer reach
        // this presenter.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        mGalleryVideoView = null;
    }
}
