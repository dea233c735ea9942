/*
 * Plain data for one report: conference ID, free-text description, report type, and nested
 * reporter and violator details. Only confId and description, and the violator's account and name,
 * can be set through this class. The reportType field, the reporterInfo field and the reporter's
 * name and contact have getters only.
 */
package com.huawei.hwmbiz.report.model;

public class ReportDTO {
    private String confId;

    private String description;

    private String reportType;

    /**
     * Null on a new instance, as is violatorInfo, since no code here assigns either one; check
     * before reading their fields.
     */
    private ReporterInfo reporterInfo;

    private ViolatorInfo violatorInfo;

    public String getReportType() {
        return reportType;
    }

    public ReporterInfo getReporterInfo() {
        return reporterInfo;
    }

    public ViolatorInfo getViolatorInfo() {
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

    /**
     * Who reports: a name and a way to contact them.
     */
    public static class ReporterInfo {
        private String name;

        private String contact;

        public String getName() {
            return name;
        }

        public String getContact() {
            return contact;
        }
    }

    /**
     * Who is reported: an account and a name, each left out when empty.
     */
    public static class ViolatorInfo {
        private String account;

        private String name;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
