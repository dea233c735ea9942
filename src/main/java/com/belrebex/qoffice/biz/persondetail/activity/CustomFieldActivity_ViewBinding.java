/*
 * Binds CustomFieldActivity's five annotated views from its layout. Taps on the save button go to
 * onViewClicked and taps on the clear icon go to onDelClicked. The activity is held until unbind,
 * which nulls every view field on it and removes both click listeners. Every lookup is required,
 * so the layout must contain all five ids.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.uban.R;

public class CustomFieldActivity_ViewBinding implements Unbinder {
    private CustomFieldActivity target;

    /**
     * view2131300607 holds the save button and view2131299073 the clear icon; both are kept only
     * so unbind can detach their listeners.
     */
    private View view2131300607;
    private View view2131299073;

    @UiThread
    public CustomFieldActivity_ViewBinding(CustomFieldActivity target) {
        // Searches the window's decor view, so this overload needs setContentView to have run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomFieldActivity_ViewBinding(final CustomFieldActivity target, View source) {
        this.target = target;

        View view;
        // Fetched untyped first because the same view also receives the listener; castView then
        // checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
        target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", TextView.class);
        view2131300607 = view;
        // Debouncing suppresses rapid repeat taps, so one save tap does not send the update
        // request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleTopBar.class);
        // The view type is checked here, so a layout with a different view class under this id
        // fails the cast.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", NoneEmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.icon_del, "field 'iconDel' and method 'onDelClicked'");
        target.iconDel = Utils.castView(view, R.id.icon_del, "field 'iconDel'", ImageView.class);
        view2131299073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelClicked();
            }
        });
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomFieldActivity target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveBtn = null;
        target.titleBar = null;
        target.etName = null;
        target.iconDel = null;
        target.tipTv = null;

        view2131300607.setOnClickListener(null);
        view2131300607 = null;
        view2131299073.setOnClickListener(null);
        view2131299073 = null;
    }
}
