/*
 * Handles a click on a contact row's mobile sub-entry. onClick sends it through
 * UiHook.aroundJoinClickPoint, and onClick_aroundBody0 turns the row into a ContactModel and hands
 * it to the adapter's doMobileItemClicked, together with the sub check box's current state. Unlike
 * the content-row handler, there is no isAddContact branch and no listener call here.
 */
package com.huawei.contact.adapter;

import android.view.View;

import com.huawei.contact.model.ContactModel;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for the mobile sub-row, which toggles only the mobile number through
 * doMobileItemClicked.
 */
class AddContactListMobileClickListener implements View.OnClickListener {
    /**
     * Describes onClick as a join point. It is built once during class initialisation and reused
     * for each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AddContactListItemAdapter adapter;
    final AddContactListItemAdapter.AddContactListContentViewHolder contentViewHolder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AddContactListItemAdapter.java", AddContactListMobileClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.contact.adapter.AddContactListMobileClickListener", "android.view.View", "v", "", "void"), 293);
    }

    /**
     * Takes the content holder, because the sub check box and the row position both come from it.
     */
    AddContactListMobileClickListener(AddContactListItemAdapter addContactListItemAdapter, AddContactListItemAdapter.AddContactListContentViewHolder addContactListContentViewHolder) {
        this.adapter = addContactListItemAdapter;
        this.contentViewHolder = addContactListContentViewHolder;
    }

    static final void onClick_aroundBody0(AddContactListMobileClickListener listener, View view, JoinPoint joinPoint) {
        int clickPosition = listener.contentViewHolder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION; clicks that land during item removal are dropped.
        if (-1 == clickPosition) {
            HCLog.e(AddContactListItemAdapter.TAG, "NO_POSITION return");
            return;
        }
        // The adapter position indexes contactList directly.
        ContactModel contactModel = listener.adapter.contactList.get(clickPosition);
        // The sub check box state before the click decides between remove and add.
        listener.adapter.doMobileItemClicked(listener.contentViewHolder, listener.contentViewHolder.mobileSubCheck.isChecked(), contactModel);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            UiHook hook = UiHook.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The closure holds this listener, the view and the join point in the order its run
            // method casts them.
            hook.aroundJoinClickPoint(new AddContactListMobileClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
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
