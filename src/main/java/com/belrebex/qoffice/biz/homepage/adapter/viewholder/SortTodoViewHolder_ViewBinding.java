/*
 * Connects SortTodoViewHolder to its layout. The constructor looks up the required list view by id
 * and fails if it is missing or of another type. It also routes clicks on the title through a
 * debouncing listener to onViewClicked. unbind drops the view reference and the click listener,
 * and a second call throws because target is already null.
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

public class SortTodoViewHolder_ViewBinding implements Unbinder {
  private SortTodoViewHolder target;

  private View llTitleView;

  @UiThread
  public SortTodoViewHolder_ViewBinding(final SortTodoViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.rv_todo, "field 'tvTodo'", AutoLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onViewClicked'");
    llTitleView = view;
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
    SortTodoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodo = null;

    llTitleView.setOnClickListener(null);
    llTitleView = null;
  }
}
