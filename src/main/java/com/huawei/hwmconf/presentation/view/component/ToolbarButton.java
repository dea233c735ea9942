/*
 * A toolbar button made of an icon and a title inflated from a layout into this LinearLayout. The
 * setters do nothing when the layout lacks the expected views. The text setters also hide the
 * title when given no text, and show it again otherwise.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmmobileconfui.R;

public class ToolbarButton extends LinearLayout {

    private ImageView mImgIcon;

    private TextView mTxtTitle;

    public ToolbarButton(Context context) {
        // Delegates so that init runs exactly once per instance.
        this(context, null);
    }

    public ToolbarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public ToolbarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates straight into this view, so the icon and title become direct children found by
        // id.
        View.inflate(getContext(), R.layout.hwmconf_cl_toolbar_button, this);
        mImgIcon = (ImageView) findViewById(R.id.icon);
        mTxtTitle = (TextView) findViewById(R.id.title);
    }

    public void setIconBackgroundResource(int resId) {
        if (mImgIcon != null) {
            mImgIcon.setBackgroundResource(resId);
        }
    }

    public void setImageResource(int resId) {
        if (mImgIcon != null) {
            mImgIcon.setImageResource(resId);
        }
    }

    public void setText(int resId) {
        if (mTxtTitle == null) {
            return;
        }

        // A resource id of 0 or less hides the title; a valid id shows it again.
        if (resId <= 0) {
            mTxtTitle.setVisibility(GONE);
            return;
        }

        mTxtTitle.setVisibility(VISIBLE);
        mTxtTitle.setText(resId);
    }

    public void setText(CharSequence text) {
        if (mTxtTitle == null) {
            return;
        }

        // Null or empty text hides the title; like setText(int), other text shows it again.
        if (text == null || text.length() == 0) {
            mTxtTitle.setVisibility(GONE);
        } else {
            mTxtTitle.setVisibility(VISIBLE);
        }

        // The text is written even when the title is hidden, so a hidden title also holds no stale
        // text.
        mTxtTitle.setText(text);
    }
}
