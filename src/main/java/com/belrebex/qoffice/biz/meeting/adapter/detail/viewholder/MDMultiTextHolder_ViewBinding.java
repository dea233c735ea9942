/*
 * Extends the base text-holder binding with the title view: the parent constructor attaches the
 * inherited views, then tv_title is looked up and cast to TextView.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MDMultiTextHolder_ViewBinding extends MDTextBaseHolder_ViewBinding {

    private MDMultiTextHolder target;

    @UiThread
    public MDMultiTextHolder_ViewBinding(MDMultiTextHolder target, View source) {
        super(target, source);
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MDMultiTextHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This class keeps its own target reference; it is cleared here before super.unbind clears
        // the inherited fields and the parent's reference.
        this.target = null;
        target.tvTitle = null;
        super.unbind();
    }
}
