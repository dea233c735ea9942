/*
 * Carries the listener, the clicked view and the join point from
 * BaseDialogButtonClickListener.onClick into the UiHook advice, and runs the dialog button body
 * with them when the advice proceeds.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.view.View;
import android.widget.Button;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onClick_aroundBody0 under the hook's around-advice.
 */
public class BaseDialogButtonClickListener$AjcClosure1 extends AroundClosure {
    public BaseDialogButtonClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on onClick building state as listener, view, join point; run's args are
        // not read.
        BaseDialogButtonClickListener.onClick_aroundBody0((BaseDialogButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
