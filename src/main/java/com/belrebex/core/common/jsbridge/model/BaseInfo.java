/*
 * A plain holder of eight string fields, each filled through its own setter. Nothing is checked or
 * derived, so any field whose setter is not called stays null.
 */
package com.belrebex.core.common.jsbridge.model;
/**
 * The user, organisation, time, token and app version, as handed to a page.
 */
public class BaseInfo {
    private String mobile;
    private String orgId;
    private String orgName;
    private String userId;
    /**
     * The time stamp is kept as a string, and no format is enforced here.
     */
    private String timeStamp;
    private String token;
    private String username;
    private String appversion;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }
}
