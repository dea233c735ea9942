package com.belrebex.qoffice.biz.autograph.model;

import java.io.Serializable;

/**
 * A signing area on a page, as fractions of the page size kept as text.
 */
public class RegDataBean implements Serializable {

    private String x;
    private String y;
    private String w;
    private String h;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

}
