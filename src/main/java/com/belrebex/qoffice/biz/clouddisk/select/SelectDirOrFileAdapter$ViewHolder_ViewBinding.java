/*
 * Binds the seven views of a list row into the fields of SelectDirOrFileAdapter.ViewHolder and
 * clears them again on unbind. The ids come from several R classes, so each field must match the
 * id of the layout it is inflated from.
 */
package com.belrebex.qoffice.biz.clouddisk.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.mail.R;

public class SelectDirOrFileAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; null after unbind, which makes a second unbind call fail.
     */
    private SelectDirOrFileAdapter.ViewHolder target;

    @UiThread
    public SelectDirOrFileAdapter$ViewHolder_ViewBinding(SelectDirOrFileAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds the view and checks its class, so a missing id or a
        // view of the wrong type fails during construction rather than later in the adapter.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.bottomTv1 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.bottom_tv1, "field 'bottomTv1'", TextView.class);
        target.bottomTv2 = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.bottom_tv2, "field 'bottomTv2'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.icon, "field 'icon'", FileIcon.class);
        // Kept as a plain View because the adapter only switches its visibility.
        target.iconView = Utils.findRequiredView(source, com.belrebex.hwm.R.id.icon_view, "field 'iconView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDirOrFileAdapter.ViewHolder target = this.target;
        // A second unbind call throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.bottomTv1 = null;
        target.bottomTv2 = null;
        target.bottomLayout = null;
        target.rootLayout = null;
        target.icon = null;
        target.iconView = null;
    }
}
