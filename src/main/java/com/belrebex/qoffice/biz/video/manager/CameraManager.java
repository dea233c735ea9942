/*
 * Generic over the camera id type and the surface listener the preview hooks into. Callers
 * initialize it, open a camera, record, close the camera and finally release it, and hear the
 * results through the listener interfaces.
 */
package com.belrebex.qoffice.biz.video.manager;

import android.content.Context;

import com.belrebex.qoffice.biz.video.configuration.ConfigurationProvider;
import com.belrebex.qoffice.biz.video.manager.listener.CameraCloseListener;
import com.belrebex.qoffice.biz.video.manager.listener.CameraOpenListener;
import com.belrebex.qoffice.biz.video.manager.listener.CameraVideoListener;

import java.io.File;

/**
 * Opens and closes a camera and records video from it.
 */
public interface CameraManager<CameraId, SurfaceListener> {

    void initializeCameraManager(ConfigurationProvider configurationProvider, Context context);

    /**
     * On success the listener gets the id, the preview size and a SurfaceListener to attach to the
     * preview surface.
     */
    void openCamera(CameraId cameraId, CameraOpenListener<CameraId, SurfaceListener> cameraOpenListener);

    void closeCamera(CameraCloseListener<CameraId> cameraCloseListener);

    void startVideoRecord(File videoFile, CameraVideoListener videoListener);

    void stopVideoRecord();

    void releaseCameraManager();

    CameraId getCurrentCameraId();

    CameraId getFaceFrontCameraId();

    CameraId getFaceBackCameraId();
}
