/*
 * Looks up the red-packet dialog's views inside a source view, stores them in the dialog's fields,
 * and wires debounced click listeners that forward to clickOpen, clickDetail, clickAddressScope
 * and clickClose. The views that carry listeners are also kept in this object so that unbind can
 * detach them later. unbind then nulls both the dialog's fields and its own, and may run only once
 * per binding.
 */
package com.belrebex.qoffice.biz.redpacket.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.hwm.R;

public class OpenPacketDialog_ViewBinding implements Unbinder {
    private OpenPacketDialog target;

    /**
     * The clicked views are held here, not read back from the dialog, because the close view has
     * no dialog field and unbind clears the dialog's fields before it detaches the listeners.
     */
    private View clickOpenView;
    private View clickDetailView;
    private View clickAddressView;
    private View clickCloseView;

    @UiThread
    public OpenPacketDialog_ViewBinding(OpenPacketDialog target) {
        // Binding against the window's decor view lets the lookups reach every view in the dialog,
        // so the dialog's content must already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenPacketDialog_ViewBinding(final OpenPacketDialog target, View source) {
        this.target = target;

        // Each required lookup throws when the id is absent from the source, with the quoted
        // description in its message, so a layout missing any of these views fails here rather
        // than leaving a null field.
        target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarView'", AvatarImageView.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameView'", TextView.class);
        target.mDescView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.reapacket_desc, "field 'mDescView'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        // The open view is looked up once, then cast to ImageView for the field and also kept
        // untyped for its listener; a view of another type makes the cast throw.
        View view = Utils.findRequiredView(source, com.belrebex.uban.R.id.open, "field 'mOpenView' and method 'clickOpen'");
        target.mOpenView = Utils.castView(view, com.belrebex.uban.R.id.open, "field 'mOpenView'", ImageView.class);
        clickOpenView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables them, so
        // a quick double tap calls clickOpen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOpen();
            }
        });
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.look_detail, "field 'mLookDetailView' and method 'clickDetail'");
        target.mLookDetailView = Utils.castView(view, com.belrebex.uban.R.id.look_detail, "field 'mLookDetailView'", TextView.class);
        clickDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDetail();
            }
        });
        // The address view is stored as a plain View, so no cast is made and any view type in the
        // layout is accepted.
        view = Utils.findRequiredView(source, com.belrebex.uban.R.id.address_not_scope, "field 'mAddressView' and method 'clickAddressScope'");
        target.mAddressView = view;
        clickAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAddressScope();
            }
        });
        target.mScopeView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scope_txt, "field 'mScopeView'", TextView.class);
        target.mTopView = Utils.findRequiredView(source, com.belrebex.uban.R.id.top_bg, "field 'mTopView'");
        // Close is bound only for its click, and the dialog keeps no field for it.
        view = Utils.findRequiredView(source, R.id.close, "method 'clickClose'");
        clickCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenPacketDialog target = this.target;
        // Because target is nulled just below, a second unbind fails here instead of reaching the
        // already cleared listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentLayout = null;
        target.mAvatarView = null;
        target.mNameView = null;
        target.mDescView = null;
        target.mTitleView = null;
        target.mOpenView = null;
        target.mLookDetailView = null;
        target.mAddressView = null;
        target.mScopeView = null;
        target.mTopView = null;

        // Listeners are removed after the fields are cleared, through this object's own view
        // references.
        clickOpenView.setOnClickListener(null);
        clickOpenView = null;
        clickDetailView.setOnClickListener(null);
        clickDetailView = null;
        clickAddressView.setOnClickListener(null);
        clickAddressView = null;
        clickCloseView.setOnClickListener(null);
        clickCloseView = null;
    }
}
