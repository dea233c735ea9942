package com.belrebex.qoffice.biz.autograph.model;

import java.io.Serializable;

/**
 * One rendered pdf page handed to the web page: the image as base64 and the page numbers.
 */
public class PdfPageData implements Serializable {

    private String imgData;
    private int targetPage;
    private int totalPage;
    private String url;

    public String getImgData() {
        return imgData;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

    public int getTargetPage() {
        return targetPage;
    }

    public void setTargetPage(int targetPage) {
        this.targetPage = targetPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
