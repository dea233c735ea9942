package com.belrebex.qoffice.biz.video.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import com.belrebex.base.core.utils.ShowDialogUtil;

import java.io.File;

/**
 * The controls under the video preview: the record button, the camera switch and the elapsed
 * time of the recording.
 */
public class CameraControlPanel extends LinearLayout {

    private RecordButton recordButton;
    private CameraSwitchView cameraSwitchView;
    private Chronometer chronometer;
    private long startTime;
    private long videoTime;
    private boolean recording;

    public CameraControlPanel(Context context) {
        this(context, null);
    }

    public CameraControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setup() {
        removeAllViews();
        chronometer = new Chronometer(getContext());
        recordButton = new RecordButton(getContext());
        cameraSwitchView = new CameraSwitchView(getContext());
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(chronometer, lp);
        addView(recordButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(cameraSwitchView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        lockControls();
        allowRecord(false);
    }

    public void setRecordButtonListener(RecordButton.RecordButtonListener listener) {
        recordButton.setRecordButtonListener(listener);
    }

    public void setOnCameraTypeChangeListener(CameraSwitchView.OnCameraTypeChangeListener listener) {
        cameraSwitchView.setOnCameraTypeChangeListener(listener);
    }

    public void lockControls() {
        cameraSwitchView.setEnabled(false);
    }

    public void unLockControls() {
        cameraSwitchView.setEnabled(true);
    }

    public void allowRecord(boolean allow) {
        recordButton.setEnabled(allow);
    }

    public void onStartVideoRecord(File outputFile) {
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        recordButton.setRecording(true);
        cameraSwitchView.setEnabled(false);
        chronometer.setBase(startTime);
        chronometer.start();
    }

    public void onStopVideoRecord() {
        recording = false;
        videoTime = SystemClock.elapsedRealtime() - startTime;
        recordButton.setRecording(false);
        chronometer.stop();
    }

    /**
     * Length of the last recording in milliseconds.
     */
    public long getVideoTime() {
        return videoTime;
    }

    /**
     * Leaving during a recording asks first; otherwise the screen closes.
     */
    public void backConfirm(final Activity activity) {
        if (!recording) {
            activity.finish();
            return;
        }
        ShowDialogUtil.showDialog(activity, "正在录制，确定退出？", activity::finish);
    }
}
