/*
 * Carries a count and two FunctionDetail lists, showApps and hideApps. It only stores values, and
 * nothing ties showAppNum to the size of either list.
 */
package com.belrebex.qoffice.biz.homepage.model;

import com.belrebex.qoffice.biz.function.model.FunctionDetail;

import java.util.List;

public class EditGroup {
    private int showAppNum;
    private List<FunctionDetail> showApps;
    private List<FunctionDetail> hideApps;

    public int getShowAppNum() {
        return showAppNum;
    }

    public void setShowAppNum(int showAppNum) {
        this.showAppNum = showAppNum;
    }

    public List<FunctionDetail> getShowApps() {
        return showApps;
    }

    public void setShowApps(List<FunctionDetail> showApps) {
        this.showApps = showApps;
    }

    public List<FunctionDetail> getHideApps() {
        return hideApps;
    }

    public void setHideApps(List<FunctionDetail> hideApps) {
        this.hideApps = hideApps;
    }
}
