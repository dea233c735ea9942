/*
 * Combines a font-icon glyph, a text label, a plain dot and a numeric badge in one layout. The
 * constructor reads the icon and label text, colour and size from XML attributes. initView then
 * applies them and hides whichever of the icon or label has no text. After that the setters update
 * these parts directly, and the dot and the badge hide each other whenever either one is set.
 */
package com.belrebex.base.core.widget.fonticon;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

/**
 * 字体图标 + 字符串
 */
public class FontIconTextView extends LinearLayout {

    private FontIcon fontIcon;
    private TextView textView;
    private ImageView dotView;
    private TextView dotText;

    private String mIconText;
    private String mStrText;

    private int mIconColor;
    private int mStrTextColor;

    private float mIconSize;
    private float mStrTextSize;

    public FontIconTextView(Context context) {
        this(context, null);
    }

    public FontIconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fonticon_textview, this);
        fontIcon = view.findViewById(R.id.font_icon);
        textView = view.findViewById(R.id.text_view);
        dotView = view.findViewById(R.id.red_dot);
        dotText = view.findViewById(R.id.dot_tv);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontIconTextView);
        mIconText = typedArray.getString(R.styleable.FontIconTextView_iconText);
        mIconColor = typedArray.getColor(R.styleable.FontIconTextView_iconTextColor,
                getResources().getColor(R.color.c_dark));
        // getDimension returns pixels; 18 sp, converted through CommonUtils, is the fallback for
        // the icon and 11 sp is the fallback for the label.
        mIconSize = typedArray.getDimension(R.styleable.FontIconTextView_iconTextSize,
                CommonUtils.sp2px(context, 18));

        mStrText = typedArray.getString(R.styleable.FontIconTextView_strText);
        mStrTextColor = typedArray.getColor(R.styleable.FontIconTextView_strTextColor,
                getResources().getColor(R.color.c_dark));
        mStrTextSize = typedArray.getDimension(R.styleable.FontIconTextView_strTextSize,
                CommonUtils.sp2px(context, 11));

        typedArray.recycle();
        initView();
    }

    private void initView() {
        fontIcon.setTextColor(mIconColor);
        // Sizes are set in COMPLEX_UNIT_PX because they are already pixel values; passing them as
        // sp would scale them a second time.
        fontIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIconSize);
        textView.setTextColor(mStrTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStrTextSize);

        if (TextUtils.isEmpty(mIconText)) {
            fontIcon.setVisibility(GONE);
        } else {
            fontIcon.setVisibility(VISIBLE);
            fontIcon.setText(mIconText);
        }
        if (TextUtils.isEmpty(mStrText)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(mStrText);
        }
    }

    public void setIconAndText(@StringRes int text, String str) {
        fontIcon.setVisibility(VISIBLE);
        fontIcon.setText(text);
        textView.setVisibility(VISIBLE);
        textView.setText(str);
    }

    public void setText(String str) {
        // An empty or null string is ignored, so this method cannot clear or hide the label once
        // it shows text.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        textView.setVisibility(VISIBLE);
        textView.setText(str);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setIconTextColor(@ColorInt int textColor) {
        fontIcon.setTextColor(textColor);
        // One colour is applied to both the icon and the label, replacing the separate colours
        // read from the attributes.
        textView.setTextColor(textColor);
    }

    public void showDot(boolean isShow) {
        // The dot and the numeric badge are exclusive: this hides the badge before setting the
        // dot, and showNum hides the dot.
        dotText.setVisibility(GONE);
        dotView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public boolean isShowDot() {
        // isShown is true only if the dot and all its ancestors are visible and attached to a
        // window, so it returns false while this widget itself is hidden.
        return dotView.isShown();
    }

    /**
     * 小红点显示数量
     */
    public void showNum(int num){
        dotView.setVisibility(GONE);
        if (num > 0) {
            dotText.setVisibility(VISIBLE);
            String numText;
            // Counts from 1 to 98 show as digits and 99 or more show as 99+. For example, 98 shows
            // 98, both 99 and 150 show 99+, and 0 or a negative count hides the badge.
            if (num < 99) {
                numText = String.valueOf(num);
            } else {
                numText = "99+";
            }
            dotText.setText(numText);
        } else {
            dotText.setVisibility(GONE);
        }
    }

    public boolean isShowNum(){
        return dotText.isShown();
    }

}
