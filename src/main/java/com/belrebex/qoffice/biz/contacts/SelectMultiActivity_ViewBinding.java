/*
 * Wires SelectMultiActivity's bound fields and click methods. Each view is looked up under a root
 * view, cast where a typed field needs it, and stored on the target. Clickable views also get a
 * debouncing listener that calls the matching activity method. Those clickable views are kept in
 * the view… fields so unbind can detach their listeners and null every field. unbind may run once
 * per binding, and a second call throws.
 */
package com.belrebex.qoffice.biz.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.uban.R;

public class SelectMultiActivity_ViewBinding implements Unbinder {
    private SelectMultiActivity target;

    /**
     * Views that carry click listeners, held only so unbind can remove those listeners.
     */
    private View view2131296747;
    private View view2131299130;
    private View view2131300688;
    private View view2131296612;

    @UiThread
    public SelectMultiActivity_ViewBinding(SelectMultiActivity target) {
        // With no root given, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectMultiActivity_ViewBinding(final SelectMultiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that failure.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'confirm'");
        target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", CustomizedButton.class);
        view2131296747 = view;
        // ButterKnife's debouncing listener drops a rapid repeat click, so confirm is not
        // triggered twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        // title, et_search, img_delete and back come from the hwm resource class, while
        // btn_confirm, search and et_search_layout come from the app's own R.
        target.mTitleView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'mTitleView'", TextView.class);
        target.mSearchTextView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.et_search, "field 'mSearchTextView'", EditText.class);
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.img_delete, "field 'mSearchCloseView' and method 'onClearText'");
        target.mSearchCloseView = view;
        view2131299130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearText();
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'mSearchView' and method 'onSearch'");
        target.mSearchView = view;
        view2131300688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearch();
            }
        });
        target.mSearchLayout = Utils.findRequiredView(source, R.id.et_search_layout, "field 'mSearchLayout'");
        // back gets only a click listener and no field, so its view is stored solely for unbind.
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onBack'");
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMultiActivity target = this.target;
        // Clearing target first makes any second unbind fail fast instead of touching nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConfirmBtn = null;
        target.mTitleView = null;
        target.mSearchTextView = null;
        target.mSearchCloseView = null;
        target.mSearchView = null;
        target.mSearchLayout = null;

        // The anonymous listeners capture the activity, so detaching them stops the views from
        // keeping it reachable.
        view2131296747.setOnClickListener(null);
        view2131296747 = null;
        view2131299130.setOnClickListener(null);
        view2131299130 = null;
        view2131300688.setOnClickListener(null);
        view2131300688 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
    }
}
