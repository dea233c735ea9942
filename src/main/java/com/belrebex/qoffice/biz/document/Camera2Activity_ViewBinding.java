/*
 * Binding class that ButterKnife.bind(this) in Camera2Activity uses. The constructor looks up each
 * id in a root view and writes the matching package-private field of the activity, and unbind
 * clears those fields again. Each lookup through Utils.findRequiredViewAsType throws when the view
 * is missing or of another type, so the layout must contain all eleven ids.
 */
package com.belrebex.qoffice.biz.document;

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
import com.belrebex.qoffice.biz.camera.AutoFitTextureView;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.widget.HorizontalListView;

public class Camera2Activity_ViewBinding implements Unbinder {

    private Camera2Activity target;
    @UiThread
    public Camera2Activity_ViewBinding(Camera2Activity target) {
        // The window's decor view is the root, so binding must happen after setContentView, as it
        // does in onCreate.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public Camera2Activity_ViewBinding(Camera2Activity target, View source) {
        // Kept only so that unbind can later clear the same activity's fields.
        this.target = target;

        target.previewContainer = Utils.findRequiredViewAsType(source, R.id.previewContainer, "field 'previewContainer'", AspectFrameLayout.class);
        target.textureView = Utils.findRequiredViewAsType(source, R.id.texture, "field 'textureView'", AutoFitTextureView.class);
        target.tvCameraFlash = Utils.findRequiredViewAsType(source, R.id.tv_camera_flash, "field 'tvCameraFlash'", TextView.class);
        // Some ids come from the com.belrebex.uban R class and others from com.belrebex.hwm.R; the
        // id and the field must resolve to the same view in the inflated layout.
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
        Camera2Activity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding holds no reference to the activity afterward.
        this.target = null;

        // Each bound view is dropped so that it is no longer reachable through the activity after
        // unbinding.
        target.previewContainer = null;
        target.textureView = null;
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
