/*
 * Holds a target PDF page number paired with a bitmap; PDFUtils.drawImage stamps the bitmap onto
 * that page when the number lies between 1 and the page count.
 */
package com.belrebex.component.util.pdf;

import android.graphics.Bitmap;

public class PDFImgSrc {

    private int pageNo;
    private Bitmap bitmap;

    public PDFImgSrc(){

    }

    public PDFImgSrc(int pageNo, Bitmap bitmap){
        this.pageNo = pageNo;
        this.bitmap = bitmap;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
