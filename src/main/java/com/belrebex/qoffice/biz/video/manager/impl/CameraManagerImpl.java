/*
 * Runs android.hardware.Camera and MediaRecorder on one HandlerThread. Open, close, record and
 * stop are posted to that thread in call order, so camera, mediaRecorder and surfaceHolder are
 * shared across these tasks and the SurfaceHolder callbacks. Results go back to the listeners
 * through uiHandler. initializeCameraManager must come first: without it backgroundHandler is null
 * and every camera call returns at once. The SurfaceHolder callbacks start the preview once both
 * the camera and the surface exist.
 */
package com.belrebex.qoffice.biz.video.manager.impl;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.belrebex.base.core.utils.Size;
import com.belrebex.qoffice.biz.video.configuration.Configuration;
import com.belrebex.qoffice.biz.video.configuration.ConfigurationProvider;
import com.belrebex.qoffice.biz.video.manager.CameraManager;
import com.belrebex.qoffice.biz.video.manager.listener.CameraCloseListener;
import com.belrebex.qoffice.biz.video.manager.listener.CameraOpenListener;
import com.belrebex.qoffice.biz.video.manager.listener.CameraVideoListener;

import java.io.File;
import java.util.List;

/**
 * The legacy android.hardware.Camera with a MediaRecorder. Camera work runs on a background
 * thread; listeners are called on the main thread.
 */
public class CameraManagerImpl implements CameraManager<Integer, SurfaceHolder.Callback>, SurfaceHolder.Callback {

