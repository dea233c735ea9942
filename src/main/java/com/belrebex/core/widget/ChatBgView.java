/*
 * Draws a repeated, rotated text watermark over a view. On construction, initCommon picks a scene
 * from the hosting context's class and fetches the watermark text and style from AccountUtils. It
 * turns the style into font size, margin, angle, color and an alpha percentage. The constructor
 * then applies that alpha to the whole view through setContact or setChatColor. Size changes only
 * ever enlarge the remembered drawing area, and onDraw tiles the text over a square big enough to
 * cover the view after rotation.
 */
package com.belrebex.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.belrebex.base.R;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.core.common.jsbridge.model.WaterSettingModel;

public class ChatBgView extends View {

    public static final int TYPE_CHAT = 0x1;
    private static final int DEFAULT_MARGIN = 40;
    private static final int DEFAULT_ANGLE = 45;
    private static final int DEFAULT_FONT_SIZE = 12;
    private static final int DEFAULT_ALPHA = 8;
    private static final float DEFAULT_INVISIBLE_ALPHA = 0.003921569f; // 1/255

    private int mFontSize;
    private int mMargin;
    /**
     * Opacity kept as a percentage; setAlphaValue divides it by 100 before handing it to
     * View.setAlpha.
     */
    private float mAlpha;
    private int mAngle;
    private int mColor;

    private String mName = "";

    private WaterSettingModel.WaterSettingStyle mStyle;

    private int maxWidth;
    private int maxHeight;

    /**
     * Later checks overwrite earlier ones, so the download file activity beats the contact list,
     * which beats the IM list, and an unmatched context uses "all".
     */
    private void initCommon(Context context) {
        String scene = "all";
        for (String s : AppBaseActivity.imActivityName) {
            if (s.equals(context.getClass().getName())) {
                scene = "im";
            }
        }
        for (String s : AppBaseActivity.contactActivityName) {
            if (s.equals(context.getClass().getName())) {
                scene = "businessList";
            }
        }
        if (context.getClass().getName().equals("com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity")) {
            scene = "file";
        }
        mName = AccountUtils.getInstance().getWatermark(scene);
        mStyle = AccountUtils.getInstance().getWatermarkStyle();
        // Without a style every value falls back to the defaults, with sizes converted from dp to
        // pixels; inside a style, a 0 field also means "use the default".
        if (mStyle == null) {
            mFontSize = CommonUtils.dip2px(context, DEFAULT_FONT_SIZE);
            mMargin = CommonUtils.dip2px(context, DEFAULT_MARGIN);
            mAlpha = DEFAULT_ALPHA;
            mAngle = DEFAULT_ANGLE;
            mColor = getResources().getColor(R.color.c_black);
        } else {
            mFontSize = CommonUtils.dip2px(context, mStyle.getSize() != 0 ? mStyle.getSize() : DEFAULT_FONT_SIZE);
            mMargin = CommonUtils.dip2px(context, mStyle.getMargin() != 0 ? mStyle.getMargin() : DEFAULT_MARGIN);
            // Type 1 takes the style's opacity, type 2 forces the near-invisible 1/255 alpha, and
            // any other type uses 8.
            if (mStyle.getType() == 1) {
                mAlpha = mStyle.getOpacity() != 0 ? mStyle.getOpacity() : DEFAULT_ALPHA;
            } else if (mStyle.getType() == 2) {
                mAlpha = DEFAULT_INVISIBLE_ALPHA;
            } else {
                mAlpha = DEFAULT_ALPHA;
            }
            mAngle = mStyle.getRadius() != 0 ? mStyle.getRadius() : DEFAULT_ANGLE;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // aborts construction of the view.
            if (TextUtils.isEmpty(mStyle.getColor()))
                mColor = getResources().getColor(R.color.c_black);
            else
                mColor = Color.parseColor(mStyle.getColor());
        }
    }

    public String getName() {
        return mName;
    }

