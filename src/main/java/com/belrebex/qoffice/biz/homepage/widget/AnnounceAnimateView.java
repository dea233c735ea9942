package com.belrebex.qoffice.biz.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows one page per data entry, built by the given builder, and flips upwards through them
 * while the view is shown.
 */
public class AnnounceAnimateView extends ViewFlipper {

    public interface ViewBuilder<T> {
        View build(T data);
    }

    private static final int FLIP_INTERVAL = 3000;

    public AnnounceAnimateView(Context context) {
        this(context, null);
    }

    public AnnounceAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public <T> void setDatas(List<T> datas, ViewBuilder<T> builder) {
        stopFlipping();
        removeAllViews();
        for (T data : datas) {
            addView(builder.build(data));
        }
        onShownChanged(true);
    }

    /**
     * Flipping runs only while shown and when there is more than one page.
     */
    public void onShownChanged(boolean shown) {
        if (shown && getChildCount() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }
}
