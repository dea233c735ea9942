/*
 * Binds CropperScanActivity's view fields by finding each id in a source view, by default the
 * activity's decor view, and casting it to the field's type. unbind nulls the same fields, and a
 * second call fails.
 */
package com.belrebex.qoffice.biz.rolodex.utils.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.widget.HorizontalListView;

public class CropperScanActivity_ViewBinding implements Unbinder {
  private CropperScanActivity target;

  @UiThread
  public CropperScanActivity_ViewBinding(CropperScanActivity target) {
    // The one-argument form searches the whole window, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropperScanActivity_ViewBinding(CropperScanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if an id is missing or has the wrong
    // type, so layout and field types must agree. Ids come from both the hwm and uban R classes,
    // matching the activity's annotations.
    target.previewContainer = Utils.findRequiredViewAsType(source, R.id.previewContainer, "field 'previewContainer'", AspectFrameLayout.class);
    target.tvCameraFlash = Utils.findRequiredViewAsType(source, R.id.tv_camera_flash, "field 'tvCameraFlash'", TextView.class);
    target.cameraFlashLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.camera_flash_layout, "field 'cameraFlashLayout'", LinearLayout.class);
    target.tvCameraScanSkill = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_camera_scan_skill, "field 'tvCameraScanSkill'", TextView.class);
    target.hlvPhotoPreview = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.hlv_photo_preview, "field 'hlvPhotoPreview'", HorizontalListView.class);
    target.cameraCancelButton = Utils.findRequiredViewAsType(source, R.id.camera_cancel_button, "field 'cameraCancelButton'", TextView.class);
    target.cameraShotBtn = Utils.findRequiredViewAsType(source, R.id.camera_shot_btn, "field 'cameraShotBtn'", ImageView.class);
    target.cameraButtomRight = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.camera_buttom_right, "field 'cameraButtomRight'", TextView.class);
    target.hlv_photo_preview_rel = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.hlv_photo_preview_rel, "field 'hlv_photo_preview_rel'", RelativeLayout.class);
    target.shanguandeng = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.shanguandeng, "field 'shanguandeng'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropperScanActivity target = this.target;
    // The check runs before target is cleared, so a repeated unbind throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewContainer = null;
    target.tvCameraFlash = null;
    target.cameraFlashLayout = null;
    target.tvCameraScanSkill = null;
    target.hlvPhotoPreview = null;
    target.cameraCancelButton = null;
    target.cameraShotBtn = null;
    target.cameraButtomRight = null;
    target.hlv_photo_preview_rel = null;
    target.shanguandeng = null;
  }
}
