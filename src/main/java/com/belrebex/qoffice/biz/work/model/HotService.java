/*
 * Pairs a display name with a list of Customize items; the list is kept as the reference passed
 * in, so later edits to it show through getCustomizes.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.qoffice.biz.advert.data.model.Customize;

import java.util.List;

public class HotService {
    private String name;
    private List<Customize> mCustomizes;

    public HotService(String name, List<Customize> customizes) {
        this.name = name;
        mCustomizes = customizes;
    }
    /**
     * Leaves both fields null until the setters run.
     */
    public HotService(){

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Customize> getCustomizes() {
        return mCustomizes;
    }

    public void setCustomizes(List<Customize> customizes) {
        mCustomizes = customizes;
    }
}
