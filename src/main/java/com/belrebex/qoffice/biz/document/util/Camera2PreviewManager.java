/*
 * Runs a back-camera preview and still capture from one shared instance. The usual flow is
 * getInstance, init with the activity and TextureView, then startBackgroundThread. The camera
 * opens once the texture is available and the background handler exists, whichever happens last.
 * Camera callbacks, session setup and picture saving run on that handler's thread. A still image
 * travels from captureStillPicture through the ImageReader to savePicture, then on to the crop
 * screen on the UI thread.
 */
package com.belrebex.qoffice.biz.document.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.RequiresApi;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.belrebex.qoffice.biz.rolodex.utils.scan.CropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 文档拍摄的Camera2预览：后置摄像头预览到TextureView，拍照存成jpg后交给裁剪页（请求码100，结果"a_path"）
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class Camera2PreviewManager {

    public static final int REQUEST_CROP = 100;

    /**
     * Lazily created single instance. Every caller shares its activity, view and camera state, so
     * the latest init wins.
     */
    private static Camera2PreviewManager instance;

    private Activity activity;
    private TextureView textureView;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder previewBuilder;
    private ImageReader imageReader;
    /**
     * Counter that tags each open attempt. closeCamera bumps it, so a device that finishes opening
     * after a close sees a different value and is closed at once.
     */
    private volatile int openGeneration;

    public static synchronized Camera2PreviewManager getInstance() {
        if (instance == null) {
            instance = new Camera2PreviewManager();
        }
        return instance;
    }

    public void init(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // openCamera returns early if startBackgroundThread has not run yet; in that case
                // startBackgroundThread opens the camera itself.
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void startBackgroundThread() {
        // The thread is created only once; a repeated call keeps the running thread.
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("Camera2Preview");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        // If the texture is already available, the camera is opened now instead of waiting for the
        // listener. This covers a handler created after the texture, or a restart after
        // closeCamera.
        if (textureView != null && textureView.isAvailable() && cameraDevice == null) {
            openCamera();
        }
    }

    public void stopBackgroundThread() {
        if (backgroundThread != null) {
            // quitSafely lets already queued messages finish, and join waits for the thread to end
            // before the handler is dropped. An interrupt during the wait is restored on the
            // current thread.
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    public synchronized void closeCamera() {
        openGeneration++;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        if (activity == null || backgroundHandler == null) {
            return;
        }
        CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String backId = null;
            Size size = null;
            // Only the first back-facing camera in the id list is used; the loop breaks after it.
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    backId = id;
                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (map != null) {
                        for (Size s : map.getOutputSizes(ImageFormat.JPEG)) {
                            // Keeps the largest JPEG size by pixel area, multiplying as long so
                            // large sizes cannot overflow int. For example, 4000x3000 (12,000,000)
                            // beats 3840x2160 (8,294,400).
                            if (size == null || (long) s.getWidth() * s.getHeight() > (long) size.getWidth() * size.getHeight()) {
                                size = s;
                            }
                        }
                    }
                    break;
                }
            }
            if (backId == null) {
                return;
            }
            // Without a stream map, the capture size falls back to the view's current size.
            if (size == null) {
                size = new Size(textureView.getWidth(), textureView.getHeight());
            }
            // Up to two images can be held at once; the listener saves each one on the background
            // thread.
            imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 2);
            imageReader.setOnImageAvailableListener(reader -> savePicture(reader.acquireNextImage()), backgroundHandler);
            // The generation is taken before the open request, so only an open that no close has
            // followed can keep its device.
            final int generation = ++openGeneration;
            cameraManager.openCamera(backId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    synchronized (Camera2PreviewManager.this) {
                        // This check runs under the same lock as closeCamera, so a close that
                        // happened during opening wins and this device is released.
                        if (generation != openGeneration) {
                            camera.close();
                            return;
                        }
                        cameraDevice = camera;
                        createPreviewSession();
                    }
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // On disconnect or error, the device is closed and dropped, so
                    // captureStillPicture does nothing until a new open succeeds.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                }
            }, backgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
        }
    }

    private void createPreviewSession() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            Surface surface = new Surface(texture);
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewBuilder.addTarget(surface);
            // The session lists both the preview surface and the ImageReader surface, because
            // later still captures can only target surfaces that belong to the session.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // The camera may have been closed while the session was being
                            // configured; in that case the session is not stored.
                            if (cameraDevice == null) {
                                return;
                            }
                            captureSession = session;
                            try {
                                // Continuous-picture autofocus is set on the repeating preview
                                // request, so focus keeps adjusting while the user frames the
                                // shot.
                                previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                session.setRepeatingRequest(previewBuilder.build(), null, backgroundHandler);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                        }
                    }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void captureStillPicture() {
        // Does nothing until the preview session is up. The picture arrives later through the
        // ImageReader listener, not as a return value.
        if (cameraDevice == null || captureSession == null || imageReader == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            // Maps the display rotation constant to a JPEG angle: 0 gives 90, 1 gives 0, 2 gives
            // 270 and 3 gives 180. Adding 360 keeps the remainder non-negative.
            builder.set(CaptureRequest.JPEG_ORIENTATION, (90 - rotation * 90 + 360) % 360);
            captureSession.capture(builder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void savePicture(Image image) {
        if (image == null) {
            return;
        }
        File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        // The bytes are copied out and the image closed before the slower file write, which frees
        // one of the reader's two image slots.
        image.close();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write ends here, and the crop screen is not opened.
            return;
        }
        // activity is read once so the UI-thread task uses the same activity even if init replaces
        // it later; the crop result returns to that activity under REQUEST_CROP.
        final Activity current = activity;
        current.runOnUiThread(() -> current.startActivityForResult(CropActivity.getJumpIntent(current, 2, file, 2), REQUEST_CROP));
    }
}
