/*
 * Callback for when the camera with the given identifier has closed.
 */
package com.belrebex.qoffice.biz.video.manager.listener;

public interface CameraCloseListener<CameraId> {
    void onCameraClosed(CameraId cameraId);
}
