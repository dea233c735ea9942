/*
 * A single-line text button whose text colour and rounded background change with its state, all
 * derived from one text colour and one background colour according to btnType. The constructor
 * reads btn_type, text_color, bg_color and fillet from XML, then calls build. build computes
 * normal, pressed and disabled shades and installs a colour state list and a selector drawable
 * made from them. setBtnType has no visible effect until build runs again.
 */
package com.belrebex.minisinglesdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.utils.BackgroundDrawableUtils;
import com.belrebex.minisinglesdk.utils.ColorUtils;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;

/**
 * 自定义按钮
 */
public class CustomizedButton extends AppCompatTextView {

    private Context mContext;

    private float fillet;   //圆角大小

    private int bgNormalColor;    //普通状态背景色
    private int bgPressedColor;   //点击状态背景色
    private int bgUnableColor;    //不可用状态背景色
    /**
     * Kept so build() can recompute after a type change; without attrs this, textColor and fillet
     * stay 0.
     */
    int bgColor;
    private int btnNormalColor;    //普通状态字体色
    private int btnPressedColor;   //点击状态字体色
    private int btnUnableColor;    //不可用状态字体色
    int textColor;
    private int btnType = TYPE_ONE;

    /**
     * These match btn_type values; any value outside 0 to 2, TYPE_NONE included, takes build's
     * default branch.
     */
    public static final int TYPE_ONE = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_NONE = 3;

    public CustomizedButton(Context context) {
        this(context, null);
    }

    public CustomizedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        // Long labels are cut with a trailing ellipsis instead of wrapping.
        setLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomizedButton);
            btnType = array.getInteger(R.styleable.CustomizedButton_btn_type, TYPE_ONE);
            textColor = array.getColor(R.styleable.CustomizedButton_text_color, ContextCompat.getColor(context, R.color.c_white));
            bgColor = array.getColor(R.styleable.CustomizedButton_bg_color, ContextCompat.getColor(context, R.color.c_brand));
            // getDimension returns pixels; the fallback is dip2px(mContext, 5).
            fillet = array.getDimension(R.styleable.CustomizedButton_fillet, MiniSingleUtils.dip2px(mContext, 5));
            array.recycle();
        }
        build(textColor, bgColor);
    }

    /**
     * Call after setBtnType to re-derive the shades from the stored textColor and bgColor.
     */
    public void build() {
        build(textColor, bgColor);
    }

    public void build(int normalText, int normalBg) {
        switch (btnType) {
            case TYPE_ONE:
                setGravity(Gravity.CENTER);
                bgNormalColor = normalBg;
                // Pressed background mixes normalBg with black at 0.1; the other shades apply
                // getAlphaColorValue with 30, 50 and 70.
                bgPressedColor = ColorUtils.computeColor(normalBg, ColorUtils.getAlphaColor(0.1f, R.color.c_black), 0.1f);
                bgUnableColor = ColorUtils.getAlphaColorValue(30, normalBg);
                btnNormalColor = normalText;
                btnPressedColor = ColorUtils.getAlphaColorValue(50, normalText);
                btnUnableColor = ColorUtils.getAlphaColorValue(70, normalText);
                break;
            case TYPE_SECOND:
                setGravity(Gravity.CENTER);
                // normalText is ignored here; both text and background come from normalBg at
                // different alphas.
                bgNormalColor = ColorUtils.getAlphaColorValue(15, normalBg);
                bgPressedColor = ColorUtils.getAlphaColorValue(30, normalBg);
                bgUnableColor = ColorUtils.getAlphaColorValue(15, normalBg);
                btnNormalColor = normalBg;
                btnPressedColor = ColorUtils.getAlphaColorValue(50, normalBg);
                btnUnableColor = ColorUtils.getAlphaColorValue(50, normalBg);
                break;
            case TYPE_THIRD:
                setGravity(Gravity.CENTER);
                // Both arguments are ignored; every colour comes from fixed resources, and
                // disabled background equals normal.
                bgNormalColor = ContextCompat.getColor(mContext, R.color.c_gray1);
                bgPressedColor = ContextCompat.getColor(mContext, R.color.c_gray2);
                bgUnableColor = bgNormalColor;

                btnNormalColor = ContextCompat.getColor(mContext, R.color.c_black);
                btnPressedColor = ContextCompat.getColor(mContext, R.color.c_gray4);
                btnUnableColor = ContextCompat.getColor(mContext, R.color.c_gray3);
                break;
            default:
                // With no pressed or disabled states and gravity left as is, the early return
                // skips the state lists below.
                setTextColor(normalText);
                setBackgroundDrawable(BackgroundDrawableUtils.getDrawable(fillet, normalBg));
                return;
        }
        setTextColor(BackgroundDrawableUtils.createColorStateList(btnNormalColor, btnPressedColor, btnUnableColor));
        // Drawables go in disabled, pressed, normal order, the reverse of the colour state list
        // above.
        setBackgroundDrawable(BackgroundDrawableUtils.getSelector(BackgroundDrawableUtils.getDrawable(fillet, bgUnableColor),
                BackgroundDrawableUtils.getDrawable(fillet, bgPressedColor),
                BackgroundDrawableUtils.getDrawable(fillet, bgNormalColor)));
    }

    /**
     * Only stores the type; call build() afterwards to apply it.
     */
    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }
}
