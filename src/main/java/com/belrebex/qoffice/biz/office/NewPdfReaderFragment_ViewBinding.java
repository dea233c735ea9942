/*
 * Looks up the fragment's PDF view by id when created and clears it again on unbind, which may
 * happen only once.
 */
package com.belrebex.qoffice.biz.office;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binds NewPdfReaderFragment's views by id.
 */
public class NewPdfReaderFragment_ViewBinding implements Unbinder {
  private NewPdfReaderFragment target;

  @UiThread
  public NewPdfReaderFragment_ViewBinding(NewPdfReaderFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a PDFView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPdfReaderFragment target = this.target;
    // The target is cleared before the field, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
