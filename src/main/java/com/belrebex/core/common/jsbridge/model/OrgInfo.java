package com.belrebex.core.common.jsbridge.model;
/**
 * The current organisation, as handed to a page.
 */
public class OrgInfo {
    private String orgId;
    private String orgName;

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
