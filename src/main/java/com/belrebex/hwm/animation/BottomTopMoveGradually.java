package com.belrebex.hwm.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a panel in from above and back out over durationTomeSecond milliseconds; isVisible tells
 * where the panel is.
 */
public class BottomTopMoveGradually {
    public int durationTomeSecond = 300;

    public boolean isVisible = true;

    private final View panel;

    private final Animation.AnimationListener listener;

    public BottomTopMoveGradually(View panel, Animation.AnimationListener listener) {
        this.panel = panel;
        this.listener = listener;
    }

    public void visible() {
        isVisible = true;
        panel.setVisibility(View.VISIBLE);
        start(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f));
    }

    public void gone() {
        isVisible = false;
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        start(animation);
        panel.setVisibility(View.GONE);
    }

    private void start(Animation animation) {
        animation.setDuration(durationTomeSecond);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        panel.startAnimation(animation);
    }
}
