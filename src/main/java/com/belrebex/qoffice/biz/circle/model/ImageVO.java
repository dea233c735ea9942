/*
 * Describes one media item attached to a feed, either a picture or a video. It carries the pixel
 * size and, for videos, the duration and the file size. A video is recognised by having a video
 * address; url then holds the cover image.
 */
package com.belrebex.qoffice.biz.circle.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ImageVO implements Serializable {

    private String url;  //图片地址, 视频时为封面
    private int width;
    private int height;
    private String videoUrl;
    private long duration;
    private long size;

    public ImageVO() {
    }

    public ImageVO(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Any non-null, non-empty videoUrl makes the item a video. The three-argument constructor
     * leaves videoUrl null, so items built that way are pictures until setVideoUrl is called.
     */
    public boolean isVideo() {
        return !TextUtils.isEmpty(videoUrl);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
