package com.belrebex.qoffice;

import android.content.Intent;
import android.graphics.Bitmap;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.ScreenCaptureUtil;
import com.belrebex.miniapp.model.ScreenShotParams;
import com.belrebex.qoffice.biz.autograph.NativeAnnotateActivity;

/**
 * A screen that can capture itself: the window is drawn into a bitmap and handed, through
 * NativeAnnotateActivity.sScreenBitmap, either to the annotate screen or back to this screen's
 * onActivityResult under the caller's request code.
 */
public class ScreenShotActivity<P extends Presenter> extends AppBaseActivity<P> {

    /**
     * Opens the annotate screen on a capture of this screen.
     */
    public void capture(boolean isShareImm, int showHeaderAndFooter, boolean isShowShare) {
        Bitmap bitmap = ScreenCaptureUtil.screenShot(this);
        if (bitmap == null) {
            return;
        }
        NativeAnnotateActivity.sScreenBitmap = bitmap;
        NativeAnnotateActivity.startActivity(this, showHeaderAndFooter, isShowShare);
    }

    /**
     * Captures this screen, cut to the area of params when autoCrop is set, and reports it as the
     * result of requestCode (RESULT_CANCELED when nothing could be drawn).
     */
    public void capture(int requestCode, ScreenShotParams params, boolean autoCrop) {
        Bitmap bitmap = ScreenCaptureUtil.screenShot(this);
        if (bitmap != null && autoCrop && params != null && params.getWidth() > 0 && params.getHeight() > 0) {
            int x = Math.max(0, Math.min(params.getX(), bitmap.getWidth() - 1));
            int y = Math.max(0, Math.min(params.getY(), bitmap.getHeight() - 1));
            int width = Math.min(params.getWidth(), bitmap.getWidth() - x);
            int height = Math.min(params.getHeight(), bitmap.getHeight() - y);
            bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
        }
        NativeAnnotateActivity.sScreenBitmap = bitmap;
        onActivityResult(requestCode, bitmap == null ? RESULT_CANCELED : RESULT_OK, new Intent());
    }
}
