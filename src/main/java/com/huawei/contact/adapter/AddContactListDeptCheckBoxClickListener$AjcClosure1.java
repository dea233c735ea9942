/*
 * Keeps the listener, view and join point that the department check box listener's onClick stores,
 * and replays them into that listener's click body when the hook runs the closure.
 */
package com.huawei.contact.adapter;

import android.view.View;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onClick_aroundBody0 under the hook's around-advice.
 */
public class AddContactListDeptCheckBoxClickListener$AjcClosure1 extends AroundClosure {
    public AddContactListDeptCheckBoxClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored and the stored state is read instead, so the order
        // listener, view, join point used in onClick must be kept or these casts fail.
        AddContactListDeptCheckBoxClickListener.onClick_aroundBody0((AddContactListDeptCheckBoxClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The click body is void, so there is no value to return.
        return null;
    }
}
