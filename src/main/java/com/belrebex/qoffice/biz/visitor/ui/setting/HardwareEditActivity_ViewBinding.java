/*
 * Connects a HardwareEditActivity to its views: the name and scan text fields are looked up and
 * assigned to the activity. The scan, delete, confirm and cancel views all send clicks to one
 * onViewClicked method, which gets the clicked view and must tell the four apart. unbind undoes
 * this by clearing the activity's fields and detaching every listener, and it may run only once
 * per binding.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class HardwareEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which also marks the binding as used
   * up.
   */
  private HardwareEditActivity target;

  /**
   * view7f0906a8, view7f0901f1, view7f0901eb and view7f091423 keep the four clickable views so
   * that unbind can still reach them to remove their listeners.
   */
  private View view7f0906a8;

  private View view7f0901f1;

  private View view7f0901eb;

  private View view7f091423;

  @UiThread
  public HardwareEditActivity_ViewBinding(HardwareEditActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's current hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HardwareEditActivity_ViewBinding(final HardwareEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, makes the lookup fail with the quoted field
    // description instead of leaving the field null.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtScan = Utils.findRequiredViewAsType(source, R.id.edt_scan, "field 'mEdtScan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fi_scan, "method 'onViewClicked'");
    view7f0906a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other ids, tv_cancel is taken from com.belrebex.hwm.R, so the source hierarchy
    // must hold views with ids from both resource classes.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.tv_cancel, "method 'onViewClicked'");
    view7f091423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HardwareEditActivity target = this.target;
    // The first unbind nulls target, so any later call throws rather than clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtName = null;
    target.mEdtScan = null;

    view7f0906a8.setOnClickListener(null);
    view7f0906a8 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f091423.setOnClickListener(null);
    view7f091423 = null;
  }
}
