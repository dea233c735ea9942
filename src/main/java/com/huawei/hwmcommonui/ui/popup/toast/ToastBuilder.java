/*
 * Process-wide singleton that builds and shows one custom-layout toast at a time. Setters store
 * options on the shared instance and return it for chaining, so each option persists until changed
 * and applies to every later showToast. showToast, on the main thread, cancels any pending
 * auto-cancel and the current toast, builds a fresh Toast with the hwmconf_toast_layout view,
 * patches its handler on releases before O, and shows it only while the app is in the foreground.
 * The foreground flag comes from ApplicationState events received through EventBus, and cancelTask
 * closes each toast after 2 or 3.5 seconds.
 */
package com.huawei.hwmcommonui.ui.popup.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmlogger.HCLog;
import com.mapp.hccommonui.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
创建Toast工具类
使用方式：ToastBuilder.getInstance().setmContextReference(context).setmText(text).setmGravity(gravity).setmDuration(Toast.LENGTH_SHORT).showToast();
*/

@SuppressWarnings({"PMD.AvoidLiteralsInIfCondition"})
public class ToastBuilder {
    private static final String TAG = ToastBuilder.class.getSimpleName();

    // 延迟取消toast的任务
    private Handler myHandler;
    // Nulls mToast after cancelling, so the next showToast starts with no toast.
    private Runnable cancelTask;
    // LENGTH_SHORT maps to 2000 ms; any other duration value maps to 3500 ms.
    private final static int SHORT_DELAY = 2000;
    private final static int LONG_DELAY = 3500;
    // volatile together with the synchronized getInstance keeps one instance across threads.
    private static volatile ToastBuilder instance;
    // The toast currently shown; it is null when none is shown or after it has been cancelled.
    private Toast mToast;

    /**
     * 调用时上下文
     */
    private WeakReference<Context> mContextReference;

    /**
     * toast展示文字
     */
    private String mText = "";

    /**
     * toast展示不完时是否换行
     */
    private volatile boolean mIsSingleLine = false;

    /**
     * 最大文字宽度
     */
    private volatile int mMaxTextWidth;

    /**
     * 省略规则
     */
    private volatile TextUtils.TruncateAt mTruncateAt;
    /**
     * toast展示位置
     */
    private int mGravity = Gravity.CENTER;

    /**
     * 显示默认Toast不设置
     */
    private static final int DEFAULT_GRAVITY = -1;
    /**
     * toast时长
     */
    private int mDuration = Toast.LENGTH_SHORT;

    // Starts true and is updated only by subscribeApplicationState.
    private boolean isForeground = true;

