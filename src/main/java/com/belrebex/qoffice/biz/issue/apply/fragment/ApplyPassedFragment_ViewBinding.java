/*
 * Connects ApplyPassedFragment to its view: the constructor looks up the list and empty view by id
 * into the fragment's fields and sends clicks on the submit button to the fragment's submit
 * method. unbind undoes both and may run only once, since it throws when target is already
 * cleared.
 */
package com.belrebex.qoffice.biz.issue.apply.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.uban.R;

public class ApplyPassedFragment_ViewBinding implements Unbinder {
  private ApplyPassedFragment target;

  private View btnSubmit;

  @UiThread
  public ApplyPassedFragment_ViewBinding(final ApplyPassedFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.sev_empty, "field 'mEmptyView'", StandardEmptyView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmit = view;
    // The debouncing listener drops a repeat click that comes before clicks are enabled again, so
    // a fast double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPassedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mEmptyView = null;

    // The listener is removed as well, so the button no longer points back to the fragment through
    // the anonymous listener.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
