/*
 * Shows a loading dialog with a spinning image and a line of text, on a transparent window that
 * does not dim the screen behind. The constructors that take a cancelable flag build the view at
 * once; the single-Context ones go there with cancelable false and no listener, while the theme
 * constructor only calls super. isNeedFocus must be set before initView runs, because initView
 * reads it to choose whether the window takes focus. dismiss unregisters the dialog from
 * GlobalLoadingController and then closes the window only while the hosting activity is still
 * alive.
 */
package com.huawei.hwmcommonui.ui.popup.loading;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ShowInterceptDialog;
import com.huawei.hwmlogger.HCLog;
import com.mapp.hccommonui.R;

/**
 * 转圈加载框
 */
public class GlobalLoading extends ShowInterceptDialog {
    private static final String TAG = GlobalLoading.class.getSimpleName();

    private TextView mLoadingDesc;
    private ImageView mLoadingImg;

    /**
     * Defaults to true, so the window stays focusable unless a constructor passes false.
     */
    private boolean isNeedFocus = true;

    public GlobalLoading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GlobalLoading(@NonNull Context context, boolean cancelable,
                            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    protected GlobalLoading(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener , boolean isNeedFocus) {
        super(context, cancelable, cancelListener);
        this.isNeedFocus = isNeedFocus;
        initView();
    }

    public GlobalLoading(@NonNull Context context) {
        this(context, false, null);
    }

    public GlobalLoading(@NonNull Context context, boolean isNeedFocus) {
        this(context, false, null, isNeedFocus);
    }

    public void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.hwmconf_comui_global_loading, null);
        setContentView(contentView);
        // With FLAG_NOT_FOCUSABLE the dialog window takes no key input focus, and touches outside
        // it go to the window behind.
        if (!isNeedFocus) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        // Clearing the dim and giving a transparent background leaves only the layout's spinner
        // and text visible over the screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mLoadingDesc = contentView.findViewById(R.id.loading_desc);
        mLoadingImg = contentView.findViewById(R.id.loading_img);
        // The rotation comes from an animation resource and gets a linear interpolator, so it
        // turns at a constant speed without easing at the start and end of each turn.
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(),
            R.anim.hwmconf_loading_rotate);
        LinearInterpolator linear = new LinearInterpolator();
        // 线性渐变
        rotateAnimation.setInterpolator(linear);
        // setAnimation attaches the animation to the image and startAnimation starts it at once.
        mLoadingImg.setAnimation(rotateAnimation);
        mLoadingImg.startAnimation(rotateAnimation);
    }

    /**
     * 加载中提示语
     *
     * @param desc 提示语
     */
    public void setDesc(String desc) {
        mLoadingDesc.setText(desc);
    }

    @Override
    public void dismiss() {
        // The controller forgets this dialog first, even when the checks below end up not closing
        // the window.
        GlobalLoadingController.removeLoading(this);
        // A Dialog wraps the context it is given, so the activity that owns the window is found as
        // the wrapper's base context.
        Context baseContext = ((ContextWrapper) this.getContext()).getBaseContext();
        try {
            if (baseContext instanceof Activity) {
                Activity baseActivity = (Activity) baseContext;
                // A finishing or destroyed activity has lost or is losing its window, and
                // dismissing then can throw, so the call is skipped; a base context that is not an
                // activity is dismissed directly.
                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                    super.dismiss();
                }
            } else {
                super.dismiss();
            }

        } catch (IllegalArgumentException ex) {
            HCLog.e(TAG, " dismiss IllegalArgumentException " + ex.toString());
        } catch (Exception e) {
            HCLog.e(TAG, " dismiss Exception " + e.toString());
        }

    }
}
