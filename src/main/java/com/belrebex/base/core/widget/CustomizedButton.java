/*
 * Single-line, end-ellipsized button text view whose text color and rounded background follow
 * normal, pressed and disabled states. The constructor reads the style type and base colors from
 * XML attributes. build turns them into three background colors and three text colors, then
 * installs a ColorStateList and a selector of rounded drawables made by BackgroundDrawableUtils. A
 * type changed through setBtnType takes effect only after build is called again.
 */
package com.belrebex.base.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.BackgroundDrawableUtils;
import com.belrebex.base.core.utils.ColorUtils;
import com.belrebex.base.core.utils.CommonUtils;

/**
 * 最主要的button,在主要入口及界面的主要操作用
 * 
 */

public class CustomizedButton extends AppCompatTextView {
    //自定义按钮样式

    //默认实现按钮,三种状态颜色逐渐变浅
    public static final int TYPE_ONE = 0;
    //跟按钮功能相同,按钮的正常状态半透明背景
    public static final int TYPE_SECOND = 1;
    //灰色按钮
    public static final int TYPE_THIRD = 2;
    //none
    public static final int TYPE_NONE = 3;

    private Context mContext;
    /**
     * Style type read by build; values other than the three handled types fall into the plain
     * default branch.
     */
    private int btnType = TYPE_ONE;

    /**
     * Per-state background colors, written only by build.
     */
    private int bgNormalColor;
    private int bgPressedColor;
    private int bgUnableColor;

    /**
     * Per-state text colors, written only by build.
     */
    private int btnNormalColor;
    private int btnPressedColor;
    private int btnUnableColor;

    /**
     * Corner radius in pixels for every background drawable; from XML it defaults to 5 dp.
     */
    private float fillet;
    int textColor;
    int bgColor;

    public CustomizedButton(Context context) {
        this(context, null);
    }

    public CustomizedButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        // Without attrs, textColor, bgColor and fillet keep Java's default of 0, and btnType stays
        // TYPE_ONE.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomizedButton);
            btnType = typedArray.getInteger(R.styleable.CustomizedButton_btn_type, 0);
            textColor = typedArray.getColor(R.styleable.CustomizedButton_text_color, ContextCompat.getColor(context, R.color.c_white));
            bgColor = typedArray.getColor(R.styleable.CustomizedButton_bg_color, ContextCompat.getColor(context, R.color.c_brand));
            fillet = typedArray.getDimension(R.styleable.CustomizedButton_fillet, CommonUtils.dip2px(mContext, 5f));
            typedArray.recycle();
        }

        build(textColor, bgColor);
    }

    public void build() {
        build(textColor, bgColor);
    }

    /**
     * The arguments shape only this call and are not stored, so a later build() uses the field
     * values again.
     */
    public void build(int textColor, int bgColor) {
        switch (btnType) {
            case TYPE_ONE:
                setGravity(Gravity.CENTER);
                this.bgNormalColor = bgColor;
                this.bgPressedColor = ColorUtils.computeColor(bgColor, ColorUtils.getAlphaColor(0.1f, R.color.c_black), 0.1f);
                this.bgUnableColor = ColorUtils.getAlphaColorValue(30, bgColor);

                this.btnNormalColor = textColor;
                this.btnPressedColor = ColorUtils.getAlphaColorValue(50, textColor);
                this.btnUnableColor = ColorUtils.getAlphaColorValue(70, textColor);
                break;

            // The text takes bgColor, and the textColor argument is ignored for this type.
            case TYPE_SECOND:
                setGravity(Gravity.CENTER);
                this.bgNormalColor = ColorUtils.getAlphaColorValue(15, bgColor);
                this.bgPressedColor = ColorUtils.getAlphaColorValue(30, bgColor);
                this.bgUnableColor = ColorUtils.getAlphaColorValue(15, bgColor);

                this.btnNormalColor = bgColor;
                this.btnPressedColor = ColorUtils.getAlphaColorValue(50, bgColor);
                this.btnUnableColor = ColorUtils.getAlphaColorValue(50, bgColor);
                break;

            // Both arguments are ignored here. The colors come from the fixed resource palette,
            // and the disabled background equals the normal one.
            case TYPE_THIRD:
                setGravity(Gravity.CENTER);
                this.bgNormalColor = ContextCompat.getColor(mContext, R.color.c_gray1);
                this.bgPressedColor = ContextCompat.getColor(mContext, R.color.c_gray2);
                this.bgUnableColor = this.bgNormalColor;

                this.btnNormalColor = ContextCompat.getColor(mContext, R.color.c_black);
                this.btnPressedColor = ContextCompat.getColor(mContext, R.color.c_gray4);
                this.btnUnableColor = ContextCompat.getColor(mContext, R.color.c_gray3);
                break;

            // TYPE_NONE and any unknown type get one flat text color and one rounded drawable,
            // with no pressed or disabled variants.
            default:
                setTextColor(textColor);
                setBackgroundDrawable(BackgroundDrawableUtils.getDrawable(fillet, bgColor));
                return;
        }
        setTextColor(BackgroundDrawableUtils.createColorStateList(btnNormalColor, btnPressedColor, btnUnableColor));
        // The drawables go to getSelector in disabled, pressed, normal order, which is the reverse
        // of the color order given to createColorStateList.
        setBackgroundDrawable(BackgroundDrawableUtils.getSelector(BackgroundDrawableUtils.getDrawable(fillet, bgUnableColor),
                BackgroundDrawableUtils.getDrawable(fillet, bgPressedColor),
                BackgroundDrawableUtils.getDrawable(fillet, bgNormalColor)));
    }

    /**
     * Stores the type only; call build() afterwards to restyle the button.
     */
    public void setBtnType(int btnType) {
        this.btnType = btnType;
    }

}
