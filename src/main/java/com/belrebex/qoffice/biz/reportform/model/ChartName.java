package com.belrebex.qoffice.biz.reportform.model;

import java.io.Serializable;

/**
 * A bar name of a report chart and the y it is drawn at.
 */
public class ChartName implements Serializable {

    private float top;
    private String name;

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ChartName(float top, String name) {
        this.top = top;
        this.name = name;
    }

}
