/*
 * Drives the video recording screen. onCreate builds the camera controller and wires the control
 * panel's record and camera-switch callbacks to it. onResume starts the accelerometer and asks for
 * camera, audio and storage permissions, and only resumes the controller if they are granted.
 * After recording stops, a preview screen opens, and its OK result is passed back to whoever
 * started this activity. The orientation read from the accelerometer is kept in sensorPosition and
 * read back through getSensorPosition.
 */
package com.belrebex.qoffice.biz.video.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.Size;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.video.configuration.ConfigurationProvider;
import com.belrebex.qoffice.biz.video.controller.CameraController;
import com.belrebex.qoffice.biz.video.controller.impl.CameraControllerImpl;
import com.belrebex.qoffice.biz.video.controller.view.CameraView;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.biz.video.ui.view.CameraControlPanel;
import com.belrebex.qoffice.biz.video.ui.view.CameraSwitchView;
import com.belrebex.qoffice.biz.video.ui.view.RecordButton;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class CameraActivity extends AppBaseActivity implements
        ConfigurationProvider, CameraView, SensorEventListener, RecordButton.RecordButtonListener, CameraSwitchView.OnCameraTypeChangeListener {


    public static final int REQUEST_PREVIEW_CODE = 1001;
    private CameraController cameraController;
    private SensorManager sensorManager;
    /**
     * Stays -1 until the first accelerometer reading falls into one of the four orientations.
     * After that it keeps its last value while readings are ambiguous.
     */
    private int sensorPosition = -1;
    /**
     * Read from the "upload_url" extra and only forwarded to the preview screen.
     */
    private String uploadUrl;

    @BindView(com.belrebex.hwm.R.id.previewContainer) AspectFrameLayout mPreviewContainer;
    @BindView(R.id.controlPanel) CameraControlPanel mControlPanel;

    /**
     * Stores the url under "upload_url", the same key onCreate reads back.
     */
    public static void startActivity(Activity activity, String url, int requestCode){
        Intent intent=new Intent(activity,CameraActivity.class);
        intent.putExtra("upload_url", url);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The activity itself fills both constructor arguments.
        cameraController = new CameraControllerImpl(this,this);
        cameraController.onCreate(savedInstance);
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        setContentView(R.layout.camera_layout);
        // Must come after setContentView so the panel and container exist before the next lines
        // use mControlPanel.
        ButterKnife.bind(this);
        mControlPanel.setup();
        mControlPanel.setRecordButtonListener(this);
        mControlPanel.setOnCameraTypeChangeListener(this);
        uploadUrl = getIntent().getStringExtra("upload_url");
    }


    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // The flag is raised for the length of the permission request and cleared in the callback
        // before acting on the result.
        setIsRequestPermission(true);
        new RxPermissions(CameraActivity.this)
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    setIsRequestPermission(false);
                    // The RxPermissions request emits true only when every listed permission is
                    // granted, so any refusal closes the screen instead of opening the camera.
                    if (aBoolean) {
                        cameraController.onResume();
                    } else {
                        finish();
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraController.onPause();
        // The listener is registered again in onResume, so sensor updates stop only while the
        // screen is paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraController.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Orientation comes from whichever axis is near zero. For example, x=0.5, y=9.8
                // gives 90, and x=9.8, y=0.5 gives 0. If both axes are 4 or more in magnitude
                // (x=6, y=6), or the deciding axis is exactly 0, sensorPosition is left unchanged.
                if (event.values[0] < 4 && event.values[0] > -4) {
                    if (event.values[1] > 0) {
                        sensorPosition = 90;
                    } else if (event.values[1] < 0) {
                        sensorPosition = 270;
                    }
                } else if (event.values[1] < 4 && event.values[1] > -4) {
                    if (event.values[0] > 0) {
                        sensorPosition = 0;
                    } else if (event.values[0] < 0) {
                        sensorPosition = 180;
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public int getSensorPosition() {
        return sensorPosition;
    }


    @Override
    public void updateCameraPreview(Size size, View cameraPreview) {
        // Controls are unlocked before the null check, which undoes the lock from
        // onCameraTypeChanged even when there is no preview to show.
        mControlPanel.unLockControls();
        mControlPanel.allowRecord(true);
        if (mPreviewContainer == null || cameraPreview == null) {
            return;
        }
        mPreviewContainer.removeAllViews();
        mPreviewContainer.addView(cameraPreview);
        // The ratio is height over width, so a 1920x1080 size gives 1080/1920 = 0.5625.
        mPreviewContainer.setAspectRatio((double) size.getHeight() / size.getWidth());
    }

    @Override
    public void onCameraOpenFail() {
        ToastUtil.show(ApplicationContext.getInstance(), com.belrebex.hwm.R.string.record_fail);
        finish();
    }

    @Override
    public void onVideoRecordStart() {
        mControlPanel.onStartVideoRecord(cameraController.getOutputFile());
    }

    @Override
    public void onVideoRecordStop() {
        // Recording is disabled before the preview screen opens, so no new recording can start
        // from this screen meanwhile.
        mControlPanel.allowRecord(false);
        mControlPanel.onStopVideoRecord();
        startPreviewActivity();
    }

    @Override
    public void releaseCameraPreview() {
        if (mPreviewContainer != null) {
            mPreviewContainer.removeAllViews();
        }
    }

    /**
     * Hands the preview screen the recorded file path, the upload url and the elapsed time shown
     * by the panel.
     */
    private void startPreviewActivity() {
        startActivityForResult(PreviewActivity.newIntent(this, cameraController.getOutputFile().toString(),
                uploadUrl, mControlPanel.getVideoTime()), REQUEST_PREVIEW_CODE);

    }

    @Override
    public void onStartRecordingButtonPressed() {
        cameraController.startVideoRecord();

    }

    @Override
    public void onStopRecordingButtonPressed() {
        cameraController.stopVideoRecord();
    }

    @Override
    public void onCameraTypeChanged(int cameraType) {
        // Controls stay locked during the switch until updateCameraPreview unlocks them.
        mControlPanel.lockControls();
        mControlPanel.allowRecord(false);
        cameraController.switchCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK from the preview screen closes this activity, forwarding the preview's data.
        // Any other result leaves the camera screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PREVIEW_CODE) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is never invoked here, so leaving the screen depends on the
        // panel's confirmation.
        if (mControlPanel != null){
            mControlPanel.backConfirm(this);
        }
    }
}
