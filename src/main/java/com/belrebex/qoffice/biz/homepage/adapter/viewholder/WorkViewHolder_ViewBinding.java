/*
 * Binds WorkViewHolder's title divider and list, and routes clicks on the ll_title view to
 * onViewClicked through a debounced listener that the binding holds. Unbind nulls the two fields,
 * detaches that listener, and throws if called a second time.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class WorkViewHolder_ViewBinding implements Unbinder {
  private WorkViewHolder target;

  private View llTitleView;

  @UiThread
  public WorkViewHolder_ViewBinding(final WorkViewHolder target, View source) {
    this.target = target;

    target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
    // title_divider resolves through com.belrebex.hwm.R, while rv_list and ll_title use
    // com.belrebex.uban.R; the inflated layout must contain ids from both.
    target.rvList = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rv_list, "field 'rvList'", RecyclerView.class);
    llTitleView = Utils.findRequiredView(source, com.belrebex.uban.R.id.ll_title, "method 'onViewClicked'");
    llTitleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleDivider = null;
    target.rvList = null;

    // The binding holds the only reference used to detach the title click listener, so it is
    // cleared here along with that reference.
    llTitleView.setOnClickListener(null);
    llTitleView = null;
  }
}
