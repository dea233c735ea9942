/*
 * Connects a SortNewsViewHolder to its category RecyclerView, its AutoLoadRecyclerView news list,
 * its title view and the tv_more view. Debounced tv_more clicks are forwarded to onViewClicked.
 * The ids come from two R classes: the imported hwm R supplies rv_type, and the fully qualified
 * app R supplies the rest. unbind nulls every bound field, detaches the click listener, and throws
 * if called a second time.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.hwm.R;

public class SortNewsViewHolder_ViewBinding implements Unbinder {
  private SortNewsViewHolder target;

  /**
   * Holds tv_more so unbind can clear its listener.
   */
  private View view2131301548;

  @UiThread
  public SortNewsViewHolder_ViewBinding(final SortNewsViewHolder target, View source) {
    this.target = target;

    View view;
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rv_news, "field 'rvNews'", AutoLoadRecyclerView.class);
    target.titleView = Utils.findRequiredView(source, com.belrebex.uban.R.id.ll_title, "field 'titleView'");
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_more, "method 'onViewClicked'");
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
    SortNewsViewHolder target = this.target;
    // The target was set to null by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.rvNews = null;
    target.titleView = null;

    view2131301548.setOnClickListener(null);
    view2131301548 = null;
  }
}
