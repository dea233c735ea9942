/*
 * Binds SearchDepartmentFragment's three view fields from an inflated layout and clears them
 * again. The constructor fails for any view missing from the source. unbind nulls the fields, so
 * the fragment's null checks treat the views as gone. A second unbind throws IllegalStateException
 * because the target was already cleared.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SearchDepartmentFragment_ViewBinding implements Unbinder {
  private SearchDepartmentFragment target;

  @UiThread
  public SearchDepartmentFragment_ViewBinding(SearchDepartmentFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'mListView'", ListView.class);
    target.noResultView = Utils.findRequiredView(source, com.belrebex.hwm.R.id.no_result_view, "field 'noResultView'");
    target.noResultTV = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_no_result, "field 'noResultTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.noResultView = null;
    target.noResultTV = null;
  }
}
