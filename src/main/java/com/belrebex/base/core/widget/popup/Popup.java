/*
 * Dark rounded bubble holding a text view, shown below an anchor view with showAsDropDown. The
 * constructor builds the bubble and sets up the window. setContentText and setAnimStyle only
 * change the text and the animation, so they can be called again before each show.
 */
package com.belrebex.base.core.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 显示一段文字的气泡, 出现在锚点视图下方
 */
public class Popup extends PopupWindow {

    private final TextView mContentView;

    public Popup(Context context) {
        super(context);
        mContentView = new TextView(context);
        // 10dp converted to pixels for the current screen. It is used as padding on every side
        // and, halved, as the corner radius; at density 2 that gives 20 px padding and a 10 px
        // radius.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        mContentView.setPadding(pad, pad, pad, pad);
        mContentView.setTextColor(Color.WHITE);
        mContentView.setTextSize(13);
        GradientDrawable bg = new GradientDrawable();
        // Black with 0xCC alpha, about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        mContentView.setBackground(bg);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the transparent background drawable set below, taking focus and outside
        // touches lets a tap outside the bubble dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
    }

    public void setContentText(String text) {
        mContentView.setText(text);
    }

    public void setAnimStyle(int animStyle) {
        setAnimationStyle(animStyle);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
