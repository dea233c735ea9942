/*
 * Carries the listener, the clicked view and the join point from ChatFailTipClickListener.onClick
 * into the UiHook advice, and calls the fail-tip click body with them when the advice proceeds.
 */
package com.huawei.hwmchat.view.adapter;

import android.view.View;
import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmmobileconfui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onClick_aroundBody0 under the hook's around-advice.
 */
public class ChatFailTipClickListener$AjcClosure1 extends AroundClosure {
    public ChatFailTipClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state is the array built in onClick, in the order listener, view, join point; the casts
        // depend on that order, and the args passed to run are ignored.
        Object[] state = this.state;
        ChatFailTipClickListener.onClick_aroundBody0((ChatFailTipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
