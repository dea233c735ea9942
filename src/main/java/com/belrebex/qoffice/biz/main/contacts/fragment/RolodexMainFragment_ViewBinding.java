/*
 * Connects RolodexMainFragment's list and empty-view fields to views found in the inflated layout,
 * failing if either is missing, and clears those fields again on unbind.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.uban.R;

public class RolodexMainFragment_ViewBinding implements Unbinder {
  private RolodexMainFragment target;

  @UiThread
  public RolodexMainFragment_ViewBinding(RolodexMainFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'mListView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.empty_view, "field 'emptyView'", StandardEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RolodexMainFragment target = this.target;
    // unbind may run only once, because a second call throws; the target is dropped before its
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.emptyView = null;
  }
}
