/*
 * Gathers a merge request: one pdf url plus an ordered list of PageMarks, each giving a page
 * number, an image url and a float rectangle. getImages returns the live list, not a copy.
 */
package com.belrebex.qoffice.biz.autograph.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The request to the compose service: the pdf and the signature images to put on its pages.
 */
public class ComposePdfBody implements Serializable {

    private String pdfUrl;
    /**
     * Starts empty, so addImage needs no null check and an untouched body carries an empty list.
     */
    private List<PageMarks> images = new ArrayList<>();

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public List<PageMarks> getImages() {
        return images;
    }

    /**
     * Appends in call order. Duplicates are kept.
     */
    public void addImage(PageMarks mark) {
        images.add(mark);
    }

    /**
     * One image on one page.
     */
    public static class PageMarks implements Serializable {

        /**
         * Values stay 0 or null until their setter is called.
         */
        private int pageNo;
        private String imageUrl;
        private float x;
        private float y;
        private float width;
        private float height;

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setHeight(float height) {
            this.height = height;
        }
    }
}
