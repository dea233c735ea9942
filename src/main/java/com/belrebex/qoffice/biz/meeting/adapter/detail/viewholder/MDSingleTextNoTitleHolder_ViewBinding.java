/*
 * Extends the base text holder's binding with the tv_title lookup. unbind clears that field and
 * its own target, then calls super.unbind to release the base fields, so both layers end up
 * cleared.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MDSingleTextNoTitleHolder_ViewBinding extends MDTextBaseHolder_ViewBinding {
  private MDSingleTextNoTitleHolder target;

  @UiThread
  public MDSingleTextNoTitleHolder_ViewBinding(MDSingleTextNoTitleHolder target, View source) {
    super(target, source);
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call throws before the base bindings are touched.
    MDSingleTextNoTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    super.unbind();
  }
}
