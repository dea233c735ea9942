package com.belrebex.core.common.jsbridge.model;
/**
 * An organisation offered in the company picker; the page's current choice comes in the same form.
 */
public class CompanyVo {
    private long orgId;
    private String orgName;

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
