/*
 * Wires CastScreenAreaDeviceManageActivity's castScreenView to the view with id cast_screen_view
 * and clears the field again on unbind.
 */
package com.belrebex.qoffice.biz.castscreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class CastScreenAreaDeviceManageActivity_ViewBinding implements Unbinder {
  private CastScreenAreaDeviceManageActivity target;

  @UiThread
  public CastScreenAreaDeviceManageActivity_ViewBinding(
      CastScreenAreaDeviceManageActivity target) {
    // Searches from the window's decor view, so the layout holding cast_screen_view must already
    // be set, or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastScreenAreaDeviceManageActivity_ViewBinding(CastScreenAreaDeviceManageActivity target,
      View source) {
    this.target = target;

    target.castScreenView = Utils.findRequiredViewAsType(source, R.id.cast_screen_view, "field 'castScreenView'", CastScreenView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CastScreenAreaDeviceManageActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.castScreenView = null;
  }
}
