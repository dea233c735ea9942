/*
 * Detects the soft keyboard opening and closing by watching the activity window's visible frame on
 * each global layout. The first layout only records the frame bottom, and later layouts with an
 * unchanged bottom are ignored. Otherwise, more than 300 pixels of the root view below the frame
 * means the keyboard is open. When it is open, the height is computed, saved, and reported only if
 * it reaches a quarter of the screen height.
 */
package com.huawei.hwmchat.view.widget;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.huawei.hwmchat.util.SoftBoardUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;

public class OnSoftBoardGLListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private Activity activity;
    OnSoftBoardListener listener;
    //上次记录的根布局底部高度
    private int lastBottom = 0;
    //判定软键盘弹起的最小高度
    private int defEmotionViewHeight = 200;

    public OnSoftBoardGLListener(Activity act, OnSoftBoardListener listener) {
        activity = act;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //获取窗口可见区域
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        if (lastBottom == 0) {
            lastBottom = r.bottom;
            return ;
        } else if (lastBottom == r.bottom) {
            return ;
        }

        // For example, a root height of 2400 and a frame bottom of 1500 give 900, which is above
        // 300, so the keyboard counts as open.
        int rootInvisibleHeight = activity.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
        int displayWindowHeight = LayoutUtil.getDisplayWindowHeight(Utils.getApp());//获取屏幕实际高度
        boolean isSoftBoardShow = Math.abs(rootInvisibleHeight) > 300;
        defEmotionViewHeight = DeviceUtil.getScreenHeight() >> 2; //实际屏高的1/4
        if (!isSoftBoardShow) {//软键盘隐藏
            if (listener != null) {
                listener.onSoftBoardHidden();
            }
        } else {
            int notChHeight = activity.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_LANDSCAPE?0: LayoutUtil.getNotChHeight(activity);
            // Measured from the display height plus the notch height, which counts in portrait
            // only; for example, 2340 - 1400 + 80 gives 1020.
            int softBoardHeight = displayWindowHeight - r.bottom + notChHeight;
            SoftBoardUtil.saveSoftBoardHeight(softBoardHeight, activity);

            if (listener != null && softBoardHeight >= defEmotionViewHeight) {
                listener.onSoftBoardShown(softBoardHeight);
            }
        }
        lastBottom = r.bottom;
    }

    public interface OnSoftBoardListener {
        void onSoftBoardShown(int height);

        void onSoftBoardHidden();
    }

}