    private ToastBuilder() {
        // Bound to the main looper, so cancelTask runs on the main thread whichever thread posted
        // it.
        myHandler = new Handler(Looper.getMainLooper());
        cancelTask = new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                    mToast = null;
                }
            }
        };
        // Registered at construction, so state events reach the singleton from its first use.
        EventBus.getDefault().register(this);
    }

    public synchronized static ToastBuilder getInstance() {
        if (instance == null) {
            instance = new ToastBuilder();
        }
        return instance;
    }

    /**
     * 设置当前context
     */
    public ToastBuilder setmContextReference(Context mContext) {
        // Only a weak reference is kept; once the context is collected, showToast builds nothing
        // and returns.
        this.mContextReference = new WeakReference<>(mContext);
        return this;
    }

    /**
     * 设置toast展示文字
     */
    public ToastBuilder setmText(String mText) {
        this.mText = mText;
        return this;
    }

    /**
     * 设置toast展示位置
     */
    public ToastBuilder setmGravity(int mGravity) {
        // DEFAULT_GRAVITY (-1) keeps the system's default toast position; the initial value is
        // CENTER.
        this.mGravity = mGravity;
        return this;
    }

    /**
     * 设置toast展示时常
     */
    public ToastBuilder setmDuration(int mDuration) {
        this.mDuration = mDuration;
        return this;
    }

    /**
     * 设置最大宽度
     */
    public ToastBuilder setMaxTextWidth(int maxTextWidth) {
        // Values of 0 or below leave the TextView's max width unchanged.
        this.mMaxTextWidth = maxTextWidth;
        return this;
    }

    /**
     * 设置toast单行或多行展示
     */
    public ToastBuilder setSingleLine(boolean isSingleLine) {
        this.mIsSingleLine = isSingleLine;
        return this;
    }

    /**
     * 设置文字超出时的省略规则
     */
    public ToastBuilder setTruncateAt(TextUtils.TruncateAt truncateAt) {
        // null falls back to ellipsizing at the END.
        this.mTruncateAt = truncateAt;
        return this;
    }

    /**
     * 显示toast
     */
    public void showToast() {
        HwmContext.getInstance().runOnMainThread(() -> {
            // Removing the pending cancel first stops the previous toast's timer from cancelling
            // the new toast.
            myHandler.removeCallbacks(cancelTask);

            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }

            // With an empty context reference, buildToast leaves mToast null, and the null check
            // below ends the call.
            buildToast();
            hook(mToast);

            if (null == mToast) {
                return;
            }

            // In the background the toast is built but dropped without being shown.
            if (isForeground) {
                mToast.show();
                // 超过toast时长后cancel，避免重叠
                myHandler.postDelayed(cancelTask, mDuration == Toast.LENGTH_SHORT ? SHORT_DELAY : LONG_DELAY);
            } else {
                // 应用切换到后台不显示toast
                mToast = null;
            }
        });
    }

    /**
     * 初始化toast
     */
    private void buildToast() {
        if (mContextReference == null || mContextReference.get() == null) {
            return;
        }
        // Text is null because buildView replaces the view; the toast itself is made from the
        // application context, while its layout is inflated from the stored context.
        mToast = Toast.makeText(mContextReference.get().getApplicationContext(), null, mDuration);
        buildView();
        if (DEFAULT_GRAVITY != mGravity) {
            mToast.setGravity(mGravity, 0, 0);
        }
    }

    /**
     * 设置toast内容
     */
    private void buildView() {
        if (mContextReference == null || mContextReference.get() == null) {
            HCLog.i(TAG, "mContextReference null " + mContextReference);
            return;
        }

        View toast_layout = LayoutInflater.from(mContextReference.get())
            .inflate(R.layout.hwmconf_toast_layout, null);
        TextView tv = toast_layout.findViewById(R.id.toast_text);
        if (mMaxTextWidth > 0) {
            tv.setMaxWidth(mMaxTextWidth);
        }
        if (mIsSingleLine) {
            tv.setSingleLine();
        } else {
            tv.setSingleLine(false);
        }
        if (mTruncateAt != null) {
            tv.setEllipsize(mTruncateAt);
        } else {
            tv.setEllipsize(TextUtils.TruncateAt.END);
        }
        tv.setText(mText);

        mToast.setView(toast_layout);
    }

    // Runs only before Android O. Through reflection it takes the Toast's inner mTN object and
    // swaps its mHandler for a SafelyHandlerWrapper around the original, so exceptions during
    // message dispatch are logged instead of propagating. Any reflection failure is logged, and
    // the toast keeps its original handler.
    private static void hook(Toast toast) {
        if (null == toast) {
            HCLog.i(TAG, "toast is null");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }

        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);

            Field mhField = tnField.getType().getDeclaredField("mHandler");
            mhField.setAccessible(true);

            Object tn = tnField.get(toast);
            Handler originHandler = (Handler) mhField.get(tn);
            mhField.set(tn, new SafelyHandlerWrapper(originHandler));
        } catch (Exception e) {
            HCLog.i("ToastUtil", "toast hook handler exception = " + e.toString());
        }
    }

    /**
     * 取消toast
     */
    public void cancelToastMessage() {
        // The pending cancel task is removed only when a toast is present.
        HwmContext.getInstance().runOnMainThread(() -> {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
                myHandler.removeCallbacks(cancelTask);
            }
        });
    }

    /**
     * 监听应用状态，判断是否显示toast
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(ApplicationState state) {
        // Any state other than FOREGROUND counts as background.
        isForeground = (state.getState() == ApplicationState.State.FOREGROUND);
    }

    // dispatchMessage runs the normal Handler dispatch, which reaches handleMessage and so the
    // original handler, inside a try/catch. The no-argument super() binds this wrapper to the
    // Looper of the thread that creates it.
    public static class SafelyHandlerWrapper extends Handler {
        private Handler impl;

        public SafelyHandlerWrapper(Handler impl) {
            super();
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                Log.i("ToastUtil", "toast dispatch msg exception = " + e.toString());
            }
        }

        @Override
        public void handleMessage(Message msg) {
            impl.handleMessage(msg);
        }
    }

}
