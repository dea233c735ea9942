/*
 * Binds NewOfficeReaderFragment's mSuperFileView to R.id.mSuperFileView and fails if that view is
 * missing or is not a ReaderView; unbind clears the field.
 */
package com.belrebex.qoffice.biz.office;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class NewOfficeReaderFragment_ViewBinding implements Unbinder {
  private NewOfficeReaderFragment target;

  @UiThread
  public NewOfficeReaderFragment_ViewBinding(NewOfficeReaderFragment target, View source) {
    this.target = target;

    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", ReaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOfficeReaderFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperFileView = null;
  }
}
