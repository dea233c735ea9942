/*
 * Opens a tapped grid item, playing it in VedioPlayActivity if it is a video and otherwise handing
 * the whole list to ShowImageActivity. It also builds video cells by wrapping the base image view
 * in an inflated item_circle_feed_pic layout. Both overrides read ImageVO.isVideo(), so a video
 * item is given the wrapped cell and, when tapped, the player.
 */
package com.belrebex.qoffice.biz.circle.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.uban.R;

import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageVO> imageVOS) {
        super(context, imageVOS);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageVO> imageUrls) {
        // Taps outside the list are ignored: with three items, index 3 or -1 fails this check and
        // nothing opens.
        if ((imageUrls.size() > index) && index > -1) {
            ImageVO imageVO = imageUrls.get(index);

            // Copies the size, duration and sources of the item into a VedioVo, the object the
            // player activity is started with.
            if (imageVO.isVideo()) {
                VedioVo vedioVo = new VedioVo();
                vedioVo.setHeight(imageVO.getHeight());
                vedioVo.setWidth(imageVO.getWidth());
                vedioVo.setDuration(imageVO.getDuration());

                String videoUrl = imageVO.getVideoUrl();
                // URLUtil.isValidUrl accepts only strings with a recognised URL scheme, so a value
                // such as a bare file-system path is stored as a local path instead of a remote
                // URL.
                if (URLUtil.isValidUrl(videoUrl)) {
                    vedioVo.setVedioUrl(videoUrl);
                } else {
                    vedioVo.setVedioPath(videoUrl);
                }

                // Applies the same URL-or-path split to the cover picture as to the video source.
                String url = imageVO.getUrl();
                if (URLUtil.isValidUrl(url)) {
                    vedioVo.setPictureUrl(url);
                } else {
                    vedioVo.setPicturePath(url);
                }

                vedioVo.setSize(imageVO.getSize());
                VedioPlayActivity.startActivity(context, vedioVo);
            } else {
                // Images get the full list plus the tapped index, so the viewer can open at that
                // image and page through the others.
                ShowImageActivity.startActivityForCircle(context, imageUrls, index);
            }
        }
    }

    @Override
    protected View generateChild(Context context, ImageVO imageVO) {
        // Reuses the base cell, so video cells keep the same center-crop and placeholder setup as
        // plain images.
        View view = super.generateChild(context, imageVO);
        if (imageVO.isVideo()) {
            // Video items put the image view beneath the feed picture layout
            ViewGroup videoLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_circle_feed_pic,
                    null, false);
            // Index 0 makes the image the first child, and the MATCH_PARENT params stretch it to
            // fill the inflated layout.
            videoLayout.addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            return videoLayout;
        } else {
            return view;
        }
    }
}
