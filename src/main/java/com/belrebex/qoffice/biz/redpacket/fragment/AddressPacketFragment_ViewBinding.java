/*
 * Extends the base fragment binding for the location packet screen. The superclass constructor
 * binds the inherited views first; then this class binds the count, total, ge, group-count and
 * address views and attaches debounced clicks that call selectAddress and save. unbind reverses
 * this: it clears this class's fields and listeners before delegating to the superclass, and it
 * throws if called twice.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class AddressPacketFragment_ViewBinding extends PacketBaseFragment_ViewBinding {

    private AddressPacketFragment target;

    /**
     * These views are kept so unbind can remove their listeners, because this class stores neither
     * of them in a fragment field.
     */
    private View selectAddressView;
    private View saveView;

    @UiThread
    public AddressPacketFragment_ViewBinding(final AddressPacketFragment target, View source) {
        // The superclass binds first, so its fields are in place before this constructor adds its
        // own.
        super(target, source);
        this.target = target;

        target.mCountView = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCountView'", EditText.class);
        target.mTotalCountView = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCountView'", TextView.class);
        target.mGeView = Utils.findRequiredViewAsType(source, R.id.ge, "field 'mGeView'", TextView.class);
        target.mGourpCountView = Utils.findRequiredViewAsType(source, R.id.group_count, "field 'mGourpCountView'", TextView.class);
        target.mAddressView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.address, "field 'mAddressView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.address_layout, "method 'selectAddress'");
        selectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAddress();
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.save, "method 'save'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        AddressPacketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated call fail at the check above, before super.unbind
        // could run a second time.
        this.target = null;

        target.mCountView = null;
        target.mTotalCountView = null;
        target.mGeView = null;
        target.mGourpCountView = null;
        target.mAddressView = null;

        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        // The superclass is unbound last, after this class's listeners are detached.
        super.unbind();
    }
}
