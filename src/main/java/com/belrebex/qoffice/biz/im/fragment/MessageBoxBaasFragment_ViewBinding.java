/*
 * Binds the views of a message-box layout to the fields of a MessageBoxBaasFragment and routes
 * clicks on four of those views to its onViewClicked handler. The constructor looks up the list,
 * the empty view, the two containers and the select-all and delete controls in the given source
 * hierarchy. It keeps its own references to the four clickable views so that unbind can detach
 * their listeners later. unbind nulls the target's fields and may run only once; a second call
 * throws.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.hwm.R;

public class MessageBoxBaasFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value is how unbind detects that
     * the bindings were already released.
     */
    private MessageBoxBaasFragment target;

    /**
     * These are the views that received click listeners, held only so unbind can remove those
     * listeners again.
     */
    private View view2131299292;
    private View view2131301636;
    private View view2131296753;
    private View view2131299481;

    @UiThread
    public MessageBoxBaasFragment_ViewBinding(final MessageBoxBaasFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout lacking any of these ids fails at bind time rather than later.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.empty, "field 'mEmptyView'", StandardEmptyView.class);
        target.listLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.list_layout, "field 'listLayout'");
        target.tvEdit = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.editLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.edit_layout, "field 'editLayout'");
        // The local view is reused for each clickable control: it is found once, cast and stored
        // on the target, remembered in a field for unbinding, then given its listener.
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
        target.ivSelectAll = Utils.castView(view, com.belrebex.uban.R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
        view2131299292 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so fast repeated taps call onViewClicked once; all four controls share that
        // handler, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = Utils.castView(view, com.belrebex.uban.R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        view2131301636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = view;
        view2131296753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This control only triggers the handler and sets no target field, so the field here is
        // its only reference for unbinding.
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.ll_edit, "method 'onViewClicked'");
        view2131299481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MessageBoxBaasFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields are nulled, so any later call hits the
        // check above and throws IllegalStateException.
        this.target = null;

        target.mListView = null;
        target.mEmptyView = null;
        target.listLayout = null;
        target.tvEdit = null;
        target.editLayout = null;
        target.ivSelectAll = null;
        target.tvSelectAll = null;
        target.btnDelete = null;

        // Removing the listeners drops the anonymous listeners, which capture the fragment, from
        // views that may outlive the binding.
        view2131299292.setOnClickListener(null);
        view2131299292 = null;
        view2131301636.setOnClickListener(null);
        view2131301636 = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
        view2131299481.setOnClickListener(null);
        view2131299481 = null;
    }
}
