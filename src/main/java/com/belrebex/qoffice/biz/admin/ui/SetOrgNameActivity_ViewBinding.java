/*
 * Connects SetOrgNameActivity to its layout. The constructor finds the name field and the save
 * button under a root view, stores the field in the activity's mName, and routes save-button
 * clicks to save(). unbind() undoes both and may run only once.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds SetOrgNameActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class SetOrgNameActivity_ViewBinding implements Unbinder {
  private SetOrgNameActivity target;

  private View viewBtnSave;

  @UiThread
  public SetOrgNameActivity_ViewBinding(SetOrgNameActivity target) {
    // Searching from the window's decor view means the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOrgNameActivity_ViewBinding(final SetOrgNameActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the id is absent or the view is not an EditText; the quoted
    // text names the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    viewBtnSave = view;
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
    SetOrgNameActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;

    // Removing the listener cuts the click path back to the activity before the view reference is
    // dropped.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
