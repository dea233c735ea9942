package com.belrebex.qoffice.biz.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Switches between the back and the front camera.
 */
public class CameraSwitchView extends TextView implements View.OnClickListener {

    public static final int CAMERA_TYPE_BACK = 0;
    public static final int CAMERA_TYPE_FRONT = 1;

    public interface OnCameraTypeChangeListener {
        void onCameraTypeChanged(int cameraType);
    }

    private OnCameraTypeChangeListener listener;
    private int cameraType = CAMERA_TYPE_BACK;

    public CameraSwitchView(Context context) {
        this(context, null);
    }

    public CameraSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("切换");
        setOnClickListener(this);
    }

    public void setOnCameraTypeChangeListener(OnCameraTypeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        cameraType = cameraType == CAMERA_TYPE_BACK ? CAMERA_TYPE_FRONT : CAMERA_TYPE_BACK;
        if (listener != null) {
            listener.onCameraTypeChanged(cameraType);
        }
    }
}
