/*
 * Handles a click on a department row through two wrapped layers. onClick hands
 * AddContactListDeptClickListener$AjcClosure3 to UiHook.aroundJoinClickPoint. That closure calls
 * onClick_aroundBody2, which hands AddContactListDeptClickListener$AjcClosure1 to
 * UiHook.throttleClickAround. That closure in turn calls onClick_aroundBody0, where the department
 * is opened. Both layers pass the same join point built in onClick, and each links its closure
 * before calling the hook and unlinks it afterwards.
 */
package com.huawei.contact.adapter;

import android.view.View;

import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.hwmfoundation.hook.annotation.Throttle;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for department rows. It is throttled like AddContactListShowAllClickListener and opens
 * the department through Listener.onClickDeptItem.
 */
class AddContactListDeptClickListener implements View.OnClickListener {
    /**
     * Describes onClick as a join point. It is built once during class initialisation, and the
     * join point made from it is passed down through both layers.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AddContactListItemAdapter adapter;
    final AddContactListItemAdapter.AddContactListDeptViewHolder deptViewHolder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddContactListItemAdapter.java", AddContactListDeptClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.contact.adapter.AddContactListDeptClickListener", "android.view.View", "v", "", "void"), 192);
    }

    AddContactListDeptClickListener(AddContactListItemAdapter addContactListItemAdapter, AddContactListItemAdapter.AddContactListDeptViewHolder addContactListDeptViewHolder) {
        this.adapter = addContactListItemAdapter;
        this.deptViewHolder = addContactListDeptViewHolder;
    }

    /**
     * The innermost layer, reached through the closure passed to throttleClickAround. It reads the
     * position when the click happens, so a reused holder reports its current row.
     */
    static final void onClick_aroundBody0(AddContactListDeptClickListener listener, View view, JoinPoint joinPoint) {
        int clickPosition = listener.deptViewHolder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION; reading the list at -1 would throw.
        if (-1 == clickPosition) {
            HCLog.e(AddContactListItemAdapter.TAG, "NO_POSITION return");
            return;
        }
        // The adapter position indexes contactList directly, so the list must match what the
        // adapter shows.
        ContactModel contactModel = listener.adapter.contactList.get(clickPosition);
        // Rows whose item is not a DeptItemModel, or clicks with no listener, are ignored.
        if (contactModel instanceof DeptItemModel && listener.adapter.mListener != null) {
            listener.adapter.mListener.onClickDeptItem((DeptItemModel) contactModel);
        }
    }

    /**
     * The middle layer: it receives the join point made in onClick and wraps the real body for the
     * throttle hook.
     */
    static final void onClick_aroundBody2(AddContactListDeptClickListener listener, View view, JoinPoint joinPoint) {
        try {
            UiHook hook = UiHook.aspectOf();
            Object[] args = new Object[]{listener, view, joinPoint};
            AroundClosure closure = new AddContactListDeptClickListener$AjcClosure1(args);
            // The closure is unlinked even when the throttle hook throws, keeping the hook's
            // closure stack consistent.
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            try {
                // The throttle hook receives a join point whose linked closure leads to
                // onClick_aroundBody0.
                hook.throttleClickAround(proceedingJoinPoint);
                closure.unlink();
            } catch (Throwable e) {
                closure.unlink();
                // The caught Throwable is rethrown after unlinking, and the outer catch passes it
                // through rethrow unwrapped.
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
            // This listener is both this and target, and the view is the single argument, matching
            // the static part's signature.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            UiHook hook = UiHook.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            AroundClosure closure = new AddContactListDeptClickListener$AjcClosure3(args);
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            try {
                // Whatever the outer hook does, the closure leads to onClick_aroundBody2, so the
                // throttle layer always sits between this hook and the body.
                hook.aroundJoinClickPoint(proceedingJoinPoint);
                closure.unlink();
            } catch (Throwable e) {
                // Unlinks before rethrowing, as on the normal path, so a failing hook does not
                // leave this closure linked.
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
        // The declared RuntimeException return type only lets callers write throw rethrow(...);
        // the method never returns.
        throw (T) thrown;
    }
}
