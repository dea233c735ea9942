package com.huawei.hwmbiz.report.model;

public class ReportDTO {
    private String confId;

    private String description;

    private String reportType;

    private String reporterInfo;

    private String violatorInfo;

    public String getReportType() {
        return reportType;
    }

    public String getReporterInfo() {
        return reporterInfo;
    }

    public String getViolatorInfo() {
        return violatorInfo;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
