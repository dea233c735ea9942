/*
 * Binds a TaskViewHolder to its item view. The constructor looks up the unread label and the task
 * list by id and stores them in the holder's fields, then wires the "more" label so a tap calls
 * onViewClicked. unbind reverses this once by nulling those fields and detaching the click
 * listener.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class TaskViewHolder_ViewBinding implements Unbinder {
  private TaskViewHolder target;

  private View view2131301548;

  @UiThread
  public TaskViewHolder_ViewBinding(final TaskViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131301548 = view;
    // The tap goes through doClick on a DebouncingOnClickListener, which debounces rapid repeated
    // taps before the holder is called.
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
    TaskViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnread = null;
    target.rvTask = null;

    view2131301548.setOnClickListener(null);
    view2131301548 = null;
  }
}
