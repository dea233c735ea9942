/*
 * Holds one titled chart series: a title plus an ordered list of FormData points, which
 * ReportMapper fills one point at a time through appedFormData.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.util.ArrayList;
import java.util.List;

public class ChartValue {
    private String title;
    private List<FormData> mFormData;


    public ChartValue() {
        // Starts with an empty list so appedFormData can be called right after default
        // construction; the other constructor and setFormData store whatever list they are given.
        mFormData = new ArrayList<>();
    }

    public ChartValue(String title, List<FormData> formData) {
        this.title = title;
        mFormData = formData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FormData> getFormData() {
        return mFormData;
    }

    public void setFormData(List<FormData> formData) {
        mFormData = formData;
    }

    public void appedFormData(FormData chartValue) {
        mFormData.add(chartValue);
    }
}
