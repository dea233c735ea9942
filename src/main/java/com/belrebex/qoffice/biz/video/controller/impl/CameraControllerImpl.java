/*
 * Connects a CameraView to a CameraManager and listens for the manager's open, close and video
 * events. onCreate builds the manager and must run first; until then every call except
 * startVideoRecord's file choice does nothing. The camera opens on resume and closes on pause, and
 * the manager's callbacks push preview and recording state back into the view. currentCameraId is
 * the shared state that carries a camera switch across close and reopen.
 */
package com.belrebex.qoffice.biz.video.controller.impl;

import android.os.Bundle;
import android.view.SurfaceHolder;

import com.belrebex.base.core.utils.CameraHelper;
import com.belrebex.base.core.utils.Size;
import com.belrebex.qoffice.biz.video.configuration.ConfigurationProvider;
import com.belrebex.qoffice.biz.video.controller.CameraController;
import com.belrebex.qoffice.biz.video.controller.view.CameraView;
import com.belrebex.qoffice.biz.video.manager.CameraManager;
import com.belrebex.qoffice.biz.video.manager.impl.CameraManagerImpl;
import com.belrebex.qoffice.biz.video.manager.listener.CameraCloseListener;
import com.belrebex.qoffice.biz.video.manager.listener.CameraOpenListener;
import com.belrebex.qoffice.biz.video.manager.listener.CameraVideoListener;
import com.belrebex.qoffice.biz.video.ui.view.AutoFitSurfaceView;

import java.io.File;

public class CameraControllerImpl implements CameraController, CameraOpenListener<Integer, SurfaceHolder.Callback>, CameraCloseListener<Integer>, CameraVideoListener {

    private CameraView cameraView;
    private ConfigurationProvider configurationProvider;
    private CameraManager<Integer, SurfaceHolder.Callback> cameraManager;

    private boolean useFront;

    private Integer currentCameraId;

    private File outputFile;

    public CameraControllerImpl(CameraView cameraView, ConfigurationProvider configurationProvider) {
        this(cameraView, configurationProvider, false);
    }

    public CameraControllerImpl(CameraView cameraView, ConfigurationProvider configurationProvider, boolean
            useFront) {
        this.cameraView = cameraView;
        this.configurationProvider = configurationProvider;
        this.useFront = useFront;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        cameraManager = new CameraManagerImpl();
        cameraManager.initializeCameraManager(configurationProvider, cameraView.getActivity());
        // Only the initial choice comes from useFront; after switchCamera, later resumes reopen
        // the camera that was switched to.
        currentCameraId = useFront ? cameraManager.getFaceFrontCameraId() : cameraManager.getFaceBackCameraId();
    }

    @Override
    public void onResume() {
        if (cameraManager != null) {
            cameraManager.openCamera(currentCameraId, this);
        }
    }

    @Override
    public void onPause() {
        if (cameraManager != null) {
            // Passes no close listener, unlike switchCamera, which relies on onCameraClosed to
            // open the next camera.
            cameraManager.closeCamera(null);
        }
    }

    @Override
    public void onDestroy() {
        if (cameraManager != null) {
            cameraManager.releaseCameraManager();
        }
    }

    @Override
    public void startVideoRecord() {
        // getOutputFile returns this file until the next start; the file passed to
        // onVideoRecordStopped is not stored.
        outputFile = CameraHelper.getOutputMediaFile(cameraView.getActivity());
        if (cameraManager != null) {
            cameraManager.startVideoRecord(outputFile, this);
        }
    }

    @Override
    public void stopVideoRecord() {
        if (cameraManager != null) {
            cameraManager.stopVideoRecord();
        }
    }

    @Override
    public void switchCamera() {
        if (cameraManager != null) {
            // Picks the other camera: back if the current one is the front camera, otherwise
            // front. The close then passes this as listener so onCameraClosed can open the new id.
            currentCameraId = cameraManager.getCurrentCameraId().equals(cameraManager.getFaceFrontCameraId()) ?
                    cameraManager.getFaceBackCameraId() : cameraManager.getFaceFrontCameraId();
            cameraManager.closeCamera(this);
        }
    }

    @Override
    public File getOutputFile() {
        return outputFile;
    }

    @Override
    public void onCameraClosed(Integer cameraId) {
        // The old preview is released before reopening with currentCameraId, which switchCamera
        // has already updated.
        cameraView.releaseCameraPreview();
        if (cameraManager != null) {
            cameraManager.openCamera(currentCameraId, this);
        }
    }

    @Override
    public void onVideoRecordStarted() {
        cameraView.onVideoRecordStart();
    }

    @Override
    public void onVideoRecordStopped(File videoFile) {
        cameraView.onVideoRecordStop();
    }

    @Override
    public void onCameraOpened(Integer cameraId, Size previewSize, SurfaceHolder.Callback previewCallback) {
        // A fresh AutoFitSurfaceView is built on each open, wired to the callback the manager
        // supplies, and handed to the view along with the preview size.
        AutoFitSurfaceView previewView = new AutoFitSurfaceView(cameraView.getActivity(), previewCallback);
        cameraView.updateCameraPreview(previewSize, previewView);
    }

    @Override
    public void onCameraOpenFail() {
        cameraView.onCameraOpenFail();
    }
}
