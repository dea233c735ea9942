package com.belrebex.qoffice.biz.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Starts recording on the first tap and stops it on the next.
 */
public class RecordButton extends TextView implements View.OnClickListener {

    public interface RecordButtonListener {
        void onStartRecordingButtonPressed();

        void onStopRecordingButtonPressed();
    }

    private RecordButtonListener listener;
    private boolean recording;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("录制");
        setOnClickListener(this);
    }

    public void setRecordButtonListener(RecordButtonListener listener) {
        this.listener = listener;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        setText(recording ? "停止" : "录制");
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (recording) {
            listener.onStopRecordingButtonPressed();
        } else {
            listener.onStartRecordingButtonPressed();
        }
    }
}
