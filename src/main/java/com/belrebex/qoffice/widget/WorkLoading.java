/*
 * Runs a pull-to-refresh header whose container height follows the drag and whose icon spins while
 * content loads. A release at or past the threshold starts the spin, settles the header at that
 * height and asks the load listener to load; a shorter release just collapses it. loadingComplete
 * shrinks the icon, swaps its drawable, grows it back and then collapses the header, which resets
 * both flags and fires the completion callback. The isLoading and isCompleting flags are shared by
 * these steps so that drags and repeated completion calls cannot restart a sequence already under
 * way.
 */
package com.belrebex.qoffice.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrebex.base.core.Callback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.widget.animator.AnimatorAbstractListener;
import com.belrebex.core.widget.pullrv.OnLoadListener;
import com.belrebex.core.widget.pullrv.TopPullListener;
import com.belrebex.hwm.R;

public class WorkLoading implements TopPullListener {
    /**
     * Release height in pixels at which a pull turns into a load; it is also the height the header
     * rests at while loading.
     */
    private static final int LOADING_THRESHOLD = CommonUtils.dp2px(35);

    private ImageView mIvLoading;
    private RelativeLayout mRlContainer;
    private ObjectAnimator mRotateAnimation;
    /**
     * Set when a load starts and cleared only when a collapse to zero height finishes.
     */
    private boolean isLoading = false;
    private boolean isCompleting = false;
    private Context mContext;

    private OnLoadListener mLoadListener;
    private Callback loadCompleteCallback;

    public WorkLoading(Context context, ImageView ivLoading, RelativeLayout rlContainer) {
        this.mContext = context;
        this.mIvLoading = ivLoading;
        this.mRlContainer = rlContainer;
        initAnimation();
    }

    /**
     * Rebuilds the rotation animator because it is bound to the view it was created for.
     */
    public void setIvLoading(ImageView ivLoading) {
        this.mIvLoading = ivLoading;
        initAnimation();
    }

    public void setLoadCompleteCallback(Callback loadCompleteCallback) {
        this.loadCompleteCallback = loadCompleteCallback;
    }

    public void setLoadListener(OnLoadListener listener) {
        this.mLoadListener = listener;
    }

    private void initAnimation() {
        if (mRotateAnimation != null) {
            mRotateAnimation.end();
        }
        // Repeats without end at one turn per 700 ms until something calls end on it.
        mRotateAnimation = ObjectAnimator.ofFloat(mIvLoading, "rotation", 0.0f, 359.0f);
        mRotateAnimation.setDuration(700);
        mRotateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setLoadHeight(int height) {
        ViewGroup.LayoutParams params = mRlContainer.getLayoutParams();
        params.height = height;
        mRlContainer.setLayoutParams(params);
        mRlContainer.requestLayout();
    }

    @Override
    public void pullUp() {
        if (isLoading) {
            return;
        }
        // Uses the container's current height, which pullDistance set to half the drag, so a drag
        // of twice the threshold is needed to trigger a load.
        if (mRlContainer.getHeight() >= LOADING_THRESHOLD) {
            isLoading = true;
            mRotateAnimation.start();
            hideHeightAnimation(LOADING_THRESHOLD);
        } else {
            hideHeightAnimation(0);
        }
    }

    /**
     * Animates the container from its current height to the target over 300 ms. A target of zero
     * ends with a full reset, while any other target means the loading position was reached and
     * the load is handed to the listener.
     */
    final void hideHeightAnimation(int height) {
        ValueAnimator animator = ValueAnimator.ofInt(mRlContainer.getHeight(), height);
        animator.addUpdateListener(animation -> setLoadHeight((int) animation.getAnimatedValue()));
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        animator.addListener(new AnimatorAbstractListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (height == 0) {
                    mRotateAnimation.end();
                    mIvLoading.setImageDrawable(mContext.getResources().getDrawable(R.drawable.work_loading_dot));
                    isLoading = false;
                    isCompleting = false;
                    if (loadCompleteCallback != null) {
                        loadCompleteCallback.call();
                    }
                } else {
                    if (mLoadListener != null) {
                        mLoadListener.onLoad();
                    } else {
                        // With no listener nothing would ever call loadingComplete, so the header
                        // collapses at once.
                        hideHeightAnimation(0);
                    }
                }
            }
        });
    }

    @Override
    public void pullDistance(int distance) {
        if (!isLoading) {
            // The height is halved to give the drag resistance, for example 100 px of drag gives a
            // 50 px header.
            setLoadHeight(distance / 2);
        }
    }

    @Override
    public void pullDown() {

    }

    public void loadingComplete() {
        // Ignored when nothing is loading or a completion sequence is already running.
        if (!isLoading || isCompleting) {
            return;
        }
        isCompleting = true;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvLoading, "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mIvLoading, "scaleY", 1.0f, 0.2f);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.play(scaleX).with(scaleY);
        animatorSet1.setDuration(300);
        animatorSet1.setInterpolator(new LinearInterpolator());
        animatorSet1.addListener(new AnimatorAbstractListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scaleLogo();
            }
        });
        animatorSet1.start();
    }

    /**
     * Second stage of completion: stops the spin, swaps the icon drawable and scales it from 0.2
     * back to full size.
     */
    private void scaleLogo() {
        mRotateAnimation.end();
        mIvLoading.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_work_pressed));

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvLoading, "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mIvLoading, "scaleY", 0.2f, 1.0f);
        AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.play(scaleX).with(scaleY);
        animatorSet1.setDuration(200);
        animatorSet1.setInterpolator(new LinearInterpolator());
        animatorSet1.addListener(new AnimatorAbstractListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Waits 300 ms before collapsing, and the collapse's end handler is what clears
                // the flags and calls the completion callback.
                Handlers.postDelayed(() -> hideHeightAnimation(0), 300);
            }
        });
        animatorSet1.start();


    }

}
