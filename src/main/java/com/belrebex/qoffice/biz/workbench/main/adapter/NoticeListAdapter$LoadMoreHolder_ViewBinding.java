/*
 * Binds the load-more footer's text view into LoadMoreHolder.mTvLoadMore using the
 * com.belrebex.hwm R class, and unbind nulls that field again.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class NoticeListAdapter$LoadMoreHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.LoadMoreHolder target;

  @UiThread
  public NoticeListAdapter$LoadMoreHolder_ViewBinding(NoticeListAdapter.LoadMoreHolder target,
      View source) {
    this.target = target;

    // LoadMoreHolder attaches its click listener to this field right after binding. The field must
    // therefore be set by then, and a missing id throws here first.
    target.mTvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'mTvLoadMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter.LoadMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoadMore = null;
  }
}
