/*
 * Mutable holder for one placed image: a marked flag, the image url, and two separate groups of
 * four floats, one relative and one absolute, each with its own getter and setter. Nothing here
 * derives one group from the other, so a setter changes only its own value and the other group
 * stays as it was.
 */
package com.belrebex.qoffice.biz.autograph.model;

import java.io.Serializable;

/**
 * One signature image placed on a page: its url, its place as page fractions (x, y, w, h) and in page points (absolute*).
 */
public class MarkInfo implements Serializable {

    /**
     * False until setMarked(true), so a new MarkInfo reads as not marked.
     */
    private boolean marked;
    private String url;
    /**
     * Floats default to 0, so an unset mark reads as position 0 with zero width and height.
     */
    private float x;
    private float y;
    private float w;
    private float h;
    /**
     * Kept apart from x, y, w and h. Setting either group leaves the other untouched.
     */
    private float absoluteX;
    private float absoluteY;
    private float absoluteWidth;
    private float absoluteHeight;

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getW() {
        return w;
    }

    public void setW(float w) {
        this.w = w;
    }

    public float getH() {
        return h;
    }

    public void setH(float h) {
        this.h = h;
    }

    public float getAbsoluteX() {
        return absoluteX;
    }

    public void setAbsoluteX(float absoluteX) {
        this.absoluteX = absoluteX;
    }

    public float getAbsoluteY() {
        return absoluteY;
    }

    public void setAbsoluteY(float absoluteY) {
        this.absoluteY = absoluteY;
    }

    public float getAbsoluteWidth() {
        return absoluteWidth;
    }

    public void setAbsoluteWidth(float absoluteWidth) {
        this.absoluteWidth = absoluteWidth;
    }

    public float getAbsoluteHeight() {
        return absoluteHeight;
    }

    public void setAbsoluteHeight(float absoluteHeight) {
        this.absoluteHeight = absoluteHeight;
    }

}
