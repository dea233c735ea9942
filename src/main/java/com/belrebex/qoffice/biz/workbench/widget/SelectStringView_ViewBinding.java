/*
 * Finds the four views of SelectStringView by id under source and assigns them to its fields,
 * failing through Utils.findRequiredViewAsType when any is missing or has another type. unbind
 * clears the target reference and all four fields, and throws IllegalStateException if called
 * again.
 */
package com.belrebex.qoffice.biz.workbench.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class SelectStringView_ViewBinding implements Unbinder {
  private SelectStringView target;

  @UiThread
  public SelectStringView_ViewBinding(SelectStringView target) {
    // The view itself serves as the root for every lookup.
    this(target, target);
  }

  @UiThread
  public SelectStringView_ViewBinding(SelectStringView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.arrow_iv, "field 'arrowIv'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStringView target = this.target;
    // Checking target first makes a repeat unbind fail loudly rather than silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.contentTv = null;
    target.timeLayout = null;
    target.arrowIv = null;
  }
}
