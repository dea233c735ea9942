/*
 * Callbacks for a camera open attempt: on success it passes the preview size and a surface
 * listener, otherwise a failure signal.
 */
package com.belrebex.qoffice.biz.video.manager.listener;

import com.belrebex.base.core.utils.Size;

public interface CameraOpenListener<CameraId, SurfaceListener> {
    void onCameraOpened(CameraId cameraId, Size previewSize, SurfaceListener surfaceListener);
    void onCameraOpenFail();
}
