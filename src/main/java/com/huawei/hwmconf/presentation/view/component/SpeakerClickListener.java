/*
 * Handles clicks on the top-bar speaker button, which initSpeakerLayout assigns to it. Each click
 * passes through the UiHook click aspect, and then through the throttle aspect via throttleClick.
 * Only after both does handleClick restart the toolbar's auto-hide and forward the click to
 * onClickSpeaker on the toolbar's listener.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.view.View;

import com.huawei.hwmfoundation.hook.annotation.Throttle;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class SpeakerClickListener implements View.OnClickListener {
    final ConfToolbar toolbar;

    SpeakerClickListener(ConfToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    @Throttle
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            UiHook hook = UiHook.aspectOf();
            // 先经过点击切面, 再经过防抖切面
            AroundClosure closure = new AroundClosure(new Object[] {this, v, joinPoint}) {
                @Override
                public Object run(Object[] args) {
                    throttleClick(SpeakerClickListener.this, v, joinPoint);
                    return null;
                }
            };
            // Unlinking in finally releases the stack-linked closure even if the aspect throws.
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            try {
                hook.aroundJoinClickPoint(proceedingJoinPoint);
            } finally {
                closure.unlink();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void throttleClick(SpeakerClickListener listener, View v, JoinPoint joinPoint) {
        try {
            UiHook hook = UiHook.aspectOf();
            AroundClosure closure = new AroundClosure(new Object[] {listener, v, joinPoint}) {
                @Override
                public Object run(Object[] args) {
                    handleClick(listener, v, joinPoint);
                    return null;
                }
            };
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            try {
                hook.throttleClickAround(proceedingJoinPoint);
            } finally {
                closure.unlink();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Auto-hide restarts even when no listener is set. The speaker click is forwarded only when
     * one exists.
     */
    static final void handleClick(SpeakerClickListener listener, View v, JoinPoint joinPoint) {
        listener.toolbar.startAutoHide(5000);
        if (listener.toolbar.mListener != null) {
            listener.toolbar.mListener.onClickSpeaker();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
    /**
     * Static description of onClick handed to UiHook, built once by the static initializer.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private static void initJoinPoints() {
        Factory factory = new Factory("ConfToolbar.java", SpeakerClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.ConfToolbar$2", "android.view.View", "v", "", "void"), 348);
    }static { initJoinPoints(); }
}
