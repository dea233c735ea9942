/*
 * Handles throttled clicks for the camera, share, speaker and more menu buttons that
 * ConfToolbar.addMenu assigns to it. A click passes through the UiHook click aspect into
 * throttleClick. That wraps handleClick in a second closure for UiHook's throttle aspect, so both
 * aspects decide whether the click proceeds. handleClick restarts the toolbar's auto-hide and
 * dispatches by view id to the toolbar's mListener.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.view.View;

import com.huawei.hwmfoundation.hook.annotation.Throttle;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class MenuButtonClickListener implements View.OnClickListener {
    /**
     * The owning toolbar, whose package-visible mListener and startAutoHide are used directly.
     */
    final ConfToolbar toolbar;

    MenuButtonClickListener(ConfToolbar toolbar) {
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
                    throttleClick(MenuButtonClickListener.this, v, joinPoint);
                    return null;
                }
            };
            // The stack-linked closure is unlinked in finally, so it is released even when the
            // aspect throws.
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

    static final void throttleClick(MenuButtonClickListener listener, View v, JoinPoint joinPoint) {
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
     * Auto-hide restarts before the listener check, so the toolbar stays up even when the click
     * goes nowhere. The more button is looked up again so that showMoreMenu can use it as the menu
     * anchor.
     */
    static final void handleClick(MenuButtonClickListener listener, View v, JoinPoint joinPoint) {
        listener.toolbar.startAutoHide(5000);
        if (listener.toolbar.mListener == null) {
            HCLog.e(ConfToolbar.TAG, "confToolbarButton clicked mListener is null");
            return;
        }
        int id = v.getId();
        if (id == R.id.hwmconf_inmeeting_video_btn) {
            listener.toolbar.mListener.onClickCamera();
        } else if (id == R.id.hwmconf_inmeeting_share_screen) {
            listener.toolbar.mListener.onClickShare();
        } else if (id == R.id.hwmconf_inmeeting_speaker_btn) {
            listener.toolbar.mListener.onClickSpeaker();
        } else if (id == R.id.hwmconf_inmeeting_more_btn) {
            View moreBtn = listener.toolbar.findViewById(R.id.hwmconf_inmeeting_more_btn);
            listener.toolbar.mListener.showMoreMenu(moreBtn);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
    /**
     * Static description of onClick for the UiHook click aspect, built by the static initializer.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private static void initJoinPoints() {
        Factory factory = new Factory("ConfToolbar.java", MenuButtonClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.ConfToolbar$7", "android.view.View", "v", "", "void"), 1494);
    }static { initJoinPoints(); }
}
