/*
 * Gives subclasses a draggable overlay window that snaps toward a screen edge after each drag and
 * remembers where it was left. The base constructor adds the view to the WindowManager at a saved
 * or default position and only then calls initView. Touches move the window by rewriting the
 * shared layout params. Lifting the finger either counts as a click or starts an edge animation
 * whose posted runnable advances those same params frame by frame. dismiss removes the window and
 * stores its last coordinates for each concrete class.
 */
package com.belrebex.base.core.widget.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.belrebex.component.util.sharedpreferences.CommonSharePrefsManager;

public abstract class BaseFloatView extends FrameLayout {
    private static final String TAG = "BaseFloatView";
    private WindowManager windowManager;
    private WindowManager.LayoutParams mParams;
    private float xDownParam, yDownParam;
    private float xDownPosition, yDownPosition;
    private float xMovePosition, yMovePosition;
    private boolean isAnchoring = false;
    /**
     * Set by dismiss so that a running edge animation stops calling updateViewLayout on a window
     * that has already been removed.
     */
    private boolean isDismiss = false;

    public BaseFloatView(@NonNull Context context) {
        super(context);
        // getInitX and getInitY run inside this base constructor through addToWindow, before any
        // subclass field initializer has run, so subclass overrides must not rely on their own
        // fields.
        addToWindow();
        initView();
    }

    protected abstract void initView();

    protected abstract int getInitX();
    protected abstract int getInitY();

    private void addToWindow() {
        windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        //以左上角为坐标原点
        mParams.gravity = Gravity.TOP | Gravity.LEFT;

        //设置悬浮窗的类型
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        mParams.format = PixelFormat.RGBA_8888;
        //不获取焦点，悬浮窗外的触摸事件交给下层窗口
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // These flags keep the window from taking focus and let it appear over the lock screen,
        // dismiss the keyguard and turn the screen on when it is added.
        mParams.flags = WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        //悬浮窗的宽高
        mParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //悬浮窗的初始位置
        mParams.x = getSavedX();
        mParams.y = getSavedY();
        windowManager.addView(this, mParams);
    }

    public int getSavedX() {
        int x = CommonSharePrefsManager.getInstance().getInt(this.getClass().getName() + "_x");
        // A stored value of 0 or less falls back to the subclass default, so a window saved
        // exactly at x 0 reopens at getInitX.
        return x > 0 ? x : getInitX();
    }

    public int getSavedY() {
        int y = CommonSharePrefsManager.getInstance().getInt(this.getClass().getName() + "_y");
        return y > 0 ? y : getInitY();
    }

