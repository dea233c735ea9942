/*
 * Handles a click on a contact row. onClick wraps the call in a join point and a closure and hands
 * it to UiHook.aroundJoinClickPoint. onClick_aroundBody0 holds the click logic: it turns the
 * holder's adapter position into a ContactModel from the adapter's contactList, then either
 * toggles the selection or reports the click, depending on the adapter's isAddContact flag.
 */
package com.huawei.contact.adapter;

import android.view.View;

import com.huawei.contact.model.ContactModel;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for contact-row clicks. In add-contact mode it toggles the selection; otherwise it
 * forwards the click to Listener.
 */
class AddContactListContentClickListener implements View.OnClickListener {
    /**
     * Describes onClick as a join point. It is built once during class initialisation and reused
     * for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AddContactListItemAdapter adapter;
    final AddContactListItemAdapter.AddContactListContentViewHolder contentViewHolder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddContactListItemAdapter.java", AddContactListContentClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.contact.adapter.AddContactListContentClickListener", "android.view.View", "v", "", "void"), 246);
    }

    /**
     * The holder is kept instead of a position, so the clicked row is looked up when the click
     * happens and still matches after the list shifts.
     */
    AddContactListContentClickListener(AddContactListItemAdapter addContactListItemAdapter, AddContactListItemAdapter.AddContactListContentViewHolder addContactListContentViewHolder) {
        this.adapter = addContactListItemAdapter;
        this.contentViewHolder = addContactListContentViewHolder;
    }

    static final void onClick_aroundBody0(AddContactListContentClickListener listener, View view, JoinPoint joinPoint) {
        int clickPosition = listener.contentViewHolder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which the holder reports when it has no current row;
        // without this check contactList.get(-1) would throw.
        if (-1 == clickPosition) {
            HCLog.e(AddContactListItemAdapter.TAG, "NO_POSITION return");
            return;
        }
        // The adapter position indexes contactList directly, so the list must match what the
        // adapter is showing.
        ContactModel contactModel = listener.adapter.contactList.get(clickPosition);
        if (listener.adapter.isAddContact) {
            // Passes the check box state as it was before the click; doListItemClicked flips it.
            listener.adapter.doListItemClicked(listener.contentViewHolder, listener.contentViewHolder.mCheckBox.isChecked(), contactModel);
        } else {
            // mListener is not null-checked here, unlike the "show all" and department handlers.
            listener.adapter.mListener.onClickItem(contactModel);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            UiHook hook = UiHook.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The closure holds this listener, the view and the join point in that order.
            hook.aroundJoinClickPoint(new AddContactListContentClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不包装直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared RuntimeException return type only lets callers write throw rethrow(...);
        // the method never returns and always throws its argument as is.
        throw (T) thrown;
    }
}
