/*
 * Builds a vertical toolbar button entirely in code: a fixed-size frame holds the icon, with a red
 * dot and a count badge stacked in its top-right corner, and a single-line label sits below.
 * Callers set the icon, text and colour through thin setters that forward to the child views, and
 * they toggle the dot and the badge independently. All sizes are given in dp and turned into
 * pixels by dp().
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Toolbar button of the meeting screen: an icon with a label below, a red point for news and a
 * badge with a count (chat messages).
 */
public class ConfToolbarButton extends LinearLayout {
    private final ImageView imageView;

    private final TextView textView;

    /**
     * A plain red circle with no text. It stays hidden until showRedPoint(true) is called.
     */
    private final View redPoint;

    /**
     * A red pill that shows the count. It shares the top-end corner with redPoint, so the two
     * overlap if both are shown.
     */
    private final TextView badgeView;

    public ConfToolbarButton(Context context) {
        this(context, null);
    }

    public ConfToolbarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        FrameLayout iconLayout = new FrameLayout(context);
        imageView = new ImageView(context);
        iconLayout.addView(imageView, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        redPoint = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redPoint.setBackground(dot);
        redPoint.setVisibility(GONE);
        iconLayout.addView(redPoint, new FrameLayout.LayoutParams(dp(6), dp(6), Gravity.TOP | Gravity.END));
        badgeView = new TextView(context);
        GradientDrawable badge = new GradientDrawable();
        // A radius of half the 16 dp badge height turns the rectangle into a pill. With minWidth
        // equal to that height, a one-digit count shows as a circle.
        badge.setCornerRadius(dp(8));
        badge.setColor(Color.RED);
        badgeView.setBackground(badge);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setMinWidth(dp(16));
        badgeView.setVisibility(GONE);
        iconLayout.addView(badgeView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
        // The frame is 36 x 28 dp around a 24 dp icon, which leaves a margin in the top-end corner
        // where the dot and the badge are placed.
        addView(iconLayout, new LayoutParams(dp(36), dp(28)));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to pixels using the screen density and truncates the result. For example, at
     * density 1.5, dp(6) gives 9 px and dp(16) gives 24 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setImageResource(int imageResource) {
        imageView.setImageResource(imageResource);
    }

    public void setText(int text) {
        textView.setText(text);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        imageView.setEnabled(enabled);
        textView.setEnabled(enabled);
        // The alpha covers the icon, label, dot and badge together, so a disabled button shows at
        // 40 percent opacity.
        setAlpha(enabled ? 1.0f : 0.4f);
    }

    public void showRedPoint(boolean show) {
        redPoint.setVisibility(show ? VISIBLE : GONE);
    }

    public void setImageContentDescription(String imageContentDescription) {
        imageView.setContentDescription(imageContentDescription);
    }

    /**
     * Shows the count on the badge; zero or less hides it, above 99 shows "99+".
     */
    public void setNumberView(int number) {
        if (number <= 0) {
            badgeView.setVisibility(GONE);
            return;
        }
        // For example, 42 shows as "42". The cap keeps the badge text to at most three characters.
        badgeView.setText(number > 99 ? "99+" : String.valueOf(number));
        badgeView.setVisibility(VISIBLE);
    }

    /**
     * Sets the badge text as given, without the 99+ cap and without changing visibility. A later
     * setNumberView call overwrites it.
     */
    public void setBadgeViewText(String badgeViewText) {
        badgeView.setText(badgeViewText);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE). A later setNumberView call
     * overrides it.
     */
    public void setBadgeViewVisibility(int badgeViewVisibility) {
        badgeView.setVisibility(badgeViewVisibility);
    }
}