    private Context context;
    private ConfigurationProvider configurationProvider;
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private Integer currentCameraId;
    /**
     * Stay null when the device has no camera facing that way.
     */
    private Integer faceFrontCameraId;
    private Integer faceBackCameraId;
    private Size previewSize;
    private SurfaceHolder surfaceHolder;
    /**
     * Created in initializeCameraManager and ended in releaseCameraManager; all camera and
     * recorder work runs on it.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void initializeCameraManager(ConfigurationProvider configurationProvider, Context context) {
        this.context = context;
        this.configurationProvider = configurationProvider;
        backgroundThread = new HandlerThread("video_camera");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        int count = Camera.getNumberOfCameras();
        // When several cameras face the same way, the last one with that facing is kept.
        for (int i = 0; i < count; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                faceFrontCameraId = i;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                faceBackCameraId = i;
            }
        }
    }

    @Override
    public void openCamera(final Integer cameraId, final CameraOpenListener<Integer, SurfaceHolder.Callback> listener) {
        // Stored before the null check, so getCurrentCameraId returns this id even when no open is
        // queued.
        currentCameraId = cameraId;
        if (backgroundHandler == null) {
            return;
        }
        backgroundHandler.post(() -> {
            boolean opened = false;
            try {
                camera = Camera.open(cameraId);
                Camera.Parameters parameters = camera.getParameters();
                List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
                Camera.Size best = sizes.get(0);
                // The first size is taken, then replaced by each later one while it is still wider
                // than 1280; from then on a size replaces it only if it is no wider than 1280 and
                // larger in area. For 1920x1080, 1280x720, 640x480 this gives 1280x720.
                for (Camera.Size s : sizes) {
                    // The largest preview no wider than 1280 keeps recording smooth.
                    if (s.width <= 1280 && s.width * s.height > best.width * best.height || best.width > 1280) {
                        best = s;
                    }
                }
                previewSize = new Size(best);
                parameters.setPreviewSize(best.width, best.height);
                camera.setParameters(parameters);
                opened = true;
            } catch (Exception e) {
                // An exception after Camera.open leaves an opened camera, which is released so
                // that the device is not held.
                if (camera != null) {
                    camera.release();
                }
                camera = null;
            }
            if (listener != null) {
                // Copied into a final local so the main-thread task can read it.
                final boolean ok = opened;
                uiHandler.post(() -> {
                    if (ok) {
                        listener.onCameraOpened(cameraId, previewSize, CameraManagerImpl.this);
                    } else {
                        listener.onCameraOpenFail();
                    }
                });
            }
        });
    }

    @Override
    public void closeCamera(final CameraCloseListener<Integer> listener) {
        if (backgroundHandler == null) {
            return;
        }
        // Read at the call, before the task runs, so the listener gets the id that was current
        // when closing was requested.
        final Integer cameraId = currentCameraId;
        backgroundHandler.post(() -> {
            if (camera != null) {
                camera.release();
                camera = null;
                // The listener is only called when there was a camera to release.
                if (listener != null) {
                    uiHandler.post(() -> listener.onCameraClosed(cameraId));
                }
            }
        });
    }

    @Override
    public void startVideoRecord(final File videoFile, final CameraVideoListener listener) {
        if (backgroundHandler == null) {
            return;
        }
        backgroundHandler.post(() -> {
            if (camera == null || videoFile == null) {
                return;
            }
            try {
                // The camera must be unlocked before MediaRecorder can use it; releaseRecorder
                // locks it again afterwards.
                camera.unlock();
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setCamera(camera);
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                // Takes the high-quality profile for the open camera's id.
                mediaRecorder.setProfile(CamcorderProfile.get(currentCameraId, CamcorderProfile.QUALITY_HIGH));
                mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
                mediaRecorder.setOrientationHint(getVideoOrientation());
                // Uses the surface last reported by the SurfaceHolder callbacks; with none, no
                // preview display is set.
                if (surfaceHolder != null) {
                    mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
                }
                mediaRecorder.prepare();
                mediaRecorder.start();
                if (listener != null) {
                    uiHandler.post(listener::onVideoRecordStarted);
                }
            } catch (Exception e) {
                // A failed start releases the recorder and locks the camera again, and the
                // listener is not told of the failure.
                releaseRecorder();
            }
        });
        // Stored for stopVideoRecord, which reports the stop with this listener and this file.
        this.videoListener = listener;
        this.videoFile = videoFile;
    }

    private CameraVideoListener videoListener;
    private File videoFile;

    @Override
    public void stopVideoRecord() {
        if (backgroundHandler == null) {
            return;
        }
        backgroundHandler.post(() -> {
            // With no recording running, stopping does nothing and calls no listener.
            if (mediaRecorder == null) {
                return;
            }
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                // stop throws when nothing was recorded yet.
            }
            // Runs even when stop threw, so the recorder is always freed and the camera locked
            // again.
            releaseRecorder();
            if (videoListener != null) {
                final File file = videoFile;
                uiHandler.post(() -> videoListener.onVideoRecordStopped(file));
            }
        });
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // The recorder is reset before release, and the field is cleared so a later stop sees
            // no recording.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            try {
                // Takes the camera back from MediaRecorder, so the preview can go on using it.
                camera.lock();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The sensor position the screen reports, turned by the camera's own orientation.
     */
    private int getVideoOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(currentCameraId, info);
        int sensor = configurationProvider == null ? Configuration.SENSOR_POSITION_UNSPECIFIED : configurationProvider.getSensorPosition();
        // An unspecified position is treated as SENSOR_POSITION_UP, and the sum is then shifted by
        // 270 and wrapped into 0..359.
        int degrees = sensor == Configuration.SENSOR_POSITION_UNSPECIFIED ? Configuration.SENSOR_POSITION_UP : sensor;
        degrees = (degrees + 270) % 360;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For a front camera the shift is subtracted. With a shifted value of 0 and a camera
            // orientation of 270 this gives (270 - 0 + 360) % 360 = 270; a back camera at 90 gives
            // (90 + 0) % 360 = 90.
            return (info.orientation - degrees + 360) % 360;
        }
        return (info.orientation + degrees) % 360;
    }

    @Override
    public void releaseCameraManager() {
        context = null;
        if (backgroundThread != null) {
            // quitSafely lets tasks already queued finish before the thread stops; the handler is
            // cleared so later calls return at once.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    @Override
    public Integer getCurrentCameraId() {
        return currentCameraId;
    }

    @Override
    public Integer getFaceFrontCameraId() {
        return faceFrontCameraId;
    }

    @Override
    public Integer getFaceBackCameraId() {
        return faceBackCameraId;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // The preview starts as soon as the surface exists, if the camera is already open.
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder = holder;
        // A size or format change restarts the preview on the same holder.
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // A later recording then sets no preview display.
        surfaceHolder = null;
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null || holder.getSurface() == null) {
            return;
        }
        try {
            // Stops any running preview first, so the settings below can be changed; an error from
            // this is ignored.
            camera.stopPreview();
        } catch (Exception e) {
        }
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(currentCameraId, info);
            // Portrait screen: the preview is turned by the sensor orientation, mirrored for the
            // front camera.
            int rotation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - info.orientation % 360) % 360 : info.orientation;
            camera.setDisplayOrientation(rotation);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
        }
    }
}
