/*
 * Looks up FormListFragment's list and empty view by id when bound. unbind clears both fields, and
 * a second call throws because the target is already null.
 */
package com.belrebex.qoffice.biz.reportform.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.uban.R;

public class FormListFragment_ViewBinding implements Unbinder {
  private FormListFragment target;

  @UiThread
  public FormListFragment_ViewBinding(FormListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mListView'", AutoLoadRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.sev_empty, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FormListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, which is what makes any repeat call fail.
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
  }
}
