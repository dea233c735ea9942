// The phone's camera under the host: Robolectric's ShadowCamera, which gives the cameras AppStart.devices adds,
// and, as a device's camera does, hands a preview frame (NV21, at the preview size set) to a one-shot preview
// callback while its preview runs on a surface, on the looper of the thread that opened it.
package com.belrebex.qoffice.shadows;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

@Implements(Camera.class)
public class ShadowPhoneCamera extends ShadowCamera {
    @RealObject
    private Camera camera;
    private Looper looper;
    private Camera.PreviewCallback oneShot;

    @Implementation
    protected static Camera open(int cameraId) {
        Camera camera = ShadowCamera.open(cameraId);
        ShadowPhoneCamera shadow = Shadow.extract(camera);
        shadow.looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        return camera;
    }

    @Implementation
    @Override
    protected void startPreview() {
        super.startPreview();
        frame();
    }

    @Implementation
    @Override
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        super.setOneShotPreviewCallback(callback);
        oneShot = callback;
        frame();
    }

    /** The next frame the sensor sees (an even grey), to the callback waiting for one. */
    private void frame() {
        if (oneShot == null || !isPreviewing() || getPreviewDisplay() == null || isReleased()) {
            return;
        }
        Camera.PreviewCallback callback = oneShot;
        oneShot = null;
        new Handler(looper).post(() -> {
            Camera.Size size = camera.getParameters().getPreviewSize();
            byte[] nv21 = new byte[size.width * size.height * 3 / 2];
            Arrays.fill(nv21, (byte) 128);
            callback.onPreviewFrame(nv21, camera);
        });
    }
}
