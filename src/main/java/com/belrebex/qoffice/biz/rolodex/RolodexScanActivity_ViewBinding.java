/*
 * Fills the activity's view fields by finding each required view under a root view and checking
 * its type, and clears them again on unbind. Creating the binding must follow inflation of the
 * layout, and unbind may run only once.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.video.ui.view.AspectFrameLayout;
import com.belrebex.qoffice.widget.HorizontalListView;

public class RolodexScanActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private RolodexScanActivity target;

    @UiThread
    public RolodexScanActivity_ViewBinding(RolodexScanActivity target) {
        // Uses the window's decor view as the root, so every bound id must be somewhere in the
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RolodexScanActivity_ViewBinding(RolodexScanActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description when the view is missing or has
        // another type, so the layout has to keep all nine ids.
        target.previewContainer = Utils.findRequiredViewAsType(source, R.id.previewContainer, "field 'previewContainer'", AspectFrameLayout.class);
        target.tvCameraFlash = Utils.findRequiredViewAsType(source, R.id.tv_camera_flash, "field 'tvCameraFlash'", TextView.class);
        // A few ids come from com.belrebex.uban.R rather than com.belrebex.hwm.R. These ids must
        // match the ones named in the activity's @BindView annotations.
        target.cameraFlashLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.camera_flash_layout, "field 'cameraFlashLayout'", LinearLayout.class);
        target.tvCameraScanSkill = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_camera_scan_skill, "field 'tvCameraScanSkill'", TextView.class);
        target.hlvPhotoPreview = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.hlv_photo_preview, "field 'hlvPhotoPreview'", HorizontalListView.class);
        target.cameraCancelButton = Utils.findRequiredViewAsType(source, R.id.camera_cancel_button, "field 'cameraCancelButton'", TextView.class);
        target.cameraShotBtn = Utils.findRequiredViewAsType(source, R.id.camera_shot_btn, "field 'cameraShotBtn'", ImageView.class);
        // Bound without a cast because the field is declared as a plain View.
        target.imCameraButtomRightPhoto = Utils.findRequiredView(source, com.belrebex.uban.R.id.im_camera_buttom_right_photo, "field 'imCameraButtomRightPhoto'");
        target.cameraButtomRight = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.camera_buttom_right, "field 'cameraButtomRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before nulling the fields makes any second call hit the
        // IllegalStateException branch.
        RolodexScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.previewContainer = null;
            target.tvCameraFlash = null;
            target.cameraFlashLayout = null;
            target.tvCameraScanSkill = null;
            target.hlvPhotoPreview = null;
            target.cameraCancelButton = null;
            target.cameraShotBtn = null;
            target.imCameraButtomRightPhoto = null;
            target.cameraButtomRight = null;
        }
    }
}