    public void dismiss() {
        isDismiss = true;
        // Setting the flag before removal keeps a running animation from touching the removed
        // window; the saved values are the current params, including any point the animation had
        // reached.
        windowManager.removeViewImmediate(this);
        CommonSharePrefsManager.getInstance().putInt(this.getClass().getName() + "_x", mParams.x);
        CommonSharePrefsManager.getInstance().putInt(this.getClass().getName() + "_y", mParams.y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //如果正在执行靠边动画，不允许拖动
        if (isAnchoring) {
            // Returning true swallows the event, so a drag cannot compete with the edge animation
            // over mParams.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //触摸前窗口位置
                xDownParam = mParams.x;
                yDownParam = mParams.y;
                //按下时的位置
                xDownPosition = event.getRawX();
                yDownPosition = event.getRawY();
                //当前位置
                xMovePosition = event.getRawX();
                yMovePosition = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //当前位置
                xMovePosition = event.getRawX();
                yMovePosition = event.getRawY();
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                //如果两个方向的移动距离都不超过触摸阈值，说明触点位置没有移动过
                if (Math.abs(xDownPosition - xMovePosition) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(yDownPosition - yMovePosition) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // A release within the touch slop on both axes, measured from the last move
                    // position, counts as a click. For example, with a 24 px slop, a drift of 10
                    // px right and 30 px down exceeds it on y, so the view snaps to an edge
                    // instead.
                    performClick();
                } else {
                    anchorToSide();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 靠边的逻辑
     * 根据x,y四个方向，已经靠近的方向，需要运行的动画距离，都是不同的
     * 靠近x,y轴的移动的时间，是通过x,y轴的移动的距离与屏幕宽高，按一定比例求得的
     */
    private void anchorToSide() {
        isAnchoring = true;

        //屏幕的宽高
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);

        int screenWidth = point.x;
        int screenHeight = point.y;

        //中心线的x坐标
        int lineX = mParams.x + getWidth() / 2;
        int xDistance;
        int deInterval = dp2px(15);


        if (lineX <= getWidth() / 2 + deInterval) {
            //靠近左边
            xDistance = deInterval - mParams.x;
        } else if (lineX <= screenWidth / 2) {
            //在左半屏
            xDistance = deInterval - mParams.x;
        } else if (lineX >= screenWidth - getWidth() / 2 - dp2px(25)) {
            //靠近右边
            xDistance = screenWidth - mParams.x - getWidth() - deInterval;
        } else {
            //在右半屏
            xDistance = screenWidth - mParams.x - getWidth() - deInterval;
        }

        int yDistance = 0;


        // The view moves vertically only when it sits within deInterval of the top or bottom;
        // otherwise yDistance stays 0.
        if (mParams.y < deInterval) {
            //离顶部太近，向下移动留出间隔
            yDistance = deInterval - mParams.y;
        } else if (mParams.y + getHeight()  + deInterval>=screenHeight){
            //离底部太近，向上移动留出间隔
            yDistance = screenHeight - deInterval - mParams.y - getHeight();
        } else {
            //不需要靠边
        }

        Log.e(TAG, "xDistance  " + xDistance + "   yDistance" + yDistance);
        int animTime = 0;
        // Duration follows the larger distance: 600 ms per full screen width on x, 900 ms per full
        // height on y. In the example above, -255 / 1080 * 600 gives -141, which is used as 141
        // ms.
        if (Math.abs(xDistance) > Math.abs(yDistance)) {
            //x方向靠边动画
            animTime = (int) (((float) xDistance / screenWidth) * 600);
        } else {
            //y方向靠边动画
            animTime = (int) (((float) yDistance / screenHeight) * 900);
        }
        // Negative distances give negative times, so abs is taken. A 0 duration ends the animation
        // on the first run with a single step to the full distance.
        post(new AnchorAnimRunnable(Math.abs(animTime), xDistance, yDistance, System.currentTimeMillis()));
    }

    public int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest value; at density 2.75, 15 dp gives
        // 41.25 + 0.5 = 41.75, which becomes 41.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private class AnchorAnimRunnable implements Runnable {
        private int animTime;
        private Interpolator interpolator;
        private long currentStartTime;
        private int xDistance;
        private int yDistance;

        private int startX;
        private int startY;

        public AnchorAnimRunnable(int animTime, int xDistance, int yDistance, long currentStartTime) {
            this.animTime = animTime;
            this.currentStartTime = currentStartTime;
            this.interpolator = new AccelerateDecelerateInterpolator();
            this.xDistance = xDistance;
            this.yDistance = yDistance;
            this.startX = mParams.x;
            this.startY = mParams.y;
        }

        @Override
        public void run() {
            // When time is up the loop ends with a final step to the full distance.
            if (System.currentTimeMillis() >= currentStartTime + animTime) {
                isAnchoring = false;
                mParams.x = startX + xDistance;
                mParams.y = startY + yDistance;
                if (!isDismiss) {
                    windowManager.updateViewLayout(BaseFloatView.this, mParams);
                }
                return;
            }
            //delta为补间器返回的值
            //根据当前时间计算出来的动画完成率（当前所花的时间/总需要花的时间）
            float delta = interpolator.getInterpolation((float) (System.currentTimeMillis() - currentStartTime) / animTime);
            // Each frame moves to the fixed start point plus the interpolated share of the
            // distance. For example, halfway through 141 ms the accelerate-decelerate curve
            // returns 0.5, giving -127 px on x.
            int xMoveDistance = (int) (xDistance * delta);
            int yMoveDistance = (int) (yDistance * delta);
            Log.e(TAG, "delta:  " + delta + "  xMoveDistance  " + xMoveDistance + "   yMoveDistance  " + yMoveDistance);
            mParams.x = startX + xMoveDistance;
            mParams.y = startY + yMoveDistance;
            if (isDismiss) {
                return;
            }
            windowManager.updateViewLayout(BaseFloatView.this, mParams);
            // Reposting about every 16 ms through the view keeps the loop on the UI thread until
            // the time check above ends it.
            postDelayed(this, 16);
        }
    }

    private void updateViewPosition() {
        // The new position is the window position at press time plus how far the finger has moved
        // since. For example, a window at 100, a press at raw 500 and a finger now at 560 give x
        // 160.
        mParams.x = (int) (xDownParam + xMovePosition - xDownPosition);
        mParams.y = (int) (yDownParam + yMovePosition - yDownPosition);
        Log.e(TAG, "x  " + mParams.x + "   y  " + mParams.y);
        windowManager.updateViewLayout(this, mParams);
    }

}
