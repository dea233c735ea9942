/*
 * Relays clicks from both search adapters to ContactSearchActivity: show-all rows go to
 * doShowAllClicked and the image button to doMobileClicked. An item click is handed to the UiHook
 * aspect as a closure built with a join point, and onItemClicked_aroundBody0 holds the actual
 * action, opening the contact detail. The join point's static part is built once in the static
 * initializer.
 */
package com.huawei.contact;

import com.huawei.contact.adapter.ContactSearchItemAdapter;
import com.huawei.contact.model.ContactSearchResultModel;
import com.huawei.contact.presenter.ContactSearchResultItemType;
import com.huawei.hwmfoundation.hook.uihook.UiHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ContactSearchItemListener implements ContactSearchItemAdapter.Listener {
    private static JoinPoint.StaticPart onItemClickedJoinPoint;

    final ContactSearchActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ContactSearchActivity.java", ContactSearchItemListener.class);
        onItemClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClicked", "com.huawei.contact.ContactSearchItemListener",
                        "com.huawei.contact.model.ContactSearchResultModel", "item", "", "void"), 185);
    }

    ContactSearchItemListener(ContactSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowAllClicked(ContactSearchResultItemType type) {
        this.activity.doShowAllClicked(type);
    }

    /**
     * Body of the item click. It runs with the listener and item captured in the closure built by
     * onItemClicked.
     */
    static final void onItemClicked_aroundBody0(ContactSearchItemListener listener, ContactSearchResultModel item,
            JoinPoint point) {
        listener.activity.doOpenContactDetail(item);
    }

    // The click is routed through the UI hook aspect before the contact detail is opened
    @Override
    public void onItemClicked(ContactSearchResultModel item) {
        try {
            JoinPoint makeJP = Factory.makeJP(onItemClickedJoinPoint, this, this, item);
            UiHook.aspectOf().aroundJoinClickPoint(
                    new ContactSearchItemListener$AjcClosure1(new Object[]{this, item, makeJP})
                            .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onImageBtnClicked(ContactSearchResultModel item) {
        this.activity.doMobileClicked(item);
    }

    /**
     * Rethrows any Throwable without wrapping it. T is inferred as an unchecked type at the call
     * site, so checked exceptions pass through without a throws clause. The throw in onItemClicked
     * is never reached, because this method always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
