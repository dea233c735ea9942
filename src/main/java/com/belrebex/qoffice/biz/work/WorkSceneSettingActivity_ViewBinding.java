/*
 * Binds the scene settings screen's list view and routes clicks on the right-hand text button to
 * save, through a debounced listener that unbind removes.
 */
package com.belrebex.qoffice.biz.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class WorkSceneSettingActivity_ViewBinding implements Unbinder {
  private WorkSceneSettingActivity target;

  /**
   * Keeps the right_tv view only so unbind can detach its click listener.
   */
  private View view2131300459;

  @UiThread
  public WorkSceneSettingActivity_ViewBinding(WorkSceneSettingActivity target) {
    // The decor view lets the id lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSceneSettingActivity_ViewBinding(WorkSceneSettingActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'save'");
    view2131300459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSceneSettingActivity target = this.target;
    // Calling unbind twice throws here instead of dereferencing the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;

    // Removing the listener stops the view from referencing the activity through the anonymous
    // listener.
    view2131300459.setOnClickListener(null);
    view2131300459 = null;
  }
}
