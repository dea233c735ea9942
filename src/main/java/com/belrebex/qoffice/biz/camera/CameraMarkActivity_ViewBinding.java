/*
 * Wires CameraMarkActivity's annotated fields and its click handler: the constructor looks up each
 * view under the source view, casts it into the activity field and routes clicks on four views to
 * onViewClicked through debounced listeners. Each clicked view is kept so unbind can detach its
 * listener; unbind may run only once and clears the fields and listeners.
 */
package com.belrebex.qoffice.biz.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;

public class CameraMarkActivity_ViewBinding implements Unbinder {
  private CameraMarkActivity target;

  /**
   * Clicked views are kept in these fields so unbind can remove their listeners: the flash label,
   * shot button, switch and cancel views, in that order.
   */
  private View view2131301409;

  private View view2131296851;

  private View view2131296914;

  private View view2131296846;

  @UiThread
  public CameraMarkActivity_ViewBinding(CameraMarkActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraMarkActivity_ViewBinding(final CameraMarkActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when a view is absent or of another type instead of leaving a field
    // null.
    target.previewContainer = Utils.findRequiredViewAsType(source, R.id.previewContainer, "field 'previewContainer'", AspectFrameLayout.class);
    target.waterView = Utils.findRequiredViewAsType(source, R.id.water_view, "field 'waterView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_camera_flash, "field 'tvCameraFlash' and method 'onViewClicked'");
    target.tvCameraFlash = Utils.castView(view, R.id.tv_camera_flash, "field 'tvCameraFlash'", TextView.class);
    view2131301409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_shot_btn, "field 'cameraShotBtn' and method 'onViewClicked'");
    target.cameraShotBtn = Utils.castView(view, R.id.camera_shot_btn, "field 'cameraShotBtn'", ImageView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch and cancel views get no field; only their click listener is set.
    view = Utils.findRequiredView(source, R.id.change, "method 'onViewClicked'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_cancel_button, "method 'onViewClicked'");
    view2131296846 = view;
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
    CameraMarkActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewContainer = null;
    target.waterView = null;
    target.tvCameraFlash = null;
    target.cameraShotBtn = null;

    // Listeners are detached so the views no longer reach the activity after unbinding.
    view2131301409.setOnClickListener(null);
    view2131301409 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
