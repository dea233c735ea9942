/*
 * Click listener that ChatAdapterHelper sets on each message's click area. Like the fail-tip
 * listener, onClick builds an AspectJ join point from a static part made once when the class
 * loads. It then passes a closure holding this listener and the clicked view to UiHook's around
 * advice.
 */
package com.huawei.hwmchat.view.adapter;

import android.view.View;

import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatMessageClickListener implements View.OnClickListener {
    /**
     * Shared by all instances; the join point for each click is built from it.
     */
    private static JoinPoint.StaticPart clickJoinPointPart;

    final ChatAdapterHelper helper;

    static {
        initJoinPointParts();
    }

    private static void initJoinPointParts() {
        Factory factory = new Factory("ChatAdapterHelper.java", ChatMessageClickListener.class);
        clickJoinPointPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.hwmchat.view.adapter.ChatMessageClickListener",
                        "android.view.View", "v", "", "void"), 123);
    }

    ChatMessageClickListener(ChatAdapterHelper helper) {
        this.helper = helper;
    }

    // The click is routed through the UI hook aspect, which then runs onClick_aroundBody0.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPointPart, this, this, v);
            UiHook uiHook = UiHook.aspectOf();
            Object[] closureArgs = {this, v, joinPoint};
            uiHook.aroundJoinClickPoint(new ChatMessageClickListener$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked ones included, propagates unchanged through
            // sneakyThrow instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(ChatMessageClickListener listener, View v, JoinPoint joinPoint) {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
