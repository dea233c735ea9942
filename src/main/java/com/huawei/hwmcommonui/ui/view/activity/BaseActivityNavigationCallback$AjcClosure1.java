/*
 * Runs BaseActivityNavigationCallback.onBackClick_aroundBody0 with the callback and join point
 * stored in slots 0 and 1 when UiHook's advice proceeds.
 */
package com.huawei.hwmcommonui.ui.view.activity;

import com.huawei.hwmcommonui.ui.popup.navigation.NavigationCallback;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onBackClick_aroundBody0 under the hook's around-advice.
 */
public class BaseActivityNavigationCallback$AjcClosure1 extends AroundClosure {
    public BaseActivityNavigationCallback$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseActivityNavigationCallback.onBackClick_aroundBody0((BaseActivityNavigationCallback) state[0], (JoinPoint) state[1]);
        // The back action returns nothing, so null goes back to the advice.
        return null;
    }
}
