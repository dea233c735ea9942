/*
 * Handles clicks on the show-all rows bound by AddContactListItemAdapter. It finds the row's
 * current position, and when the row has a name and a listener is set, it reports the view type as
 * a ContactSearchResultItemType through onClickShowAll. onClick does not run this logic itself: it
 * builds an AspectJ join point and passes a closure to UiHook.aroundJoinClickPoint.
 * onClick_aroundBody2 hands another closure to UiHook.throttleClickAround, and onClick_aroundBody0
 * holds the handler's own logic.
 */
package com.huawei.contact.adapter;

import android.text.TextUtils;
import android.view.View;

import com.huawei.contact.model.ContactModel;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.hwmfoundation.hook.annotation.Throttle;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class AddContactListShowAllClickListener implements View.OnClickListener {
    /**
     * Static description of onClick's execution join point, built once by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AddContactListItemAdapter adapter;
    final AddContactListItemAdapter.AddContactListRootViewHolder rootViewHolder;
    final int viewType;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddContactListItemAdapter.java", AddContactListShowAllClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.contact.adapter.AddContactListShowAllClickListener", "android.view.View", "v", "", "void"), 174);
    }

    AddContactListShowAllClickListener(AddContactListItemAdapter addContactListItemAdapter, AddContactListItemAdapter.AddContactListRootViewHolder addContactListRootViewHolder, int i) {
        this.adapter = addContactListItemAdapter;
        this.rootViewHolder = addContactListRootViewHolder;
        this.viewType = i;
    }

    static final void onClick_aroundBody0(AddContactListShowAllClickListener listener, View view, JoinPoint joinPoint) {
        // -1 is RecyclerView.NO_POSITION; a click on a row being removed or laid out is dropped.
        int clickPosition = listener.rootViewHolder.getAdapterPosition();
        if (-1 == clickPosition) {
            HCLog.e(AddContactListItemAdapter.TAG, "NO_POSITION return");
            return;
        }
        ContactModel contactModel = listener.adapter.contactList.get(clickPosition);
        // A row with an empty name is ignored, and valueOf maps the int view type back to its enum
        // constant.
        if (listener.adapter.mListener != null && !TextUtils.isEmpty(contactModel.getName())) {
            listener.adapter.mListener.onClickShowAll(ContactSearchResultItemType.valueOf(listener.viewType));
        }
    }

    static final void onClick_aroundBody2(AddContactListShowAllClickListener listener, View view, JoinPoint joinPoint) {
        try {
            UiHook hook = UiHook.aspectOf();
            Object[] args = new Object[]{listener, view, joinPoint};
            AroundClosure closure = new AddContactListShowAllClickListener$AjcClosure1(args);
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            // unlink runs on both the normal and the exception path before anything propagates.
            try {
                hook.throttleClickAround(proceedingJoinPoint);
                closure.unlink();
            } catch (Throwable e) {
                closure.unlink();
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    @Throttle
    public void onClick(View view) {
        try {
            // A new join point per click carries this listener and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            UiHook hook = UiHook.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            AroundClosure closure = new AddContactListShowAllClickListener$AjcClosure3(args);
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            try {
                hook.aroundJoinClickPoint(proceedingJoinPoint);
                closure.unlink();
            } catch (Throwable e) {
                closure.unlink();
                throw e;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不包装直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable, checked or not, is
        // thrown unchanged; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
