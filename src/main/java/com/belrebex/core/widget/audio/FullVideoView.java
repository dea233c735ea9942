/*
 * VideoView that takes the whole size its parent offers instead of fitting the video's aspect
 * ratio.
 */
package com.belrebex.core.widget.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullVideoView extends VideoView {
    public FullVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FullVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullVideoView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first and its result is then overwritten: getDefaultSize gives the spec size
        // for EXACTLY and AT_MOST and 0 for UNSPECIFIED, so an exact 1080x1920 spec measures
        // 1080x1920 for any video.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }
}
