/*
 * Connects ListViewHolder to its layout. It looks up the paging list and the title container,
 * failing at once if either id is absent, and routes debounced taps on the "more" view to the
 * no-argument onViewClicked. unbind clears those references, detaches the listener and throws if
 * called twice.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.uban.R;

public class ListViewHolder_ViewBinding implements Unbinder {
  private ListViewHolder target;

  /**
   * Held so unbind can remove the listener from this exact view.
   */
  private View view2131301548;

  @UiThread
  public ListViewHolder_ViewBinding(final ListViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'tvTodo'", AutoLoadRecyclerView.class);
    target.titleView = Utils.findRequiredView(source, R.id.ll_title, "field 'titleView'");
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131301548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListViewHolder target = this.target;
    // target is set to null on the first unbind, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodo = null;
    target.titleView = null;

    view2131301548.setOnClickListener(null);
    view2131301548 = null;
  }
}
