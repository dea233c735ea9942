/*
 * Draws the activity's decor view into a new ARGB_8888 bitmap of the same size, capturing what the
 * window currently shows.
 */
package com.belrebex.base.core.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 截取当前界面
 */
public class ScreenCaptureUtil {

    public static Bitmap screenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Before the first layout the decor view has zero size, and createBitmap rejects zero
        // dimensions, so null is returned instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
