/*
 * Binds the list, empty view and prompt button of a CollectUnDoneFragment found under a given root
 * view, and sends prompt button clicks to the fragment's onViewClicked. unbind undoes each step
 * and may run only once per instance.
 */
package com.belrebex.qoffice.biz.issue.collect.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.uban.R;

public class CollectUnDoneFragment_ViewBinding implements Unbinder {
  private CollectUnDoneFragment target;

  /**
   * Keeps the prompt button so unbind can detach its click listener after the fragment's own field
   * is cleared.
   */
  private View view2131296783;

  @UiThread
  public CollectUnDoneFragment_ViewBinding(final CollectUnDoneFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.sevEmpty = Utils.findRequiredViewAsType(source, R.id.sev_empty, "field 'sevEmpty'", StandardEmptyView.class);
    // The prompt view is looked up once, then stored on the fragment and wired for clicks. If the
    // view is absent, the lookup throws with the field and method named in its message.
    view = Utils.findRequiredView(source, R.id.btn_prompt, "field 'btnPrompt' and method 'onViewClicked'");
    target.btnPrompt = Utils.castView(view, R.id.btn_prompt, "field 'btnPrompt'", CustomizedButton.class);
    view2131296783 = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not fire twice for
    // one quick double tap.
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
    CollectUnDoneFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.sevEmpty = null;
    target.btnPrompt = null;

    view2131296783.setOnClickListener(null);
    view2131296783 = null;
  }
}
