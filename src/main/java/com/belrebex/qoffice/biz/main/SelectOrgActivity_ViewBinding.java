/*
 * Butter Knife binding for SelectOrgActivity. It finds the org ListView and sends clicks on the
 * back and title views to the activity's onClick. unbind() clears the list field and detaches both
 * click listeners. unbind may run only once; a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

@SuppressWarnings("ALL")
public class SelectOrgActivity_ViewBinding implements Unbinder
{
    private SelectOrgActivity target;

    /**
     * The clicked views are kept in these two fields so unbind can later remove their listeners.
     */
    private View view2131301248;

    private View view2131296612;

    @UiThread
    public SelectOrgActivity_ViewBinding(SelectOrgActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectOrgActivity_ViewBinding(final SelectOrgActivity target, View source)
    {
        this.target = target;

        View view;
        target.selectList = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'selectList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296612 = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just accepted,
        // so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // The title view is wired to the same onClick as back.
        view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
        view2131301248 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SelectOrgActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selectList = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity.
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131301248.setOnClickListener(null);
        view2131301248 = null;
    }
}
