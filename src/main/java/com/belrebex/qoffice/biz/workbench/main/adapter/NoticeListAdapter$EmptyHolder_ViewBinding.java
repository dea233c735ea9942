/*
 * Binds the single month label of an empty-month row into EmptyHolder.mTvMonth when the holder is
 * built, and clears it again on unbind. The id comes from the com.belrebex.uban R class imported
 * here.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class NoticeListAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.EmptyHolder target;

  @UiThread
  public NoticeListAdapter$EmptyHolder_ViewBinding(NoticeListAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    // Throws while the holder is being built if the layout lacks tv_month or that view is not a
    // TextView.
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMonth = null;
  }
}
