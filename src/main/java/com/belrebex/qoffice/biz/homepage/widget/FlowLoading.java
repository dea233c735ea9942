/*
 * Drives a pull-to-refresh header. As a TopPullListener it receives the pull gesture and sizes a
 * container to half the pull distance. On release, the header either settles at a fixed loading
 * height while an icon spins, or collapses to zero. isLoading blocks all pull events from the
 * moment loading starts until the collapse to zero finishes. onLoad runs once the header has
 * settled at the loading height. The caller then ends the cycle with loadingComplete, which plays
 * a shrink-and-grow on the icon and collapses the header.
 */
package com.belrebex.qoffice.biz.homepage.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.widget.animator.AnimatorAbstractListener;
import com.belrebex.core.widget.pullrv.OnLoadListener;
import com.belrebex.core.widget.pullrv.TopPullListener;
import com.belrebex.hwm.R;

public class FlowLoading implements TopPullListener {

    private ImageView mIvLoading;
    private TextView mTvLoading;
    private ObjectAnimator mRotateAnimation;
    private Context mContext;
    /**
     * 45 dp turned into pixels once, when the class loads; it is both the release threshold and
     * the height held while loading.
     */
    private static final int LOADING_THRESHOLD = CommonUtils.dp2px(45);
    private RelativeLayout mRlContainer;
    private OnLoadListener mLoadListener;
    private boolean isLoading = false;

    public FlowLoading(Context context, ImageView ivLoading, TextView tvLoading, RelativeLayout rlBgLoading) {
        mContext = context;
        mIvLoading = ivLoading;
        mTvLoading = tvLoading;
        mRlContainer = rlBgLoading;
        initAnimation();
    }

    public void setLoadListener(OnLoadListener loadListener) {
        mLoadListener = loadListener;
    }

    private void initAnimation() {
        // One turn takes 700 ms and repeats without end. The linear interpolator keeps the speed
        // steady, and stopping at 359 avoids drawing the 0/360 frame twice on each loop.
        mRotateAnimation = ObjectAnimator.ofFloat(mIvLoading, "rotation", 0, 359);
        mRotateAnimation.setDuration(700);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
    }

    public void setLoadingText(String text) {
        mTvLoading.setText(text);
    }

    public void setLoadHeight(int height) {
        ViewGroup.LayoutParams params = mRlContainer.getLayoutParams();
        params.height = height;
        mRlContainer.setLayoutParams(params);
        mRlContainer.requestLayout();
    }

    @Override
    public void pullDown() {
        if (isLoading) {
            return;
        }
        // While the finger is down, the text is shown in place of the icon.
        mIvLoading.setVisibility(View.GONE);
        mTvLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void pullDistance(int distance) {
        if (isLoading) {
            return;
        }
        // The header grows at half the finger's speed; for example, a 120 px pull gives a 60 px
        // header.
        setLoadHeight(distance / 2);
    }

    @Override
    public void pullUp() {
        if (isLoading) {
            return;
        }
        // Compares the header's current laid-out height, not the pull distance. For example, if
        // the threshold works out to 90 px, a 200 px pull leaves a 100 px header, so loading
        // starts.
        if (mRlContainer.getHeight() >= LOADING_THRESHOLD) {
            isLoading = true;
            mRotateAnimation.start();
            hideHeightAnimation(LOADING_THRESHOLD);
        } else {
            hideHeightAnimation(0);
        }
    }


    final void hideHeightAnimation(final int targetHeight) {
        // Each animation frame resizes the header, moving from its present height to targetHeight
        // over 300 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(mRlContainer.getHeight(), targetHeight);
        valueAnimator.addUpdateListener(
                (ValueAnimator animation) -> setLoadHeight((Integer) animation.getAnimatedValue()));
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
        valueAnimator.addListener(new AnimatorAbstractListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A collapse to zero ends a cycle: it stops the spin, puts back the dot drawable,
                // and is the only place that clears isLoading.
                if (targetHeight == 0) {
                    mRotateAnimation.end();
                    mIvLoading.setImageDrawable(mContext.getResources().getDrawable(R.drawable.work_loading_dot));
                    isLoading = false;
                } else {
                    // With no listener, nothing would call loadingComplete, so the header
                    // collapses at once; that collapse then clears isLoading.
                    if (mLoadListener != null) {
                        mIvLoading.setVisibility(View.VISIBLE);
                        mTvLoading.setVisibility(View.GONE);
                        mLoadListener.onLoad();
                    } else {
                        hideHeightAnimation(0);
                    }
                }
            }
        });
    }

    public void loadingComplete() {
        // Ignored unless a load is in progress, so an extra call has no effect.
        if (!isLoading) {
            return;
        }
        // Shrinks the icon to 20% over 300 ms; scaleLogo then takes over when this ends.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvLoading, "scaleX", 1, 0.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mIvLoading, "scaleY", 1, 0.2f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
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
        // The spin stops only once the icon is small. The pressed drawable then grows back to full
        // size over 200 ms.
        mRotateAnimation.end();
        mIvLoading.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_work_pressed));

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvLoading, "scaleX", 0.2f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mIvLoading, "scaleY", 0.2f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorAbstractListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Keeps the finished icon on screen for 300 ms before the header collapses and
                // isLoading resets.
                Handlers.postDelayed(() -> {
                    hideHeightAnimation(0);
                }, 300);
            }
        });
        animatorSet.start();

    }


}
