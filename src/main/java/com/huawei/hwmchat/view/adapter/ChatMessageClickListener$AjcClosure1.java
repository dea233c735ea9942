/*
 * Carries the listener, the clicked view and the join point from ChatMessageClickListener.onClick
 * into the UiHook advice, and runs the bubble click body when the advice proceeds.
 */
package com.huawei.hwmchat.view.adapter;

import android.view.View;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onClick_aroundBody0 under the hook's around-advice.
 */
public class ChatMessageClickListener$AjcClosure1 extends AroundClosure {
    public ChatMessageClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks the array built in onClick in the fixed order listener, view, join point; run's
        // own args are not read.
        ChatMessageClickListener.onClick_aroundBody0((ChatMessageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
