/*
 * Binds the activity's list and sends taps on the prompt button to onViewClicked, looking views up
 * either in the window's decor view or under a given root.
 */
package com.belrebex.qoffice.biz.issue.collect.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class IssuePromptSelectActivity_ViewBinding implements Unbinder {
  private IssuePromptSelectActivity target;

  private View view2131296783;

  @UiThread
  public IssuePromptSelectActivity_ViewBinding(IssuePromptSelectActivity target) {
    // With only the activity given, lookups start from its decor view, so the content layout must
    // already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssuePromptSelectActivity_ViewBinding(final IssuePromptSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The button is not stored on the activity. Only this binding keeps it, so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_prompt, "method 'onViewClicked'");
    view2131296783 = view;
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
    IssuePromptSelectActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    view2131296783.setOnClickListener(null);
    view2131296783 = null;
  }
}
