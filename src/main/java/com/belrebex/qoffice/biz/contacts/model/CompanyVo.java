package com.belrebex.qoffice.biz.contacts.model;

/**
 * A company row in the org structure: its name and org id.
 */
public class CompanyVo {

    private String name;
    private long orgId;

    public CompanyVo(String name, long orgId) {
        this.name = name;
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public long getOrgId() {
        return orgId;
    }
}
