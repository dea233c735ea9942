package com.belrebex.qoffice.biz.autograph.model;

import java.io.Serializable;

/**
 * The size of a rendered pdf page and the offset of its view.
 */
public class PageImgSize implements Serializable {

    public int width;
    public int height;
    public float offsetX;
    public float offsetY;
}
