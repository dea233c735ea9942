/*
 * Attaches a click listener to each of InfoErrorActivity's three buttons. All three call onClick
 * with the tapped view, so the activity can switch on its id. No fields of the activity are
 * assigned, so unbind clears only its own references and the three listeners.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class InfoErrorActivity_ViewBinding implements Unbinder {
    private InfoErrorActivity target;

    /**
     * One field per clickable view, kept so unbind can detach each listener.
     */
    private View view2131299057;
    private View view2131299056;
    private View view2131296716;

    @UiThread
    public InfoErrorActivity_ViewBinding(InfoErrorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoErrorActivity_ViewBinding(final InfoErrorActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a layout missing ib_button2, ib_button or bt_recommend makes
        // construction throw.
        view = Utils.findRequiredView(source, R.id.ib_button2, "method 'onClick'");
        view2131299057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on, because one onClick serves all three ids.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_button, "method 'onClick'");
        view2131299056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_recommend, "method 'onClick'");
        view2131296716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A repeated unbind throws; target is nulled right after the check so a second call fails
        // it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131299057.setOnClickListener(null);
        view2131299057 = null;
        view2131299056.setOnClickListener(null);
        view2131299056 = null;
        view2131296716.setOnClickListener(null);
        view2131296716 = null;
    }
}
