/*
 * TextureView subclass that adds no behavior beyond its two constructors.
 */
package com.belrebex.qoffice.biz.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The TextureView that shows the camera preview.
 */
public class AutoFitTextureView extends TextureView {

    /**
     * Passes a null attribute set, for creating the view from code.
     */
    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
