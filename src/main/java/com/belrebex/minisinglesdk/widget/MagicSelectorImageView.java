/*
 * Variant of MagicImageView that loads a local file path through Glide as a square thumbnail. The
 * parent's rounded-corner clipping still applies when it draws.
 */
package com.belrebex.minisinglesdk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 选图列表中的本地图片
 */
public class MagicSelectorImageView extends MagicImageView {

    public MagicSelectorImageView(Context context) {
        super(context);
    }

    public MagicSelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 以 size 像素的缩略图加载本地图片，加载中显示 placeholder
     */
    public void loadLocalImage(String path, int size, Drawable placeholder, RequestListener<Drawable> listener) {
        // override(size, size) with centerCrop crops the file to a size-by-size square. The
        // placeholder shows until loading ends, and the listener receives Glide's load callbacks.
        Glide.with(getContext()).load(new File(path))
                .apply(new RequestOptions().override(size, size).centerCrop().placeholder(placeholder))
                .listener(listener)
                .into(this);
    }
}
