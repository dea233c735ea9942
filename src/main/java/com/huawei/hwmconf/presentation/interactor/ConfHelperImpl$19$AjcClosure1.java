package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Unpacks the state array built in ConfHelperImpl$19.onClick and runs the original click body.
 */
public class ConfHelperImpl$19$AjcClosure1 extends AroundClosure {
    public ConfHelperImpl$19$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices must stay in step with closureState in onClick; index 3 holds the boxed int and
        // is unboxed here.
        ConfHelperImpl$19.onClick_aroundBody0((ConfHelperImpl$19) state[0], (Dialog) state[1], (Button) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
