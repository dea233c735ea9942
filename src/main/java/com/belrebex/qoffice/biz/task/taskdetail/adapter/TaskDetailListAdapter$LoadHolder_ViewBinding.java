/*
 * Connects a footer holder's progress bar and text view to the views found by id in the footer
 * row, and nulls both again on unbind. A view that is missing or of another type makes the
 * constructor fail. A second `unbind` throws because `target` is already null.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class TaskDetailListAdapter$LoadHolder_ViewBinding implements Unbinder {
  private TaskDetailListAdapter.LoadHolder target;

  @UiThread
  public TaskDetailListAdapter$LoadHolder_ViewBinding(TaskDetailListAdapter.LoadHolder target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.load_more, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailListAdapter.LoadHolder target = this.target;
    // Only the first call finds a target; after that, `target` is null and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTextView = null;
  }
}
