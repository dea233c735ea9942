/*
 * Binds the six tag-row views of a TagViewHolder after the base holder's bindings and releases
 * them before the parent releases its own. The parent constructor must run first, and unbind may
 * run only once.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class TagViewHolder_ViewBinding extends BaseViewHolder_ViewBinding {
  private TagViewHolder target;

  @UiThread
  public TagViewHolder_ViewBinding(TagViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing from the layout or
    // has a different type. A layout change that drops or retypes one of these ids therefore fails
    // at bind time.
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", RelativeLayout.class);
    target.nextFi = Utils.findRequiredViewAsType(source, R.id.next_fi, "field 'nextFi'", FontIcon.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'nextTv'", TextView.class);
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.next_layout, "field 'nextLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCb = null;
    target.tagTv = null;
    target.tagLayout = null;
    target.nextFi = null;
    target.nextTv = null;
    target.nextLayout = null;

    // Delegating last lets the parent clear its own target and fields after these.
    super.unbind();
  }
}