    public WaterSettingModel.WaterSettingStyle getStyle() {
        return mStyle;
    }


    public ChatBgView(Context context) {
        super(context);
        initCommon(context);
        setContact();
    }

    /**
     * Only type 1 (TYPE_CHAT) applies an alpha; any other type leaves the view at its default full
     * opacity.
     */
    public ChatBgView(Context context, int type) {
        super(context);
        initCommon(context);
        if (type == 1) {
            setChatColor();
        }
    }


    public ChatBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCommon(context);
        setContact();
    }

    /**
     * Style null or type 0 overrides the alpha to 13%; type 1 with opacity 20 keeps 20 and ends as
     * 0.2.
     */
    public void setContact() {
        if (mStyle == null || mStyle.getType() == 0) {
            mAlpha = 13;
        }
        setAlphaValue(mAlpha);
    }

    public void setChatColor() {
        if (mStyle == null || mStyle.getType() == 0) {
            // Same rule as setContact but at 51%, so a default style ends as 0.51.
            mAlpha = 51;
        }
        setAlphaValue(mAlpha);
    }

    private void setAlphaValue(float alpha) {
        // Type 2 always wins with 1/255, whatever the percentage, keeping the watermark barely
        // visible.
        if (mStyle != null && mStyle.getType() == 2) {
            setAlpha(DEFAULT_INVISIBLE_ALPHA);
        } else {
            setAlpha((alpha / 100));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dimensions are high-water marks: they grow but never shrink, so a view that later gets
        // smaller still draws over the largest area seen.
        if (w > maxWidth) {
            maxWidth = w;
        }
        if (h > maxHeight) {
            maxHeight = h;
        }
        // A zero height falls back to the screen height, so the tiling covers something before a
        // real size arrives.
        if (maxHeight == 0) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            maxHeight = dm.heightPixels;
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        doDraw(canvas, maxWidth, maxHeight);
    }

    /**
     * Shared by doDraw and drawText; its color and text size are set again on every draw.
     */
    Paint paint = new Paint();

    private void doDraw(Canvas canvas, int width, int height) {
        if (TextUtils.isEmpty(mName)) {
            return;
        }
        paint.setColor(mColor);
        paint.setTextSize(mFontSize);
        // square area covering the view once rotated
        width += height;
        height = width;
        drawText(canvas, height, width, -mAngle);
    }


    /**
     * Rotation is about the canvas origin, so the grid starts at -width/2 to reach the area that
     * rotation pulls into view; the canvas is rotated back at the end so later drawing is not
     * tilted.
     */
    void drawText(Canvas canvas, int width, int height, float angle) {
        if (angle != 0)
            canvas.rotate(angle);
        int startX = -width / 2;
        int textWidth = getTextWidth(paint, mName);
        int skip = (textWidth + mMargin) / 2;
        // Counts round down and add one so a partial column or row is still drawn; a 3000px side
        // with 200px text and a 120px margin gives 3000/320+1 = 10 columns.
        int x2 = width / (textWidth + mMargin) + 1;
        int y2 = height / (mMargin + mFontSize) + 1;
        for (int i = 0; i < y2; i++) {
            for (int j = 0; j < x2; j++) {
                int x;
                // Odd rows shift by half a column stride (skip), giving a staggered brick pattern.
                if (i % 2 == 0) {
                    x = startX + (textWidth + mMargin) * j;
                } else {
                    x = startX + skip + (textWidth + mMargin) * j;
                }

                // y is a text baseline: the first row sits one margin down, and each next row is
                // one font size plus margin lower.
                int y = mMargin + (mFontSize + mMargin) * i;
                canvas.drawText(mName, x, y, paint);
            }
        }
        if (angle != 0)
            canvas.rotate(-angle);
    }

    private int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                // Each step truncates to int, so fractions are dropped per character: widths of
                // 10.6 and 10.6 sum to 20, not 21.
                iRet = (int) (iRet + widths[j]);
            }
        }
        return iRet;
    }

}
