/*
 * Connects MessageDealActivity's fields to the views in its layout and sends clicks on the edit,
 * select, delete and back views to the activity's click method. The views that get click listeners
 * are also stored in fields so unbind can detach them, and unbind clears the activity's fields
 * too. unbind may run only once.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.MyRecyclerView;
import com.belrebex.uban.R;

public class MessageDealActivity_ViewBinding implements Unbinder {
    private MessageDealActivity target;

    /**
     * One field per view that gets a click listener; bottom_layout and recycler_view get none, so
     * they are not stored here.
     */
    private View view2131301626;
    private View view2131301635;
    private View view2131301447;
    private View view2131296612;

    @UiThread
    public MessageDealActivity_ViewBinding(MessageDealActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDealActivity_ViewBinding(final MessageDealActivity target, View source) {
        this.target = target;

        View view;
        // Because this view is both a field and a click target, it is found first and then cast,
        // and the cast throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvEdit' and method 'click'");
        target.tvEdit = Utils.castView(view, R.id.tv_right, "field 'tvEdit'", TextView.class);
        view2131301626 = view;
        // Each debouncing listener ignores a repeat click in the same frame and passes the clicked
        // view on, so click can tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'click'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", CustomizedButton.class);
        view2131301635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'click'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomizedButton.class);
        view2131301447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These views are found and cast in one step because they have no click handlers.
        target.bottomLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
        // Back is bound only for its click, so no activity field is set.
        view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'click'");
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDealActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of acting on a released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to its views.
        target.tvEdit = null;
        target.tvSelect = null;
        target.tvDelete = null;
        target.bottomLayout = null;
        target.recyclerView = null;

        // Detaching each listener releases the listener's reference to the activity.
        view2131301626.setOnClickListener(null);
        view2131301626 = null;
        view2131301635.setOnClickListener(null);
        view2131301635 = null;
        view2131301447.setOnClickListener(null);
        view2131301447 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
    }
}
