/*
 * Connects MailListEditActivity to its layout using ButterKnife's runtime helpers. The constructor
 * looks up each annotated view by id and stores it in the matching activity field. It also
 * attaches debounced click listeners that forward clicks on four of those views to selectAll,
 * delete, setMsgFlag and cancel. unbind reverses this once, clearing the fields and detaching the
 * listeners.
 */
package com.belrebex.mail.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class MailListEditActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private MailListEditActivity target;

    /**
     * The four clickable views are kept here only so that unbind can remove their listeners.
     */
    private View viewSelect;
    private View viewDel;
    private View viewSet;
    private View viewCancel;

    @UiThread
    public MailListEditActivity_ViewBinding(MailListEditActivity target) {
        // Uses the window's decor view as the root for every id lookup, so the activity's content
        // view must already be set when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MailListEditActivity_ViewBinding(final MailListEditActivity target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws if the id is missing from the layout. The description string
        // names the field and method that need it and appears in that error message.
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'selectTextView' and method 'selectAll'");
        target.selectTextView = Utils.castView(view, R.id.tv_select, "field 'selectTextView'", TextView.class);
        viewSelect = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not run selectAll twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAll();
            }
        });
        // msg_list and tvSelectSize are only looked up and cast; they get no click handler.
        target.msg_list = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msg_list'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'delete'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        viewDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'setMsgFlag'");
        target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
        viewSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMsgFlag();
            }
        });
        target.tvSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'tvSelectSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'cancel'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MailListEditActivity target = this.target;
        // A second call throws IllegalStateException instead of failing silently on the
        // already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectTextView = null;
        target.msg_list = null;
        target.tvDel = null;
        target.tvSet = null;
        target.tvSelectSize = null;
        target.tvCancel = null;

        // Listeners are detached so the views no longer hold callbacks into the activity.
        viewSelect.setOnClickListener(null);
        viewSelect = null;
        viewDel.setOnClickListener(null);
        viewDel = null;
        viewSet.setOnClickListener(null);
        viewSet = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
