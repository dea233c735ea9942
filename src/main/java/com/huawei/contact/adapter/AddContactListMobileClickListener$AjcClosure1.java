/*
 * Holds the listener, view and join point for the mobile sub-row click and, when run, calls that
 * listener's onClick_aroundBody0.
 */
package com.huawei.contact.adapter;

import android.view.View;
import com.huawei.contact.model.ContactModel;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onClick_aroundBody0 under the hook's around-advice.
 */
public class AddContactListMobileClickListener$AjcClosure1 extends AroundClosure {
    public AddContactListMobileClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored; the casts rely on the state order listener, view, join
        // point used in onClick.
        AddContactListMobileClickListener.onClick_aroundBody0((AddContactListMobileClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The click body is void, so null is returned.
        return null;
    }
}
