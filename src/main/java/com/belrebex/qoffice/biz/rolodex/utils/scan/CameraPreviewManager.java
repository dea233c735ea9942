/*
 * Wraps the legacy Camera API in one shared manager that records the front and back camera ids,
 * opens the selected camera on a background HandlerThread and reports each outcome to listeners on
 * the main thread. After a successful open it creates an AutoFitSurfaceView, passing itself in,
 * and as a SurfaceHolder.Callback it restarts the preview with orientation, focus, flash and size
 * settings whenever the surface is created or changed. Each capture takes the next preview frame,
 * turns its NV21 data into a Bitmap rotated for a portrait view, then crops it, watermarks it or
 * keeps it whole before writing it to disk. The expected order is initializeCameraManager,
 * openCamera, preview and captures, closeCamera, then releaseCameraManager, and openCamera and
 * closeCamera return silently when no background thread exists.
 */
package com.belrebex.qoffice.biz.rolodex.utils.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.belrebex.base.core.utils.CameraHelper;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.Size;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.qoffice.biz.camera.OnCaptureCallback;
import com.belrebex.qoffice.biz.video.ui.view.AutoFitSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CameraPreviewManager implements SurfaceHolder.Callback {

    private Camera camera;
    private Context context;
    private Size previewSize;
    // 1 selects the back camera, 0 the front camera
    private int cameraPosition = 1;
    /**
     * Stays null until initializeCameraManager finds a camera with this facing; if several cameras
     * share a facing, the highest index wins.
     */
    private Integer faceFrontCameraId = null;
    private Integer faceBackCameraId = null;
    private AutoFitSurfaceView surfaceView;
    public enum Flashlight {
        AUTO,
        ON,
        OFF,
    }

    /**
     * Holds a Camera.Parameters flash mode string; setFlashlight applies it at once and
     * startPreview applies it again, for the back camera only.
     */
    private String flashlightStatus = Camera.Parameters.FLASH_MODE_AUTO;

    /**
     * Created lazily by getInstance and cleared by releaseCameraManager, so the next getInstance
     * builds a fresh manager.
     */
    private static CameraPreviewManager currentInstance;

    /**
     * Created by startBackgroundThread and nulled by stopBackgroundThread; opening and releasing
     * the camera run on this handler's thread.
     */
    Handler backgroundHandler;
    HandlerThread backgroundThread;

    Handler uiHandler = new Handler(Looper.getMainLooper());

    public static CameraPreviewManager getInstance() {
        if (currentInstance == null) {
            currentInstance = new CameraPreviewManager();
        }
        return currentInstance;
    }

    private CameraPreviewManager() {
    }

    /**
     * ON maps to torch mode, so the light stays lit instead of firing per shot. Every failure is
     * swallowed: with no open camera the new mode is still stored and used at the next
     * startPreview, while a null status throws in the switch and leaves the old mode.
     */
    public void setFlashlight(Flashlight status) {
        try {
            switch (status) {
                case AUTO:
                    flashlightStatus = Camera.Parameters.FLASH_MODE_AUTO;
                    break;
                case ON:
                    flashlightStatus = Camera.Parameters.FLASH_MODE_TORCH;
                    break;
                case OFF:
                    flashlightStatus = Camera.Parameters.FLASH_MODE_OFF;
                    break;
                default:
                    flashlightStatus = Camera.Parameters.FLASH_MODE_AUTO;
            }
            Camera.Parameters myParam = camera.getParameters();
            myParam.setFlashMode(flashlightStatus);
            camera.setParameters(myParam);
        } catch (Throwable e) {

        }
    }

    public interface CameraListener {
        void onCameraOpened(SurfaceView surface, Size previewSize);
        void onCameraOpenFail();
    }

    public interface CameraCloseListener {
        void onCameraClosed();
    }

    /**
     * Resets the selection to the back camera and starts a new background thread, so it must run
     * before openCamera or closeCamera can do anything.
     */
    public void initializeCameraManager(Context context) {
        this.context = context;
        cameraPosition = 1;
        startBackgroundThread();
        // Scans every camera index and keeps one id per facing.
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                faceBackCameraId = i;
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                faceFrontCameraId = i;
            }
        }
    }

    /**
     * Returns null when no camera of the selected facing was found.
     */
    public Integer getCurrentCameraId() {
        return cameraPosition == 0 ? faceFrontCameraId : faceBackCameraId;
    }

    /**
     * View size passed to openCamera, which cutRolodexImage uses to scale dp offsets into frame
     * pixels.
     */
    private int mWidth;
    private int mHeight;

    /**
     * The camera id is read on the caller's thread before posting, so a changeCamera call made
     * after this returns does not affect this open.
     */
    public void openCamera(final int width, final int height, final CameraListener cameraListener) {
        mWidth = width;
        mHeight = height;
        final Integer cameraId = getCurrentCameraId();
        if (backgroundHandler == null) {
            return;
        }
        backgroundHandler.post(() -> {
            boolean openSuccess = false;
            try {
                // A null id fails when it is unboxed here; the exception is caught and the
                // listener gets onCameraOpenFail.
                camera = Camera.open(cameraId);
                prepareCameraOutputs(width, height);
                openSuccess = true;
            } catch (Exception e) {
            }
            if (cameraListener != null) {
                final boolean isOpenSuccess = openSuccess;
                uiHandler.post(() -> {
                    if (isOpenSuccess) {
                        // The view is made only after a successful open, so its surface callbacks
                        // find camera and previewSize already set.
                        surfaceView = new AutoFitSurfaceView(context, currentInstance);
                        cameraListener.onCameraOpened(surfaceView, previewSize);
                    } else {
                        cameraListener.onCameraOpenFail();
                    }
                });
            }
        });
    }

    /**
     * Posted to the same looper as openCamera, so a release queued after an open runs after it.
     * The listener is called only when a camera was open; with none open, no callback arrives.
     */
    public void closeCamera(final CameraCloseListener cameraCloseListener) {
        if (backgroundHandler == null) {
            return;
        }
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    camera.release();
                    camera = null;
                    if (cameraCloseListener != null) {
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                surfaceView = null;
                                cameraCloseListener.onCameraClosed();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Stops and waits for the background thread before clearing the singleton; closeCamera should
     * be called first so its queued release runs before the thread quits.
     */
    public void releaseCameraManager() {
        context = null;
        stopBackgroundThread();
        currentInstance = null;
    }

    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("cameramamaner", Process.THREAD_PRIORITY_BACKGROUND);
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        // quitSafely exists from API 18 and still runs messages already due, such as a queued
        // release; plain quit on older versions drops them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            backgroundThread.quitSafely();
        } else {
            backgroundThread.quit();
        }
        try {
            // Blocks the caller until the looper exits; an interruption is ignored and the fields
            // are cleared either way.
            backgroundThread.join();
        } catch (InterruptedException e) {
        } finally {
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    /**
     * Both surface callbacks stop any running preview and start it again, so orientation and
     * preview size are reapplied for the new surface; stopPreview errors, including a null camera,
     * are ignored.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder.getSurface() == null) {
            return;
        }
        try {
            camera.stopPreview();
        } catch (Exception e) {
        }
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        try {
            camera.stopPreview();
        } catch (Exception e) {
        }
        startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Turns the sensor orientation and display rotation into a display orientation. Back camera
     * with sensor 90 and display rotation 0: (90 - 0 + 360) % 360 = 90. Any exception is only
     * printed, leaving the preview stopped.
     */
    private void startPreview(SurfaceHolder holder) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(getCurrentCameraId(), info);
            int rotation = info.orientation;
            int degrees = 0;
            switch (((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front camera with sensor 270 and display at 90: (270 + 90) % 360 = 0, then (360
                // - 0) % 360 = 0.
                rotation = (360 - (rotation + degrees) % 360) % 360;
            } else {
                rotation = (rotation - degrees + 360) % 360;
            }
            camera.setDisplayOrientation(rotation);
            Camera.Parameters parameters = camera.getParameters();
            parameters.set("jpeg-quality", 100);
            parameters.setPictureFormat(ImageFormat.JPEG);
            // Focus and flash are set only for the back camera; continuous-picture focus is
            // preferred, then auto, and with neither the default mode stays.
            if (getCurrentCameraId() == faceBackCameraId) {
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes != null && focusModes.size() > 0) {
                    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                }
                parameters.setFlashMode(flashlightStatus);
            }
            // previewSize comes from prepareCameraOutputs, run inside openCamera.
            parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the background thread during openCamera and picks previewSize from the camera's
     * supported preview sizes for the given view size.
     */
    private void prepareCameraOutputs(int viewWidth, int viewHeight) {
        List<Camera.Size> previewList = camera.getParameters().getSupportedPreviewSizes();
        previewSize = CameraHelper.getSizeWithClosestRatio(Size.fromList(previewList), viewWidth, viewHeight);
    }

    /**
     * The one-shot callback receives the next preview frame. Types 2 and 5 keep the whole rotated
     * frame and save it as pos.jpg in a cropper folder; every other type crops the card region and
     * saves a timestamped file under DCIM. If the frame cannot be decoded, the callback is never
     * called.
     */
    public void takeRolodexPicture(final Context context, final OnCaptureCallback callback, final int type, final int pos) {
        if (camera != null) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {


                    Bitmap newBitmap = null;
                    if(type != 2 && type != 5){
                        newBitmap = cutRolodexImage(data);
                    }else{
                        newBitmap = RolodexImage(data);
                    }

                    if (newBitmap != null) {

                        int imgWidth = newBitmap.getWidth();
                        int imgHeight = newBitmap.getHeight();

                        String path = null;
                        if (type == 2) {
                            path = FileUtils.getCropperPath(context) + File.separator + pos + ".jpg";
                        }else if(type == 5){
                            path = FileUtils.getAppCropperPath(context)+ File.separator + pos + ".jpg";
                        }else {
                            path = FileUtil.getDCIMPath() + File.separator + generateFileName();
                        }
                        // Quality 100 is passed to writeBitmap; the callback gets the path and
                        // bitmap size whether or not the write succeeded.
                        boolean saved = ImageUtils.writeBitmap(path, newBitmap, 100);
                        if (saved) {
                            callback.onCapture(true, path,imgWidth,imgHeight);
                        } else {
                            callback.onCapture(false, path,imgWidth,imgHeight);
                        }
                    }
                }
            });
        }
    }

    /**
     * Grabs the next preview frame, puts the watermark bitmap on it (position 0 top, else bottom)
     * and saves it to filePath.
     */
    public void takePictureWithWater(final Bitmap water, final int position, final String filePath,
                                     final Activity activity, final OnCaptureCallback callback) {
        // With no open camera nothing happens, and if the frame cannot be decoded the callback is
        // never called.
        if (camera != null) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Bitmap newBitmap = addWater(water, position, data, activity);
                    if (newBitmap != null) {
                        boolean saved = ImageUtils.writeBitmap(filePath, newBitmap, 100);
                        callback.onCapture(saved, filePath, newBitmap.getWidth(), newBitmap.getHeight());
                    }
                }
            });
        }
    }

    /**
     * Only flips cameraPosition between 0 and 1; the open camera is untouched until the next
     * openCamera.
     */
    public void changeCamera() {
        if (cameraPosition == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            cameraPosition = Camera.CameraInfo.CAMERA_FACING_BACK;
        } else {
            cameraPosition = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
    }

    /**
     * Crops a card-shaped region whose dp margins are scaled by the frame-to-view ratio,
     * multiplying before dividing to keep integer precision. Example: if dp2px(15) is 45 and
     * dp2px(100) is 300, with a 1080x1920 frame and view, x = 45, width = 1080 - 90 = 990, top =
     * 300 and height = 990 * 5 / 9 = 550.
     */
    private Bitmap cutRolodexImage(byte[] data) {
        Bitmap bitmap = getBitmap(data);
        if (bitmap == null) {
            return null;
        }

        int xy20 = CommonUtils.dp2px(15) * bitmap.getWidth() / mWidth;

        int rightLeft = xy20 * 2;

        int width = bitmap.getWidth() - rightLeft;

        int topO = CommonUtils.dp2px(100) * bitmap.getHeight() / mHeight;

        int height = width * 5 / 9;

        // A region reaching past the frame's bottom makes createBitmap throw, and nothing here
        // catches it.
        bitmap = Bitmap.createBitmap(bitmap, xy20, topO,width , height);

        return bitmap;
    }

    /**
     * Returns the full rotated frame, or null when decoding fails.
     */
    private Bitmap RolodexImage(byte[] data){

        Bitmap bitmap = getBitmapPortrait(data);

        if (bitmap == null) {
            return null;
        }

        return bitmap;
    }



    /**
     * A null watermark returns the decoded frame unscaled. Otherwise the frame is scaled to screen
     * width, keeping its aspect ratio: a 720x1280 frame on a 1080 screen uses ratio 1.5 and
     * becomes 1080x1920.
     */
    private Bitmap addWater(Bitmap bm, int position, byte[] data, Activity activity) {
        Bitmap oldBitmap = getBitmap(data);
        Bitmap watermarkBitmap = bm;
        Bitmap newb;
        if (watermarkBitmap == null) {
            return oldBitmap;
        }
        if (oldBitmap == null) {
            return null;
        }
        int screenWidth = CommonUtils.getScreenWidth(activity);
        LogUtil.releasePrint("@@@@ screenWidth : "+screenWidth +" bitmapWidth : "+oldBitmap.getWidth());
        if(oldBitmap.getWidth()!=screenWidth){
            float ratio = screenWidth * 1.0f / oldBitmap.getWidth();
            int ow = oldBitmap.getWidth();
            int oh = oldBitmap.getHeight();
            Matrix dMatrix = new Matrix();
            dMatrix.postScale(ratio,ratio);
            oldBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, ow, oh, dMatrix, true);
        }
        newb = Bitmap.createBitmap(oldBitmap.getWidth(), oldBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(oldBitmap, 0, 0, null);
        if (position == 0) {
            cv.drawBitmap(watermarkBitmap, 10, 10, null);
        } else {
            // With a 100-pixel-tall watermark on a 1920-pixel frame, it is drawn at y = 1920 - 100
            // - 10 = 1810, 10 pixels above the bottom.
            cv.drawBitmap(watermarkBitmap, 10, oldBitmap.getHeight() - watermarkBitmap.getHeight() - 10, null);
        }
        cv.save();
        cv.restore();
        LogUtil.releasePrint("@@@@ newb width:"+newb.getWidth() +" byteCount:"+newb.getByteCount());
        return newb;
    }

    /**
     * Encodes the NV21 frame to JPEG at quality 100 and decodes it to a Bitmap, using the camera's
     * current preview size, which must match the frame. surfaceView must be non-null, so this
     * works only after a successful open and before closeCamera clears the view.
     */
    private Bitmap getBitmap(byte[] data) {
        if (data == null) {
            return null;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
        ByteArrayOutputStream outputSteam = new ByteArrayOutputStream(data.length);
        if (!image.compressToJpeg(new Rect(0, 0, w, h), 100, outputSteam)) {
            return null;
        }
        byte[] mData = outputSteam.toByteArray();
        if (mData == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(mData, 0, mData.length);
        if (bitmap == null) {
            return null;
        }
        // For a portrait view the back-camera frame is rotated 90 degrees, and the front-camera
        // frame is rotated -90 degrees and then flipped horizontally; landscape views keep the
        // frame as decoded.
        if (surfaceView.getWidth() < surfaceView.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.reset();
            if (cameraPosition == 1) {
                matrix.setRotate(90.0f);
            } else {
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Same conversion as getBitmap; postRotate on the reset matrix gives the same 90-degree
     * rotation as setRotate.
     */
    private Bitmap getBitmapPortrait(byte[] data) {
        if (data == null) {
            return null;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        YuvImage image = new YuvImage(data, ImageFormat.NV21, w, h, null);
        ByteArrayOutputStream outputSteam = new ByteArrayOutputStream(data.length);
        if (!image.compressToJpeg(new Rect(0, 0, w, h), 100, outputSteam)) {
            return null;
        }
        byte[] mData = outputSteam.toByteArray();
        if (mData == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(mData, 0, mData.length);
        if (bitmap == null) {
            return null;
        }


        if (surfaceView.getWidth() < surfaceView.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.reset();
            if (cameraPosition == 1) {
                matrix.postRotate(90f);

            }else {
                matrix.setRotate(-90f);
                matrix.postScale(-1.0f, 1.0f);
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }


    private String generateFileName() {
        // "HH" is a 24-hour clock. Two captures within the same second share a name.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String date = dataFormat.format(new Date());

        // Gives img_ followed by fourteen digits and .jpg.
        return "img_" + date + ".jpg";
    }

    /**
     * Returns 0 when no camera is open or zoom is unsupported, so setCameraZoom expects indexes
     * from 0 to this value.
     */
    public int getMaxZoom() {
        if (camera != null) {
            boolean supportedZoom = camera.getParameters().isZoomSupported();
            if(supportedZoom)
                return camera.getParameters().getMaxZoom();
            else
                return 0;
        }
        return 0;
    }
    /**
     * progress is used directly as the zoom index, with no clamping to the range getMaxZoom
     * reports.
     */
    public void setCameraZoom(int progress) {
        if (camera != null) {
            Camera.Parameters p = camera.getParameters();
            p.setZoom(progress);
            camera.setParameters(p);
        }
    }

}
