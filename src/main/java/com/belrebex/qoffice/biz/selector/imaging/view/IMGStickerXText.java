/*
 * Draws a text sticker. setText lays the text out once as a wrapped StaticLayout and hands its
 * widest line and its height to onMeasure. onDraw paints that layout at the frame's top-left
 * corner after the base class drawing. A new text or colour shows only after setText runs again.
 */
package com.belrebex.qoffice.biz.selector.imaging.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.belrebex.qoffice.biz.selector.imaging.core.IMGText;
import com.belrebex.qoffice.biz.selector.imaging.core.sticker.IMGStickerX;

public class IMGStickerXText extends IMGStickerX {

    private TextPaint mTextPaint;
    private StaticLayout mTextLayout;

    private IMGText mText;

    public IMGStickerXText(IMGText text) {
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Text size is 22sp converted with the system display metrics, so it follows the user's
        // font scale.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                Resources.getSystem().getDisplayMetrics()));
        setText(text);
    }

    public void setText(IMGText text) {
        mText = text;

        mTextPaint.setColor(mText.getColor());

        // Text wraps at 80% of the screen width, e.g. a 1080px wide screen gives 864px.
        int width = Math.round(0.8f * Resources.getSystem().getDisplayMetrics().widthPixels);
        mTextLayout = new StaticLayout(mText.getText(), mTextPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

        float textWidth = 0;
        // Wrapped lines can be shorter than the wrap width, so the measured width is the widest
        // real line, e.g. lines of 300px and 500px give 500.
        for (int i = 0; i < mTextLayout.getLineCount(); ++i) {
            textWidth = Math.max(textWidth, mTextLayout.getLineWidth(i));
        }
        onMeasure(textWidth, mTextLayout.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // StaticLayout draws from (0,0), so the canvas is moved to the frame origin and restored
        // afterwards.
        canvas.translate(mFrame.left, mFrame.top);
        mTextLayout.draw(canvas);
        canvas.restore();
    }

}
