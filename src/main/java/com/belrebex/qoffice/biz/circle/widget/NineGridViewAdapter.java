/*
 * Supplies the child views and tap handling for a nine-grid of ImageVO items, holding the Context
 * and the item list that subclasses read. The base version builds each cell as a Fresco
 * SimpleDraweeView and ignores taps, so subclasses override the two protected hooks to change
 * either behaviour.
 */
package com.belrebex.qoffice.biz.circle.widget;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.uban.R;

import java.io.Serializable;
import java.util.List;

public abstract class NineGridViewAdapter implements Serializable {

    protected Context context;
    private List<ImageVO> mImageVOS;

    public NineGridViewAdapter(Context context, List<ImageVO> imageVOS) {
        this.context = context;
        this.mImageVOS = imageVOS;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<ImageVO> getImageVOS() {
        return mImageVOS;
    }

    public void setImageVOS(List<ImageVO> imageVOS) {
        this.mImageVOS = imageVOS;
    }

    /**
     * Default tap handler does nothing, so a grid backed directly by this class shows images but
     * reacts to no taps.
     */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageVO> imageVOS) {

    }

    /**
     * Builds one grid cell: a drawee hierarchy that center-crops the image to fill the cell,
     * attached to a new SimpleDraweeView.
     */
    protected View generateChild(Context context, ImageVO imageVO) {

        GenericDraweeHierarchy hierarchy= new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        // Fresco shows this placeholder drawable until the real image is loaded into the view.
        hierarchy.setPlaceholderImage(context.getResources().getDrawable(R.drawable.circle_img_bg));
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.setHierarchy(hierarchy);
        imageView.setId(R.id.image1);

        return imageView;
    }
}
