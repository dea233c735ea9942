package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.uban.R;

public class TodoViewHolder_ViewBinding implements Unbinder {
  private TodoViewHolder target;

  private View view2131299580;

  @UiThread
  public TodoViewHolder_ViewBinding(final TodoViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.rv_todo, "field 'tvTodo'", AutoLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onViewClicked'");
    view2131299580 = view;
    // The title view is kept in a field so that unbind can detach this listener.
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
    TodoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodo = null;

    view2131299580.setOnClickListener(null);
    view2131299580 = null;
  }
}
