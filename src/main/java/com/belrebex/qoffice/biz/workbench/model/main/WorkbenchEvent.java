/*
 * Bundles three arrays (totalCount, noRejectCount, hasUnread) and a festival string into one value
 * object. It is filled through a constructor or the setters and read back through the getters.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

public class WorkbenchEvent {
    private int[] totalCount;
    private int[] noRejectCount;
    private boolean[] hasUnread;
    /**
     * Starts as an empty string, so the no-arg and three-argument constructors leave it non-null;
     * the four-argument constructor and setFestival store whatever they get, null included.
     */
    private String festival = "";

    public WorkbenchEvent() {
    }

    public WorkbenchEvent(int[] totalCount, int[] noRejectCount, boolean[] hasUnread) {
        // The arrays are kept by reference and not copied, so later changes made by the caller
        // show through the getters.
        this.totalCount = totalCount;
        this.noRejectCount = noRejectCount;
        this.hasUnread = hasUnread;
    }

    public WorkbenchEvent(int[] totalCount, int[] noRejectCount, boolean[] hasUnread, String festival) {
        this.totalCount = totalCount;
        this.noRejectCount = noRejectCount;
        this.hasUnread = hasUnread;
        this.festival = festival;
    }

    public int[] getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int[] totalCount) {
        this.totalCount = totalCount;
    }

    public int[] getNoRejectCount() {
        return noRejectCount;
    }

    public void setNoRejectCount(int[] noRejectCount) {
        this.noRejectCount = noRejectCount;
    }

    public boolean[] getHasUnread() {
        return hasUnread;
    }

    public void setHasUnread(boolean[] hasUnread) {
        this.hasUnread = hasUnread;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }
}
