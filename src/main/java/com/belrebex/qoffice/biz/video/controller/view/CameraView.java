package com.belrebex.qoffice.biz.video.controller.view;

import android.app.Activity;
import android.view.View;

import com.belrebex.base.core.utils.Size;

/**
 * The screen a CameraController drives: it shows the preview and hears of recording.
 */
public interface CameraView {

    Activity getActivity();

    void updateCameraPreview(Size size, View cameraPreview);

    void onCameraOpenFail();

    void onVideoRecordStart();

    void onVideoRecordStop();

    void releaseCameraPreview();
}
