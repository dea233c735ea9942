package com.belrebex.qoffice.biz.video.ui.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera preview surface; the given callback (the camera manager) starts and stops the preview
 * as the surface comes and goes. Its size is set by the AspectFrameLayout that holds it.
 */
public class AutoFitSurfaceView extends SurfaceView {

    public AutoFitSurfaceView(Context context, SurfaceHolder.Callback callback) {
        super(context);
        getHolder().addCallback(callback);
    }
}
