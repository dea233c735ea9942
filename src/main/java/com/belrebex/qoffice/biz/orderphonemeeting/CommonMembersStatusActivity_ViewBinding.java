/*
 * Connects CommonMembersStatusActivity's annotated fields and its back-button click to the views
 * in its layout, and undoes that on unbind. The constructor looks up each view by id under a
 * source view, which is the activity's window decor view by default, and fails when a view is
 * missing or of the wrong type. unbind clears the fields and the back view's listener and may be
 * called only once.
 */
package com.belrebex.qoffice.biz.orderphonemeeting;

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

public class CommonMembersStatusActivity_ViewBinding implements Unbinder {
    private CommonMembersStatusActivity target;
    /**
     * Kept so that unbind can remove the click listener from the back view.
     */
    private View view2131296612;

    @UiThread
    public CommonMembersStatusActivity_ViewBinding(CommonMembersStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonMembersStatusActivity_ViewBinding(final CommonMembersStatusActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'onClick'");
        target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
        this.view2131296612 = view;
        // The debouncing listener forwards a click to the activity's onClick and ignores rapid
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonMembersStatusActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.backFi = null;
            target.titleTv = null;
            target.tabLayout = null;
            target.viewPager = null;
            this.view2131296612.setOnClickListener(null);
            this.view2131296612 = null;
        }
    }
}
