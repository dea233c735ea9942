/*
 * Draws a microphone volume indicator by picking one of eleven pre-decoded bitmaps, levels 0 to
 * 10, and stretching it over the canvas clip bounds. The constructor decodes every bitmap once and
 * keeps them in a map keyed by level. setCurrentLevel stores a level and asks for a redraw, and
 * draw looks that level up. getMicImageResource maps the same index range to resource ids instead
 * of bitmaps.
 */
package com.huawei.hwmconf.presentation.view.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.huawei.hwmmobileconfui.R;

import java.util.HashMap;
import java.util.Map;

public class MicImageDrawable extends Drawable {
    /**
     * Keyed by index into drawableIdList, so the valid keys run from 0 to 10.
     */
    private Map<Integer, Bitmap> srcBitmaps = new HashMap<>();
    private int[] drawableIdList = new int[]{
            R.drawable.hwmconf_toolbar_btn_mic_v0,
            R.drawable.hwmconf_toolbar_btn_mic_v1,
            R.drawable.hwmconf_toolbar_btn_mic_v2,
            R.drawable.hwmconf_toolbar_btn_mic_v3,
            R.drawable.hwmconf_toolbar_btn_mic_v4,
            R.drawable.hwmconf_toolbar_btn_mic_v5,
            R.drawable.hwmconf_toolbar_btn_mic_v6,
            R.drawable.hwmconf_toolbar_btn_mic_v7,
            R.drawable.hwmconf_toolbar_btn_mic_v8,
            R.drawable.hwmconf_toolbar_btn_mic_v9,
            R.drawable.hwmconf_toolbar_btn_mic_v10,
    };
    private Paint mPaint;
    private int mCurrentLevel;

    public MicImageDrawable(Context context, int micIconId) {
        int i = 0;
        while (i < drawableIdList.length) {
            srcBitmaps.put(i,
                    BitmapFactory.decodeResource(context.getResources(), drawableIdList[i]));
            i++;
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

    }

    public void setCurrentLevel(int level) {
        this.mCurrentLevel = level;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A level outside 0 to 10 finds no bitmap, so draw returns without painting anything.
        Bitmap currentBitmap = srcBitmaps.get(mCurrentLevel);
        if (null == currentBitmap) {
            return;
        }
        // A null source rect takes the whole bitmap and scales it to the clip bounds, so the icon
        // follows whatever area the canvas allows.
        canvas.drawBitmap(currentBitmap,
                null,
                canvas.getClipBounds(),
                mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@NonNull ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    public int getMicImageResource(int micIconId) {
        // Any id at or past the list length, such as 11, falls back to the level 0 icon.
        if (drawableIdList != null && drawableIdList.length > micIconId) {
            return drawableIdList[micIconId];
        }
        return R.drawable.hwmconf_toolbar_btn_mic_v0;
    }
}
