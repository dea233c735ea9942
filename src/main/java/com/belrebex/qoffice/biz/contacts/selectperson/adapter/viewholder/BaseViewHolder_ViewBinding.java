/*
 * Sets and clears BaseViewHolder's two optional bottom views; subclass bindings call this
 * constructor first and this unbind last.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.belrebex.hwm.R;

public class BaseViewHolder_ViewBinding implements Unbinder {

    private BaseViewHolder target;

    @UiThread
    public BaseViewHolder_ViewBinding(BaseViewHolder target, View source) {
        this.target = target;

        // Plain findViewById, so a layout without these ids leaves the fields null instead of
        // failing.
        target.bottomLine = source.findViewById(R.id.bottom_line);
        target.bottomSpace = source.findViewById(com.belrebex.uban.R.id.bottom_space);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseViewHolder target = this.target;
        // Clearing target first means a second unbind on the same binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomLine = null;
        target.bottomSpace = null;
    }


}
