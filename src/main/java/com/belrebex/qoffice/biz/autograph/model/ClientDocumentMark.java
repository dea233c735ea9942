/*
 * Serializable holder for one document's mark state: a page index, a URL, and two maps, regData
 * and regDataFree, from string keys to lists of RegDataBean. The getters return the stored maps
 * themselves, so a caller that edits a returned map edits this object.
 */
package com.belrebex.qoffice.biz.autograph.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ClientDocumentMark implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances serialized by one build readable by another as long
     * as the fields are compatible.
     */
    private static final long serialVersionUID = -7423370566642187773L;
    private int pageIndex;
    /**
     * Starts as true, so a new instance counts as having a page change until
     * setHasChangePage(false) is called.
     */
    private boolean hasChangePage = true;
    private String url;
    private HashMap<String, List<RegDataBean>> regData;
    private HashMap<String, List<RegDataBean>> regDataFree;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isHasChangePage() {
        return hasChangePage;
    }

    public void setHasChangePage(boolean hasChangePage) {
        this.hasChangePage = hasChangePage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, List<RegDataBean>> getRegData() {
        return regData;
    }

    public void setRegData(HashMap<String, List<RegDataBean>> regData) {
        this.regData = regData;
    }

    public HashMap<String, List<RegDataBean>> getRegDataFree() {
        return regDataFree;
    }

    public void setRegDataFree(HashMap<String, List<RegDataBean>> regDataFree) {
        this.regDataFree = regDataFree;
    }


}
