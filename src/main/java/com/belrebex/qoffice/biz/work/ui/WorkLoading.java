/*
 * Drives a pull-to-refresh header. While the list is over-scrolled from the top, the container
 * grows to half the pull distance. On release the container either snaps back to zero or, past a
 * 35dp threshold, stays at the threshold with a spinning icon and asks the load listener to load.
 * The caller ends a load with loadingComplete, which shrinks and regrows the icon and then
 * collapses the header. The isLoading flag is set on a release past the threshold and cleared only
 * when a collapse to zero finishes, and it blocks new pulls until then.
 */
package com.belrebex.qoffice.biz.work.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.widget.animator.AnimatorAbstractListener;
import com.belrebex.core.widget.pullrv.OnLoadListener;
import com.belrebex.core.widget.pullrv.TopPullListener;
import com.belrebex.hwm.R;

public class WorkLoading implements TopPullListener {
    /**
     * Height in pixels the header must reach on release to start loading, and the height it is
     * held at while loading.
     */
    private final static int LOADING_THRESHOLD = CommonUtils.dp2px(35);
    private OnLoadListener mLoadListener;


    private Context mContext;
    private ImageView mIvLoading;
    private RelativeLayout mRlContainer;
    private boolean isLoading = false;
    private ObjectAnimator mRotateAnimation;

    public WorkLoading(Context context, ImageView loading, RelativeLayout relativeLayout) {
        mContext = context;
        mIvLoading = loading;
        mRlContainer = relativeLayout;

        initAnimation();
    }

    public void setLoadListener(OnLoadListener loadListener) {
        mLoadListener = loadListener;
    }

    /**
     * One full turn every 700 ms, repeated with no end until scaleLogo or a finished collapse to
     * zero calls end().
     */
    private void initAnimation() {
        mRotateAnimation = ObjectAnimator.ofFloat(mIvLoading, "rotation", 0f, 359f);
        mRotateAnimation.setDuration(700);
        mRotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Used both for live dragging and for every frame of the collapse animation, and it expects
     * the container to already have layout params.
     */
    public void setLoadHeight(int height) {
        ViewGroup.LayoutParams params = mRlContainer.getLayoutParams();
        params.height = height;
        mRlContainer.setLayoutParams(params);
        mRlContainer.requestLayout();
    }

    @Override
    public void pullDistance(int topOverScrollDistance) {
        if (!isLoading) {
            // The header follows at half speed: a 100 px over-scroll shows a 50 px header. Pulls
            // are ignored while loading, so the header stays at the threshold.
            setLoadHeight(topOverScrollDistance / 2);
        }
    }

    @Override
    public void pullUp() {
        if (isLoading) {
            return;
        }
        // Compares the measured height with the threshold. For example, a release at 40dp starts
        // loading and a release at 30dp snaps back.
        if (mRlContainer.getHeight() >= LOADING_THRESHOLD) {
            isLoading = true;
            mRotateAnimation.start();
            hideHeightAnimation(LOADING_THRESHOLD);
        } else {
            hideHeightAnimation(0);
        }
    }

    @Override
    public void pullDown() {

    }

    /**
     * Animates the header from its current height to targetHeight over 300 ms. The end callback
     * picks the next step from the target: zero means the cycle is over, and any other value means
     * the header has reached the loading position.
     */
    final void hideHeightAnimation(int targetHeight) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(mRlContainer.getHeight(), targetHeight);
        valueAnimator.addUpdateListener(animation -> setLoadHeight((Integer) animation.getAnimatedValue()));
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();

        valueAnimator.addListener(new AnimatorAbstractListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (targetHeight == 0) {
                    // Stops the spinner and restores the idle dot image. Clearing isLoading here
                    // is what lets the next pull through.
                    mRotateAnimation.end();
                    mIvLoading.setImageDrawable(mContext.getResources().getDrawable(R.drawable.work_loading_dot));
                    isLoading = false;
                } else {
                    // The listener now owns the load and must call loadingComplete later, or the
                    // header stays open and pulls stay blocked.
                    if (mLoadListener != null) {
                        mLoadListener.onLoad();
                    } else {
                        // With no listener there is nothing to load, so the header closes straight
                        // away.
                        hideHeightAnimation(0);
                    }
                }
            }
        });
    }

    public void loadingComplete() {
        // Does nothing unless a load is running.
        if (!isLoading) {
            return;
        }
        // First stage: the spinning icon shrinks to a fifth of its size in 300 ms before scaleLogo
        // swaps its image.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mIvLoading, "scaleX", 1.0f, 0.2f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mIvLoading, "scaleY", 1.0f, 0.2f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorAbstractListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scaleLogo();
            }
        });
        animatorSet.start();
    }

    private void scaleLogo() {
        // Stops the rotation before the image swap so the finished image stands still, then grows
        // it back to full size in 200 ms.
        mRotateAnimation.end();
        mIvLoading.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_work_pressed));
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mIvLoading, "scaleX", 0.2f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mIvLoading, "scaleY", 0.2f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorAbstractListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Keeps the finished image on screen for 300 ms before collapsing. The collapse to
                // zero then resets the image and isLoading.
                Handlers.postDelayed(() -> hideHeightAnimation(0), 300);
            }
        });
        animatorSet.start();
    }
}
