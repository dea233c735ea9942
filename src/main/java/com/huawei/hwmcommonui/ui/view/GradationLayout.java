/*
 * A relative layout that paints a vertical colour gradient over its whole area and fades itself in
 * and out. onDraw builds the gradient from the start colour, the end colour and an alpha from 0 to
 * 255. The setters change these values, which take effect on the next draw. showAnimation makes
 * the view visible and fades it in over 250 ms. dismissAnimation fades it out over 250 ms and then
 * sets it to GONE. Two flags track which fade is running, so repeated calls return early or cut a
 * fade short.
 */
package com.huawei.hwmcommonui.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public class GradationLayout extends RelativeLayout {

    private int colorStart = 0xFF00FF00;

    private int colorEnd = 0xFFFFFFFF;

    /**
     * Paint alpha on a 0 to 255 scale; 52 gives about one fifth opacity.
     */
    private int alpha = 52;

    private boolean isInAnimation;

    private boolean isInDismissAnimation;

    public GradationLayout(Context context) {
        super(context);
    }

    public GradationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GradationLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setColorStart(int colorStart) {
        this.colorStart = colorStart;
    }

    public void setColorEnd(int colorEnd) {
        this.colorEnd = colorEnd;
    }

    /**
     * This overloads View.setAlpha(float) rather than overriding it. The int version changes only
     * the gradient paint's alpha, not the opacity of the view and its children.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // 竖直向下的线性渐变，由colorStart过渡到colorEnd
        Paint paint = new Paint();
        // The gradient runs from y=0 down to the view height, and CLAMP holds the end colours
        // outside that span. Because it is painted in onDraw, child views are drawn over it.
        paint.setShader(new LinearGradient(0, 0, 0, height, new int[]{colorStart, colorEnd},
                null, Shader.TileMode.CLAMP));
        paint.setAlpha(alpha);
        canvas.drawRect(0, 0, width, height, paint);
    }

    public void showAnimation() {
        // A view that is already visible counts as shown, so the call does nothing.
        if (isInAnimation || getVisibility() == View.VISIBLE) {
            return;
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Fill-after keeps the view at full alpha once the fade ends, instead of letting it jump
        // back.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(250);
        setVisibility(View.VISIBLE);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isInAnimation = true;
                isInDismissAnimation = false;
                bringToFront();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isInAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        startAnimation(alphaAnimation);
    }

    public void dismissAnimation() {
        // A call while a fade-out is running, or while the view is already GONE, hides the view at
        // once and clears the flag instead of starting another fade.
        if (isInDismissAnimation || View.GONE == getVisibility()) {
            isInDismissAnimation = false;
            setVisibility(View.GONE);
            return;
        }
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(250);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isInAnimation = false;
                isInDismissAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isInDismissAnimation = false;
                // GONE is set only after the fade has finished, so the view stays laid out and
                // visible while it fades.
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        startAnimation(alphaAnimation);
    }
}
