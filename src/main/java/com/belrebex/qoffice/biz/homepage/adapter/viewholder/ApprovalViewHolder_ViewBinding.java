/*
 * Connects an ApprovalViewHolder to its layout. The constructor looks up each required view by id,
 * assigns it to the holder's fields, and attaches click listeners to the two arrows and the "more"
 * link that forward to onViewClicked. unbind reverses this by nulling the holder's fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class ApprovalViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ApprovalViewHolder target;

    /**
     * These views are kept only so unbind can remove their click listeners later.
     */
    private View fiLeftView;
    private View fiRightView;
    private View moreView;

    @UiThread
    public ApprovalViewHolder_ViewBinding(final ApprovalViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup fail with an error that names
        // the field.
        target.tvApprovalName = Utils.findRequiredViewAsType(source, R.id.tv_approval_name, "field 'tvApprovalName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.vpApproval = Utils.findRequiredViewAsType(source, R.id.vp_approval, "field 'vpApproval'", ViewPager.class);
        target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_view, "field 'hintLayout'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.fi_left, "field 'fiLeft' and method 'onViewClicked'");
        target.fiLeft = Utils.castView(view, R.id.fi_left, "field 'fiLeft'", FontIcon.class);
        fiLeftView = view;
        // The debouncing listener handles a burst of rapid taps once, so a double tap does not
        // page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.fi_right, "field 'fiRight' and method 'onViewClicked'");
        target.fiRight = Utils.castView(view1, R.id.fi_right, "field 'fiRight'", FontIcon.class);
        fiRightView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The "more" link has no field in the holder, only a click handler.
        View view2 = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        moreView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ApprovalViewHolder target = this.target;
        // A second unbind call throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvApprovalName = null;
        target.tvTime = null;
        target.vpApproval = null;
        target.hintLayout = null;
        target.fiLeft = null;
        target.fiRight = null;

        // The listeners are removed so the views stop holding a reference back to the holder.
        fiLeftView.setOnClickListener(null);
        fiLeftView = null;
        fiRightView.setOnClickListener(null);
        fiRightView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
