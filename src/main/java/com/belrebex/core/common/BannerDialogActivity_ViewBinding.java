/*
 * Connects BannerDialogActivity to its layout by looking up the image, close button and root
 * layout by id. It stores the image view in the activity's field and routes clicks on all three
 * views to the activity's onClick through debouncing listeners. It keeps its own references to
 * those views so unbind can detach the listeners and clear the field. Construct it once the layout
 * is in place, and call unbind at most once.
 */
package com.belrebex.core.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class BannerDialogActivity_ViewBinding implements Unbinder {
    private BannerDialogActivity target;

    private View introView;
    private View closeBtnView;
    private View rootLayoutView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    @UiThread
    public BannerDialogActivity_ViewBinding(BannerDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerDialogActivity_ViewBinding(final BannerDialogActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent, and the message names the field and method that needed the
        // view.
        view = Utils.findRequiredView(source, R.id.intro_image_view, "field 'introImageView' and method 'onClick'");
        target.introImageView = Utils.castView(view, R.id.intro_image_view, "field 'introImageView'", SimpleDraweeView.class);
        introView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_layout, "method 'onClick'");
        rootLayoutView = view;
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
        BannerDialogActivity target = this.target;
        // A second call fails loudly because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.introImageView = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        introView.setOnClickListener(null);
        introView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
    }
}
