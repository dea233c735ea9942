/*
 * Binds the five view fields of MeetSignStatusActivity from a view tree and routes clicks on the
 * back view to the activity's onClick. It keeps that view so unbind can remove the listener and
 * null every field. The one-argument constructor searches the window's decor view, and each lookup
 * throws if the view is missing or has the wrong type.
 */
package com.belrebex.qoffice.biz.workbench.meetremind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class MeetSignStatusActivity_ViewBinding implements Unbinder {
    private MeetSignStatusActivity target;

    /**
     * Keeps the back view after binding so unbind can remove its click listener.
     */
    private View view2131296612;

    @UiThread
    public MeetSignStatusActivity_ViewBinding(MeetSignStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetSignStatusActivity_ViewBinding(MeetSignStatusActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the backFi field and the click handler, so the error message
        // names both.
        view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
        target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
        view2131296612 = view;
        // ButterKnife's debouncing listener ignores a click that arrives during the same frame as
        // the one before, so a double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.right_tv, "field 'rightTv'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetSignStatusActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backFi = null;
        target.titleTv = null;
        target.rightTv = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener stops later clicks from reaching the activity after its fields are
        // cleared.
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
    }
}
