/*
 * Around-closure built by ContactSearchItemListener.onItemClicked with the listener, the clicked
 * result and the JoinPoint. When UiHook's advice proceeds, run opens the contact detail through
 * onItemClicked_aroundBody0. It ignores its args in favour of that state and returns null.
 */
package com.huawei.contact;

import com.huawei.contact.adapter.ContactSearchItemAdapter;
import com.huawei.contact.model.ContactSearchResultModel;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure that runs onItemClicked_aroundBody0 under the hook's around-advice.
 */
public class ContactSearchItemListener$AjcClosure1 extends AroundClosure {
    public ContactSearchItemListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ContactSearchItemListener.onItemClicked_aroundBody0((ContactSearchItemListener) state[0], (ContactSearchResultModel) state[1], (JoinPoint) state[2]);
        return null;
    }
}
