/*
 * Wires CropActivity to its layout: it finds the CropImageView by id and sends clicks on right_tv
 * to confirm() through a debouncing listener. unbind() removes the listener and clears both
 * references, and can be called only once.
 */
package com.belrebex.qoffice.biz.crop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View view2131300459;

  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    // The window's decor view is the root for the lookups, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    View view;
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.civ_image, "field 'mCropImageView'", CropImageView.class);
    // The view is kept in a field so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'confirm'");
    view2131300459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirm(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;

    view2131300459.setOnClickListener(null);
    view2131300459 = null;
  }
}
