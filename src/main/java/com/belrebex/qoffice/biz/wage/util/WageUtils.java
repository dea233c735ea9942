/*
 * Draws a repeating dotted line as a view background by scaling the bg_line image to a tile 14dp
 * wide and 7dp high and tiling it horizontally. getResizedBitmap does the scaling and recycles the
 * source bitmap whenever it makes a new one.
 */
package com.belrebex.qoffice.biz.wage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.hwm.R;

public class WageUtils {

    public static void DrawTheDottedLine(View viewDottedLine, Context context) {
        BitmapDrawable bd;
        Bitmap originBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_line);
        int x = CommonUtils.dp2px(context, 7);
        Bitmap bitmap = getResizedBitmap(originBitmap, CommonUtils.dp2px(context, 14), x);
        bd = new BitmapDrawable(bitmap);
        bd.setTileModeX(Shader.TileMode.REPEAT);
        bd.setDither(true);
        ViewGroup.LayoutParams layoutParams = viewDottedLine.getLayoutParams();
        // The view is made exactly one tile tall, since only the X axis repeats.
        layoutParams.height = bitmap.getHeight();
        viewDottedLine.setLayoutParams(layoutParams);
        viewDottedLine.setBackgroundDrawable(bd);
    }

    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        if (scaleHeight == 1 && scaleWidth == 1) {
            return bm;
        }
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        // The source is recycled, so callers must use only the returned bitmap afterwards.
        bm.recycle();
        return resizedBitmap;
    }
}
