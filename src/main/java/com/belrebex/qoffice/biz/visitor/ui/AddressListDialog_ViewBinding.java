/*
 * Binds the views and click handlers of AddressListDialog through ButterKnife. The constructor
 * looks up the list and the add-address text view, then attaches debounced click listeners that
 * call addAddress, closePage and onClose. unbind reverses this: it clears the target's view fields
 * and detaches every listener. A second unbind call throws.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class AddressListDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private AddressListDialog target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View closePageView;
    private View closeView;
    private View addAddressView;

    @UiThread
    public AddressListDialog_ViewBinding(AddressListDialog target) {
        // Binds against the window's decor view when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListDialog_ViewBinding(final AddressListDialog target, View source) {
        this.target = target;

        View view;
        target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
        // tv_add_address is both a bound field and a click target. findRequiredView throws if the
        // view is missing, naming the field and the method in its message.
        view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'mTvAddAddress' and method 'addAddress'");
        target.mTvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'mTvAddAddress'", TextView.class);
        addAddressView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so the add screen does not open
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAddress();
            }
        });
        // ll_container comes from the hwm R class, while the other ids come from uban.
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.ll_container, "method 'closePage'");
        closePageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closePage();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListDialog target = this.target;
        // Guards against a second unbind after the target has been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvAddress = null;
        target.mTvAddAddress = null;

        // Listeners are detached so the views no longer reference the activity through their
        // callbacks.
        addAddressView.setOnClickListener(null);
        addAddressView = null;
        closePageView.setOnClickListener(null);
        closePageView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
