/*
 * Holds a name paired with a double value, set through the constructor or the setters. The class
 * has no other logic and does not check either field.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.io.Serializable;

/**
 * One named value of a report chart.
 */
public class FormData implements Serializable {

    private String name;
    private double value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public FormData(String name, double value) {
        this.name = name;
        this.value = value;
    }

}
