/*
 * Asks for microphone and storage permission, then configures the shared IdealRecorder singleton
 * and starts it. The recorder's StatusListener callbacks drive the button, the chronometer and
 * mRecording. When recording stops, the file is uploaded on a background thread and the activity
 * finishes with the upload result. onDestroy detaches the listener before stopping, so closing the
 * screen produces no upload.
 */
package com.belrebex.qoffice.biz.recording;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.Chronometer;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.qoffice.biz.report.idealrecorder.IdealRecorder;
import com.belrebex.qoffice.biz.report.idealrecorder.StatusListener;
import com.belrebex.qoffice.biz.video.ui.PreviewActivity;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Records audio for a web page: the first tap starts, the next stops; the recording is uploaded
 * to the page's url and "audio_result" (path, size, length in seconds, the server's answer)
 * returned.
 */
public class RecordingActivity extends AppBaseActivity {

    @BindView(R.id.chronometer)
    Chronometer mChronometer;
    @BindView(R.id.btn_record)
    Button mButton;
    /**
     * The .wav path of the current recording, read later by the upload thread.
     */
    private String mPath;
    /**
     * The elapsedRealtime value at start, used both as the chronometer base and to compute the
     * duration.
     */
    private long mStart;
    /**
     * Set only by the recorder callbacks, not by the tap, so it reflects what the recorder
     * reports.
     */
    private boolean mRecording;

    /**
     * The url travels as an intent extra and is read back when uploading; the caller gets the
     * result in onActivityResult under requestCode.
     */
    public static void startActivity(Activity activity, String url, int requestCode) {
        Intent intent = new Intent(activity, RecordingActivity.class);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording);
        ButterKnife.bind(this);
        initBack();
    }

    @OnClick(R.id.btn_record)
    void onRecordClick() {
        // While recording, a tap stops the recorder, and onStopRecording then handles the upload
        // and result.
        if (mRecording) {
            IdealRecorder.getInstance().stop();
        } else {
            start();
        }
    }

    private void start() {
        setIsRequestPermission(true);
        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    setIsRequestPermission(false);
                    // If permission is refused nothing starts, and the button stays ready for
                    // another try.
                    if (!granted) {
                        return;
                    }
                    IdealRecorder recorder = IdealRecorder.getInstance();
                    recorder.init(this);
                    // Each recording gets a new file named by the current millisecond time, so
                    // earlier recordings are not overwritten.
                    mPath = FileUtil.getAudioFilePath() + File.separator + System.currentTimeMillis() + ".wav";
                    // 16 kHz mono 16-bit PCM is 16000 × 2 = 32000 bytes of audio per second.
                    recorder.setRecordFilePath(mPath)
                            .setRecordConfig(new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 16000,
                                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT))
                            .setMaxRecordTime(Long.MAX_VALUE)
                            .setStatusListener(new StatusListener() {
                                @Override
                                public void onStartRecording() {
                                    mRecording = true;
                                    // elapsedRealtime is the clock Chronometer counts on, so
                                    // setting the base to it shows zero at start.
                                    mStart = SystemClock.elapsedRealtime();
                                    mChronometer.setBase(mStart);
                                    mChronometer.start();
                                    mButton.setText(R.string.screens_record_stop);
                                }

                                @Override
                                public void onStopRecording() {
                                    mRecording = false;
                                    mChronometer.stop();
                                    // The button is disabled so no new recording can start while
                                    // the upload runs.
                                    mButton.setEnabled(false);
                                    // Integer division drops the fraction, e.g. 5900 ms gives 5
                                    // seconds.
                                    finishWithResult((SystemClock.elapsedRealtime() - mStart) / 1000);
                                }
                            });
                    recorder.start();
                });
    }

    private void finishWithResult(final long seconds) {
        final String url = getIntent().getStringExtra("url");
        // upload returns its result only when it finishes, so it runs on a new thread to keep the
        // UI responsive.
        new Thread(() -> {
            HashMap<String, String> result = PreviewActivity.upload(url, mPath);
            result.put("duration", String.valueOf(seconds));
            // setResult and finish go back to the UI thread.
            runOnUiThread(() -> {
                Intent data = new Intent();
                data.putExtra("audio_result", result);
                setResult(RESULT_OK, data);
                finish();
            });
        }).start();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed first, so the stop below does not trigger onStopRecording's
        // upload and result on a closing screen.
        IdealRecorder.getInstance().setStatusListener(null);
        IdealRecorder.getInstance().stop();
        super.onDestroy();
    }
}
