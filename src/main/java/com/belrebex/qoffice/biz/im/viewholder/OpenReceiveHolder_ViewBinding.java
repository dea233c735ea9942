/*
 * Wires the twelve view fields of OpenReceiveHolder to views inside an inflated row, and clears
 * them on request. ButterKnife.bind(this, view) in OpenReceiveHolder reaches this constructor,
 * which resolves every id against the source view. The ids come from two resource packages, so
 * each must exist in the layout the holder inflates. unbind releases the holder and its views and
 * may be called only once per binding.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class OpenReceiveHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats its null as the already-cleared
     * signal.
     */
    private OpenReceiveHolder target;

    @UiThread
    public OpenReceiveHolder_ViewBinding(OpenReceiveHolder target, View source) {
        this.target = target;

        // Typed lookups fail with an error naming the field if the id is missing or the view is of
        // another class. divide alone uses the untyped lookup because its field is a plain View.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.subject = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.subject, "field 'subject'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.descLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.desc_layout, "field 'descLayout'", LinearLayout.class);
        target.attachmentText = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.attachment_text, "field 'attachmentText'", TextView.class);
        target.attachmentLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.attachment_layout, "field 'attachmentLayout'", LinearLayout.class);
        target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
        target.lookDetail = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.look_detail, "field 'lookDetail'", TextView.class);
        target.openRoot = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.open_root, "field 'openRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is nulled, so the field clears below still reach
        // the holder.
        OpenReceiveHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the holder's references to the row's views; any use of them
        // after unbind would dereference null.
        target.icon = null;
        target.title = null;
        target.titleLayout = null;
        target.subject = null;
        target.content = null;
        target.image = null;
        target.descLayout = null;
        target.attachmentText = null;
        target.attachmentLayout = null;
        target.divide = null;
        target.lookDetail = null;
        target.openRoot = null;
    }
}
