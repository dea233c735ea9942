/*
 * Stores the three input views in the activity's fields and wires the scan and save buttons to
 * scan and add. The button views are kept in fields only so that unbind can remove their
 * listeners. unbind also clears the input fields and may be called only once.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds HardwareAccessActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class HardwareAccessActivity_ViewBinding implements Unbinder {
  private HardwareAccessActivity target;

  /**
   * Kept so that unbind can detach the listener set on each button.
   */
  private View viewBtnScan;
  private View viewBtnSave;

  @UiThread
  public HardwareAccessActivity_ViewBinding(HardwareAccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HardwareAccessActivity_ViewBinding(final HardwareAccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTypeSpinner = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'mTypeSpinner'", Spinner.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    // The buttons need only a View. The quoted text names the bound method in the error thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'scan'");
    viewBtnScan = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'add'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HardwareAccessActivity target = this.target;
    // Clearing this.target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeSpinner = null;
    target.mName = null;
    target.mCode = null;

    // Removing the listeners stops the buttons from still reaching the activity after unbind.
    viewBtnScan.setOnClickListener(null);
    viewBtnScan = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
