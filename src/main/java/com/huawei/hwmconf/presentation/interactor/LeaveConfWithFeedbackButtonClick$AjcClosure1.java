/*
 * Holds one click's arguments so UiHook can later run the leave-with-feedback click body through
 * the AspectJ around-closure mechanism.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Unpacks the state array built in LeaveConfWithFeedbackButtonClick.onClick and runs the original click body.
 */
public class LeaveConfWithFeedbackButtonClick$AjcClosure1 extends AroundClosure {
    public LeaveConfWithFeedbackButtonClick$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; the values come from the state given at construction, and
        // element 3 is unboxed back to an int.
        Object[] state = this.state;
        LeaveConfWithFeedbackButtonClick.onClick_aroundBody0((LeaveConfWithFeedbackButtonClick) state[0], (Dialog) state[1], (Button) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
