/*
 * Dialog button listener that leaves the conference through ConfHelperImpl.doLeaveConf. Each click
 * is packaged as an AspectJ join point and closure and handed to UiHook.aroundJoinClickPoint
 * instead of running the body directly.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class LeaveConfButtonClick implements ButtonParams.OnDialogButtonClick {
    /**
     * Static join point description for onClick. ajc$preClinit fills it once during class
     * initialisation, and every click shares it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final ConfHelperImpl impl;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("ConfHelperImpl.java", LeaveConfButtonClick.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.interactor.LeaveConfButtonClick", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 2367);
    }

    LeaveConfButtonClick(final ConfHelperImpl impl) {
        this.impl = impl;
    }

    /**
     * Click body: only the dialog is used and passed to doLeaveConf; the button, index and join
     * point are ignored.
     */
    static final void onClick_aroundBody0(final LeaveConfButtonClick argThis, final Dialog dialog, final Button button, final int index, final JoinPoint joinPoint) {
        argThis.impl.doLeaveConf(dialog);
    }

    // The click is routed through the UI hook aspect, which then runs onClick_aroundBody0
    @Override
    public void onClick(Dialog dialog, Button button, int index) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(index)});
            UiHook hook = UiHook.aspectOf();
            // The closure state holds this, the dialog, the button, the boxed index and the join
            // point, in that order.
            Object[] closureState = {this, dialog, button, Conversions.intObject(index), joinPoint};
            hook.aroundJoinClickPoint(new LeaveConfButtonClick$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
