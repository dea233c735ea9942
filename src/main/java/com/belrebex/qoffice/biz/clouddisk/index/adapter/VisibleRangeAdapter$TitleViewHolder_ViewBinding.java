/*
 * Fills the single title TextView of a VisibleRangeAdapter.TitleViewHolder from its row view, and
 * nulls it on unbind. A second unbind throws because the holder reference is cleared first.
 */
package com.belrebex.qoffice.biz.clouddisk.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class VisibleRangeAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private VisibleRangeAdapter.TitleViewHolder target;

  @UiThread
  public VisibleRangeAdapter$TitleViewHolder_ViewBinding(
      VisibleRangeAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisibleRangeAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
