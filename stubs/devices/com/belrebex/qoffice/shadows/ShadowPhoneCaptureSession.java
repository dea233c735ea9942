// The phone's camera2 capture session under the host: Robolectric's ShadowCameraCaptureSessionImpl, and, as a device's
// camera does, a still capture puts the frame the sensor sees into each of the request's target surfaces (an
// ImageReader's takes it as its next image).
package com.belrebex.qoffice.shadows;

import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collection;

@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
public class ShadowPhoneCaptureSession extends ShadowCameraCaptureSessionImpl {

    @Implementation
    @Override
    protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler)
            throws CameraAccessException {
        int sequence = super.capture(request, callback, handler);
        Collection<Surface> targets = ReflectionHelpers.getField(request, "mSurfaceSet");
        for (Surface target : new ArrayList<>(targets)) {
            Canvas frame = target.lockCanvas(null);
            frame.drawColor(Color.GRAY);
            target.unlockCanvasAndPost(frame);
        }
        return sequence;
    }
}
