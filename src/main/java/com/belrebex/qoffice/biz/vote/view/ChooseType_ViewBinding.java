/*
 * Wires a ChooseType to its child views. The constructor looks up the required picker, confirm
 * button and title and writes them into the target's fields. It then attaches debounced click
 * listeners that call confirm, cancel and dismiss. The clicked views are kept so that unbind can
 * detach their listeners and clear both the target's fields and its own references.
 * ButterKnife.bind in ChooseType's initViews creates this binding, and a required id missing from
 * the layout makes construction throw.
 */
package com.belrebex.qoffice.biz.vote.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.timepicker.PickerView;
import com.belrebex.hwm.R;

public class ChooseType_ViewBinding implements Unbinder {
    private ChooseType target;

    private View confirmView;
    private View cancelView;
    private View dismissView;

    @UiThread
    public ChooseType_ViewBinding(ChooseType target) {
        // Searches the target itself as the root, which matches ChooseType inflating its layout
        // into itself.
        this(target, target);
    }

    @UiThread
    public ChooseType_ViewBinding(ChooseType target, View source) {
        this.target = target;

        View view;

        target.pvType = Utils.findRequiredViewAsType(source, R.id.pvType, "field 'pvType'", PickerView.class);
        // btnConfirm is both a field and a click target, so it is found once and then cast,
        // instead of going through findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirm'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout, "method 'dismiss'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseType target = this.target;
        // target doubles as the "still bound" flag. Because it is cleared first, a second unbind
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pvType = null;
        target.btnConfirm = null;
        target.dialog_title = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the released target.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
