package com.belrebex.qoffice.biz.rolodex.utils.scan;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import com.belrebex.base.core.widget.zoomimage.ZoomableDraweeView;
import com.belrebex.qoffice.biz.camera.BaseVPAdapter;
import com.belrebex.uban.R;

import java.util.List;

public class CropperAdapter extends BaseVPAdapter {

    /**
     * Activity used both to inflate the page layouts and to reach the resources that the drawee
     * hierarchy needs.
     */
    private Activity ctx;

    public CropperAdapter(List mlist, Activity ctx) {
        super(mlist, ctx);
        this.ctx = ctx;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Reuses a stored page when one exists for the index reduced modulo the list size; with
        // three paths, index 4 looks up key 1.
        if (map.containsKey(position % mList.size()) && map.get(position % mList.size()) != null) {
            return map.get(position % mList.size());
        }
        View view = LayoutInflater.from(ctx).inflate(
                R.layout.adapter_cropper, null);
        ZoomableDraweeView drawee = (ZoomableDraweeView) view
                .findViewById(com.belrebex.hwm.R.id.im_camera_photo_item);
        setImage(drawee, Uri.parse("file://" + mList.get(position)));
        container.addView(view);
        // Stores the new page so that the check above can return it on a later call.
        map.put(position, view);
        return view;
    }

    /**
     * Gives the drawee a fresh hierarchy and controller, so the file at url is loaded and drawn
     * fit-centered inside the page.
     */
    private void setImage(ZoomableDraweeView drawee, Uri url) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(ctx.getResources());
        builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        try {
            ControllerListener listener = new ControllerListener<ImageInfo>() {
                @Override
                public void onSubmit(String id, Object callerContext) {

                }

                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {

                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }

                @Override
                public void onRelease(String id) {

                }
            };
            // Passing the old controller lets Fresco reuse it instead of creating another, and
            // auto-play starts an animated image once it has loaded.
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(url)
                    .setOldController(drawee.getController())
                    .setAutoPlayAnimations(true)
                    .setControllerListener(listener)
                    .build();
            // When the view already shows a drawable, that drawable becomes the center-cropped
            // placeholder, so the page does not go blank while the new image loads.
            if (drawee.getDrawable() != null) {
                builder.setPlaceholderImage(drawee.getDrawable());
                builder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            }
            // The hierarchy is set before the controller, so the controller draws into the new
            // hierarchy with its scale type and placeholder.
            drawee.setHierarchy(builder.build());
            drawee.setController(draweeController);
        } catch (Exception e) {

        }
    }
}
