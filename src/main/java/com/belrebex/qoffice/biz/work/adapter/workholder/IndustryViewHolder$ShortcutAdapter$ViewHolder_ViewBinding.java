/*
 * Connects the four views of one shortcut grid cell to the fields of
 * IndustryViewHolder.ShortcutAdapter.ViewHolder and later clears them. The constructor must run
 * against the inflated cell before the holder's bind reads those fields, and unbind may run only
 * once.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class IndustryViewHolder$ShortcutAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IndustryViewHolder.ShortcutAdapter.ViewHolder target;

    @UiThread
    public IndustryViewHolder$ShortcutAdapter$ViewHolder_ViewBinding(IndustryViewHolder.ShortcutAdapter.ViewHolder target,
                                                                     View source) {
        this.target = target;

        // Each lookup throws with the quoted field name in its message if the id is absent from
        // the cell layout or the view has another type, so a layout change shows up as soon as a
        // cell is inflated.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
        target.mAppDot = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.app_dot, "field 'mAppDot'", ImageView.class);
        target.mAppDotNew = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.app_dot_new, "field 'mAppDotNew'", TextView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.txt_name, "field 'mTxtName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndustryViewHolder.ShortcutAdapter.ViewHolder target = this.target;
        // Nulling target before clearing the fields makes a second unbind throw instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mAppDot = null;
        target.mAppDotNew = null;
        target.mTxtName = null;
    }
}
