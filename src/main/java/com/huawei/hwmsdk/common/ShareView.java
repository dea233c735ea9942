/*
 * Wraps a ConfGLView that shows shared content. getView builds a fresh view on each call. It
 * configures the view according to whether local screen sharing is active, attaches a gesture
 * detector, and binds the current conference instance. The inner gesture listener reads
 * mOnClickListener at tap time, so a listener set before or after getView both get single taps.
 * The zoom and edge queries and the visibility setters act on the latest view and return false or
 * do nothing when there is none. clearView drops both the view and the listener.
 */
package com.huawei.hwmsdk.common;

import android.graphics.PixelFormat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.media.data.ConfGLView;
import com.huawei.media.data.ConfInstance;

public class ShareView {
    private static final String TAG = ShareView.class.getSimpleName();
    private OnClickListener mOnClickListener;
    private ConfGLView mConfGLView;

    public ShareView() {

    }

    /**
     * Each call discards the previous view reference, so callers must use the returned view. If
     * the ConfGLView constructor throws, the catch leaves the field null and null is returned.
     */
    public SurfaceView getView() {
        if (mConfGLView != null) {
            mConfGLView = null;
        }
        boolean isScreenSharing = ScreenShareManager.getInstance().isScreenSharing();
        HCLog.i(TAG, "start getDataView shareType: " + DataConfManager.getIns().getShareType()
            + " isScreenSharing: " + isScreenSharing);
        try {
            mConfGLView = new ConfGLView(Utils.getApp());
            ConfInstance confInstance = DataConfManager.getIns().getConfInstance();
            // While local screen sharing is active, the view is drawn on top with a translucent
            // surface and view type 2; otherwise the type comes from DataConfManager's share type.
            if (isScreenSharing) {
                mConfGLView.setZOrderOnTop(true);
                mConfGLView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
                mConfGLView.setViewType(2);
            } else {
                mConfGLView.setViewType(DataConfManager.getIns().getShareType());
            }
            MyGestureListener listener = new MyGestureListener();
            GestureDetector gestureDetector = new GestureDetector(Utils.getApp(), listener);
            mConfGLView.setGD(gestureDetector);
            // The conference is flushed before it is bound to the new view. Without an instance
            // the view is still returned, unbound, with only a warning.
            if (confInstance != null) {
                confInstance.asFlush();
                mConfGLView.setConf(confInstance);
            } else {
                HCLog.w(TAG, " getDataView conf is null ");
            }
        } catch (RuntimeException e) {
            HCLog.i(TAG, "start reloadConfGLView catch exception : " + e.toString() + e.toString());
        }

        return mConfGLView;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        HCLog.i(TAG, " setOnClickListener clickListener: " + clickListener);
        mOnClickListener = clickListener;
    }

    public boolean isZoom() {
        if (mConfGLView != null) {
            // Treats a scale within 0.001 of 1 as not zoomed, so float noise does not count. For
            // example, 1.0005 gives false and 1.5 gives true.
            return mConfGLView.GetScaleFactor() <= (1 - 0.001) || mConfGLView.GetScaleFactor() >= (1 + 0.001);
        } else {
            return false;
        }
    }

    public boolean isLeftEdge() {
        if (mConfGLView != null) {
            // True only when the boundary value is exactly 1; isRightEdge checks for -1, and any
            // other value is neither edge.
            return mConfGLView.GetOffsetBoundary() == 1;
        } else {
            return false;
        }
    }

    public boolean isRightEdge() {
        if (mConfGLView != null) {
            return mConfGLView.GetOffsetBoundary() == -1;
        } else {
            return false;
        }
    }

    public void setVisibility(int visibility) {
        HCLog.i(TAG, " enter setVisibility visibility: " + visibility);
        if (mConfGLView != null) {
            mConfGLView.setVisibility(visibility);
        }
    }

    public void setEnabled(boolean enabled) {
        if (mConfGLView != null) {
            mConfGLView.setEnabled(enabled);
        }
    }

    /**
     * After this the queries return false and taps reach no listener, even on a view still
     * attached elsewhere, because the listener field is cleared.
     */
    void clearView() {
        HCLog.i(TAG, " enter clearView ");
        mConfGLView = null;
        mOnClickListener = null;
    }

    ConfGLView getCurrentView() {
        return mConfGLView;
    }

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Only onSingleTapUp does anything; the other callbacks return false or are empty.
     */
    class MyGestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            HCLog.i(TAG, " onSingleTapUp ");
            if (mOnClickListener != null) {
                mOnClickListener.onClick();
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
