/*
 * Wires IssueSearchActivity's search box, delete image, list and empty view from a root view and
 * sends delete-image clicks to viewClick. unbind nulls those fields and drops the listener. Ids
 * come from the hwm R class, except the list and empty view, which are taken from the uban R
 * class.
 */
package com.belrebex.qoffice.biz.issue.center.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.hwm.R;

public class IssueSearchActivity_ViewBinding implements Unbinder {
  private IssueSearchActivity target;

  private View view2131299130;

  @UiThread
  public IssueSearchActivity_ViewBinding(IssueSearchActivity target) {
    // Uses the decor view so the whole window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueSearchActivity_ViewBinding(final IssueSearchActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", EditText.class);
    // The same view serves as the deleteImg field and as the click source; the lookup throws if it
    // is absent.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'deleteImg' and method 'viewClick'");
    target.deleteImg = view;
    view2131299130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rv_list, "field 'rvList'", AutoLoadRecyclerView.class);
    target.sevEmpty = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sev_empty, "field 'sevEmpty'", StandardEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueSearchActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise dereference fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.deleteImg = null;
    target.rvList = null;
    target.sevEmpty = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131299130.setOnClickListener(null);
    view2131299130 = null;
  }
}
