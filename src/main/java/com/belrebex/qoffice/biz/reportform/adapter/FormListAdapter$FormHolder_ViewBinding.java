/*
 * Fills a FormListAdapter.FormHolder's title, time and container fields from its item view, and
 * nulls them on unbind. FormHolder's constructor reaches this binding through ButterKnife.bind.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class FormListAdapter$FormHolder_ViewBinding implements Unbinder {
  private FormListAdapter.FormHolder target;

  @UiThread
  public FormListAdapter$FormHolder_ViewBinding(FormListAdapter.FormHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_time resolves through a second R class, while the other ids use the one imported here.
    target.mTvTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.rl_container, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FormListAdapter.FormHolder target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mContainer = null;
  }
}
