/*
 * Unpacks the five-slot state array built in LeaveConfButtonClick.onClick and passes it to the
 * static click body, so that proceeding through the hook runs the real click.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onClick_aroundBody0 under the hook's around-advice.
 */
public class LeaveConfButtonClick$AjcClosure1 extends AroundClosure {
    public LeaveConfButtonClick$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match onClick; state[3] holds the boxed index, which
        // Conversions.intValue unboxes here.
        LeaveConfButtonClick.onClick_aroundBody0((LeaveConfButtonClick) state[0], (Dialog) state[1], (Button) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        // Always returns null, because the wrapped click method is void.
        return null;
    }
}
