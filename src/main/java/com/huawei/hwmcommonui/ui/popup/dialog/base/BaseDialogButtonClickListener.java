/*
 * Routes clicks on BaseDialog buttons through the UiHook click hook. onClick builds a JoinPoint
 * for itself and passes UiHook.aroundJoinClickPoint a closure over this listener, the view and
 * that JoinPoint. onClick_aroundBody0 holds the click logic, calling the listener with the dialog,
 * the button and its position in dialog.buttons.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.view.View;
import android.widget.Button;

import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 弹窗按钮点击监听，点击经由UiHook切面分发
 */
class BaseDialogButtonClickListener implements View.OnClickListener {
    /**
     * Static description of onClick shared by every JoinPoint, filled once by ajc$preClinit in the
     * static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final BaseDialog dialog;

    final ButtonParams.OnDialogButtonClick listener;

    final Button button;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseDialog.java", BaseDialogButtonClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogButtonClickListener",
                        "android.view.View", "v", "", "void"), 164);
    }

    BaseDialogButtonClickListener(BaseDialog dialog, ButtonParams.OnDialogButtonClick listener, Button button) {
        this.dialog = dialog;
        this.listener = listener;
        this.button = button;
    }

    static final void onClick_aroundBody0(BaseDialogButtonClickListener clickListener, View view, JoinPoint joinPoint) {
        ButtonParams.OnDialogButtonClick listener = clickListener.listener;
        if (listener != null) {
            BaseDialog dialog = clickListener.dialog;
            // indexOf gives 0 for the first button added and 1 for the second.
            listener.onClick(dialog, clickListener.button, dialog.buttons.indexOf(clickListener.button));
        } else {
            clickListener.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Any Throwable, checked ones included, is rethrown as it is rather than wrapped.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            UiHook hook = UiHook.aspectOf();
            Object[] args = {this, view, joinPoint};
            hook.aroundJoinClickPoint(new BaseDialogButtonClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
