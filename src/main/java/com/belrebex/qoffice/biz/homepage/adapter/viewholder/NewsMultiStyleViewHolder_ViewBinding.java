/*
 * Connects a NewsMultiStyleViewHolder to its layout. The constructor looks up the required list
 * and title views and wires the more link's tap to onViewClicked. unbind reverses all of it.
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

public class NewsMultiStyleViewHolder_ViewBinding implements Unbinder {
  private NewsMultiStyleViewHolder target;

  private View view2131301548;

  @UiThread
  public NewsMultiStyleViewHolder_ViewBinding(final NewsMultiStyleViewHolder target, View source) {
    this.target = target;

    View view;
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", AutoLoadRecyclerView.class);
    target.titleView = Utils.findRequiredView(source, R.id.ll_title, "field 'titleView'");
    // The more link is kept in a field only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131301548 = view;
    // Repeated taps in quick succession are dropped before reaching the holder.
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
    NewsMultiStyleViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.titleView = null;

    view2131301548.setOnClickListener(null);
    view2131301548 = null;
  }
}
