package com.belrebex.qoffice.biz.selector.imaging.core.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A sticker drawn on an edited image; mFrame is its box, sized by onMeasure.
 */
public abstract class IMGStickerX {

    protected RectF mFrame = new RectF();

    protected void onMeasure(float width, float height) {
        mFrame.set(mFrame.left, mFrame.top, mFrame.left + width, mFrame.top + height);
    }

    public void onDraw(Canvas canvas) {
    }
}
