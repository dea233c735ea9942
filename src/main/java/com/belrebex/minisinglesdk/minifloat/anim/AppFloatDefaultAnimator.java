/*
 * Builds unstarted 300 ms alpha animators for a float window: fade in from 0 to 1 on enter, fade
 * out from 1 to 0 on exit. The caller starts them.
 */
package com.belrebex.minisinglesdk.minifloat.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 浮窗默认动画：出现时淡入，关闭时淡出
 */
public class AppFloatDefaultAnimator {
    private static final long DURATION = 300;

    public Animator enterAnim(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(DURATION);
    }

    public Animator exitAnim(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(DURATION);
    }
}
