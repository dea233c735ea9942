/*
 * Connects the add-custom-group row of ManagerWorkAdapter to its click handler through
 * ButterKnife. The constructor finds the row by id and sends its clicks to the holder's
 * addCustomGroup. unbind detaches the listener and drops both references, and calling unbind a
 * second time throws.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class ManagerWorkAdapter$AddCustomHolder_ViewBinding implements Unbinder {
  private ManagerWorkAdapter.AddCustomHolder target;

  private View llAddCustomGroup;

  @UiThread
  public ManagerWorkAdapter$AddCustomHolder_ViewBinding(ManagerWorkAdapter.AddCustomHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_add_custom_group, "method 'addCustomGroup'");
    llAddCustomGroup = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // re-enabled, so a burst of taps runs addCustomGroup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addCustomGroup(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llAddCustomGroup.setOnClickListener(null);
    llAddCustomGroup = null;
  }
}
