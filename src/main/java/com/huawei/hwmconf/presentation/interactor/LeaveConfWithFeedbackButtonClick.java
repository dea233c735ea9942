/*
 * Dialog button listener that leaves the conference and then sends a quick feedback report of a
 * join failure, with an error text fixed at construction. Each click is wrapped as an AspectJ join
 * point and closure and passed to UiHook.aroundJoinClickPoint. The closure class unpacks the state
 * array and calls onClick_aroundBody0.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.FeedbackType;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class LeaveConfWithFeedbackButtonClick
        implements ButtonParams.OnDialogButtonClick {

    private static JoinPoint.StaticPart ajc$tjp_0;

    final ConfHelperImpl impl;

    /**
     * Error text sent as the body of the quick feedback.
     */
    final String finalError;

    /**
     * Feedback is submitted only after doLeaveConf returns. The subscription only logs success or
     * the error, so a failed submission does not affect the leave.
     */
    static final void onClick_aroundBody0(final LeaveConfWithFeedbackButtonClick argThis, final Dialog dialog, final Button button, final int n, final JoinPoint joinPoint) {
        argThis.impl.doLeaveConf(dialog);
        HWMBizSdk.getFeedbackApi().submitQuickFeedback(FeedbackType.QUICK_FEEDBACK_JOIN_CONF_FAIL, argThis.finalError).subscribe(result -> HCLog.i(ConfHelperImpl.TAG, "submitQuickFeedback"), throwable -> HCLog.e(ConfHelperImpl.TAG, throwable.toString()));
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("ConfHelperImpl.java", LeaveConfWithFeedbackButtonClick.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.interactor.LeaveConfWithFeedbackButtonClick", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 2374);
    }

    LeaveConfWithFeedbackButtonClick(final ConfHelperImpl impl, final String finalError) {
        this.impl = impl;
        this.finalError = finalError;
    }

    static {
        // Runs ajc$preClinit during class initialisation, so ajc$tjp_0 is set before any onClick
        // builds a join point.
        ajc$preClinit();
    }

    // The click is routed through the UI hook aspect, which then runs onClick_aroundBody0
    @Override
    public void onClick(Dialog dialog, Button button, int n) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(n)});
            UiHook hook = UiHook.aspectOf();
            // The order must match what LeaveConfWithFeedbackButtonClick$AjcClosure1.run reads:
            // this, dialog, button, boxed index, join point.
            Object[] closureState = {this, dialog, button, Conversions.intObject(n), joinPoint};
            hook.aroundJoinClickPoint(new LeaveConfWithFeedbackButtonClick$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
