/*
 * An AppCompatImageView that loads files from local storage through Glide, scaled to a square of
 * size by size pixels and center-cropped, showing the placeholder until the image is ready and
 * passing load results to the given listener.
 */
package com.belrebex.component.widget.magicimage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * An image view that shows local pictures and video frames as thumbnails of a size.
 */
public class MagicImageView extends AppCompatImageView {

    public MagicImageView(Context context) {
        super(context);
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadLocalImage(String path, int size, Drawable placeholder, RequestListener<Drawable> listener) {
        // Glide.with binds the request to this view's context, and into(this) replaces any earlier
        // request aimed at this view.
        Glide.with(getContext()).load(new File(path))
                .apply(new RequestOptions().override(size, size).placeholder(placeholder).centerCrop())
                .listener(listener)
                .into(this);
    }

    /** The first frame of a local video. */
    public void loadVideoImage(String path, int size, Drawable placeholder, RequestListener<Drawable> listener) {
        // frame(0) asks for the video frame at time zero, given in microseconds; the other options
        // match loadLocalImage.
        Glide.with(getContext()).load(new File(path))
                .apply(new RequestOptions().frame(0).override(size, size).placeholder(placeholder).centerCrop())
                .listener(listener)
                .into(this);
    }
}
