/*
 * Gives empty bodies to all four Animator.AnimatorListener callbacks, so subclasses override only
 * the ones they need, such as onAnimationEnd.
 */
package com.belrebex.component.widget.animator;

import android.animation.Animator;

/**
 * An animator listener whose callbacks do nothing until overridden.
 */
public abstract class AnimatorAbstractListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
