/*
 * Handles a tap on a department row's check box. onClick sends the call through
 * UiHook.aroundJoinClickPoint, and onClick_aroundBody0 then asks the adapter's listener to add or
 * remove the whole department. The add-or-remove decision is read from the adapter once, before
 * the request, and the visible box is changed later by the callback the listener receives.
 */
package com.huawei.contact.adapter;

import android.view.View;

import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Department check box handler. Unlike the row handler it has no throttle step. The box is set
 * only in the listener's success callback.
 */
class AddContactListDeptCheckBoxClickListener implements View.OnClickListener {
    /**
     * Describes onClick as a join point. It is built once during class initialisation and shared
     * by all clicks.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AddContactListItemAdapter adapter;
    final AddContactListItemAdapter.AddContactListDeptViewHolder deptViewHolder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddContactListItemAdapter.java", AddContactListDeptCheckBoxClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.contact.adapter.AddContactListDeptCheckBoxClickListener", "android.view.View", "v", "", "void"), 207);
    }

    AddContactListDeptCheckBoxClickListener(AddContactListItemAdapter addContactListItemAdapter, AddContactListItemAdapter.AddContactListDeptViewHolder addContactListDeptViewHolder) {
        this.adapter = addContactListItemAdapter;
        this.deptViewHolder = addContactListDeptViewHolder;
    }

    static final void onClick_aroundBody0(AddContactListDeptCheckBoxClickListener listener, View view, JoinPoint joinPoint) {
        int clickPosition = listener.deptViewHolder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION; the click is dropped instead of reading contactList at
        // -1.
        if (-1 == clickPosition) {
            HCLog.e(AddContactListItemAdapter.TAG, "NO_POSITION return");
            return;
        }
        ContactModel contactModel = listener.adapter.contactList.get(clickPosition);
        // Non-department rows, or an adapter with no listener, make the click a no-op, and no
        // request is sent.
        if (contactModel instanceof DeptItemModel && listener.adapter.mListener != null) {
            DeptItemModel deptModel = (DeptItemModel) contactModel;
            // Read before the request and captured by the callback, so success sets the opposite
            // of the state at click time. For example, an added department leads to onDelDept, and
            // success leaves the box unchecked; a department that is not added leads to onAddDept,
            // and success checks it.
            final boolean wasAdded = listener.adapter.isChildContactAdded(deptModel);
            HwmCallback<DeptItemModel> callback = new HwmCallback<DeptItemModel>() {
                public void onSuccess(DeptItemModel item) {
                    // Sets the computed state, and only while the holder still shows this department.
                    if (!listener.adapter.isBoundTo(listener.deptViewHolder, deptModel)) {
                        return;
                    }
                    listener.deptViewHolder.checkBox.setChecked(!wasAdded);
                }

                // A failure changes nothing here, so the box keeps whatever state it has.
                public void onFailed(int errorCode, String desc) {
                }
            };
            // Whether to add or remove follows the current selection list, not the check box
            // state.
            if (wasAdded) {
                listener.adapter.mListener.onDelDept(deptModel, callback);
            } else {
                listener.adapter.mListener.onAddDept(deptModel, callback);
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            UiHook hook = UiHook.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The state array order (listener, view, join point) is the order the closure's run
            // method casts it in.
            hook.aroundJoinClickPoint(new AddContactListDeptCheckBoxClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
