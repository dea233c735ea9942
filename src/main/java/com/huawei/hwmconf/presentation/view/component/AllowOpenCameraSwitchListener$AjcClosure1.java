/*
 * Runs AllowOpenCameraSwitchListener's advised body when UiHook's around-advice proceeds, using
 * the stored state.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onCheckedChanged_aroundBody0 under the hook's around-advice.
 */
public class AllowOpenCameraSwitchListener$AjcClosure1 extends AroundClosure {
    public AllowOpenCameraSwitchListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on onCheckedChanged packing listener, button, boxed boolean and join
        // point at indexes 0 to 3. Null is returned because the body is void.
        AllowOpenCameraSwitchListener.onCheckedChanged_aroundBody0((AllowOpenCameraSwitchListener) state[0], (CompoundButton) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
