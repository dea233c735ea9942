/*
 * A plain serializable holder of four fields with getters and setters and no logic. The date is
 * kept as text and is never parsed here, so any formatting or comparison is left to the caller.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.io.Serializable;

/**
 * One report of a report type.
 */
public class ReportDataVo implements Serializable {

    private long id;
    private String title;
    private String reportDate;
    /**
     * reportId is a field separate from id, and this class does nothing to link the two.
     */
    private long reportId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public long getReportId() {
        return reportId;
    }

    public void setReportId(long reportId) {
        this.reportId = reportId;
    }

}
