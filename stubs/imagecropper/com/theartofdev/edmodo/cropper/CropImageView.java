// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo), not served: an ImageView holding a crop rectangle (view coordinates) that cuts its bitmap to it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This class extends ImageView, while the library's CropImageView is a FrameLayout with its own
 * crop overlay; there is no drag handle here, and the crop area comes only from setCropRect.
 */
public class CropImageView extends ImageView {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap mBitmap;

        CropResult(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }
    }

    private Bitmap mBitmap;
    private Rect mCropRect;
    private OnCropImageCompleteListener mListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setCropRect(Rect rect) {
        mCropRect = rect;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mListener = listener;
    }

    /**
     * Cuts the bitmap to the crop rectangle off the main thread and tells the listener.
     */
    public void getCroppedImageAsync() {
        if (mBitmap == null) {
            return;
        }
        final Rect bitmapRect = toBitmapRect();
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                return Bitmap.createBitmap(mBitmap, bitmapRect.left, bitmapRect.top, bitmapRect.width(), bitmapRect.height());
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (mListener != null) {
                    mListener.onCropImageComplete(CropImageView.this, new CropResult(bitmap));
                }
            }
        }.execute();
    }

    /**
     * The rectangle is read in view coordinates, shifted by the padding and mapped through the
     * inverted image matrix; the library's setCropRect takes it in the source bitmap's
     * coordinates.
     */
    private Rect toBitmapRect() {
        Rect full = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        if (mCropRect == null) {
            return full;
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF rect = new RectF(mCropRect);
        rect.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(rect);
        Rect result = new Rect();
        rect.round(result);
        if (!result.intersect(full) || result.isEmpty()) {
            return full;
        }
        return result;
    }
}
