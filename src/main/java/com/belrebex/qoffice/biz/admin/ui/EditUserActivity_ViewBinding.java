/*
 * Connects EditUserActivity's fields and click handlers to views in a layout, and later detaches
 * them. The constructor looks up each required view by id and stores it on the activity. It then
 * wires the add-department, permission, submit and remove-user views to onViewClicked and the back
 * view to onBack, each through a DebouncingOnClickListener. The clickable views are kept in fields
 * so unbind can clear their listeners, and unbind may run only once per instance.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class EditUserActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private EditUserActivity target;

    /**
     * One field per clickable view, held only so unbind can remove its listener.
     */
    private View view2131299427;
    private View view2131299526;
    private View view2131296718;
    private View view2131299537;
    private View view2131296612;

    @UiThread
    public EditUserActivity_ViewBinding(EditUserActivity target) {
        // Looks views up from the whole window, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
        this.target = target;

        View view;
        // Ids come from two R classes, com.belrebex.hwm.R and com.belrebex.uban.R, matching the
        // activity's annotations. If a required view cannot be found, the lookup fails instead of
        // leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mEtName = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_name, "field 'mEtName'", EditText.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.changeMobileTip = Utils.findRequiredView(source, com.belrebex.uban.R.id.change_mobile_tip, "field 'changeMobileTip'");
        target.mEtMobile = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_mobile, "field 'mEtMobile'", EditText.class);
        target.etShortNumber = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_short_number, "field 'etShortNumber'", EditText.class);
        target.etVirtualNumber = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_virtual_number, "field 'etVirtualNumber'", EditText.class);
        target.numberLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.number_layout, "field 'numberLayout'");
        // All four buttons share onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.ll_add_dept, "method 'onViewClicked'");
        view2131299427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.ll_permission, "method 'onViewClicked'");
        view2131299526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.bt_submit, "method 'onViewClicked'");
        view2131296718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.ll_remove_user, "method 'onViewClicked'");
        view2131299537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserActivity target = this.target;
        // A second call throws here, before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mEtName = null;
        target.mLlContainer = null;
        target.changeMobileTip = null;
        target.mEtMobile = null;
        target.etShortNumber = null;
        target.etVirtualNumber = null;
        target.numberLayout = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        view2131299427.setOnClickListener(null);
        view2131299427 = null;
        view2131299526.setOnClickListener(null);
        view2131299526 = null;
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
        view2131299537.setOnClickListener(null);
        view2131299537 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
    }
}
