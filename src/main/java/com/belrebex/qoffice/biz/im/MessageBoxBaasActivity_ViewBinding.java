/*
 * Connects the settings screen's views to MessageBoxBaasActivity. The constructor looks up the
 * pager and tab layout by id and stores them in the activity's fields, and it sends clicks on the
 * settings view to onViewClicked. unbind undoes both steps and may run only once.
 */
package com.belrebex.qoffice.biz.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;

public class MessageBoxBaasActivity_ViewBinding implements Unbinder {
    private MessageBoxBaasActivity target;

    /**
     * Held so unbind can detach the click listener it set.
     */
    private View view2131297968;

    @UiThread
    public MessageBoxBaasActivity_ViewBinding(MessageBoxBaasActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageBoxBaasActivity_ViewBinding(final MessageBoxBaasActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        // Any required view missing from the layout makes the lookup throw, so binding fails at
        // once rather than leaving a null field.
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.fi_setting, "method 'onViewClicked'");
        view2131297968 = view;
        // ButterKnife's debouncing listener ignores a second click that arrives in the same frame,
        // which prevents a double tap from opening the settings screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageBoxBaasActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of acting on a released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;

        view2131297968.setOnClickListener(null);
        view2131297968 = null;
    }
}
