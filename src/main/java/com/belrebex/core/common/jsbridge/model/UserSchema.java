/*
 * Public-field record of a user: identity, contact and virtual-phone details, organization, login
 * flag and department, all set at once by the single constructor.
 */
package com.belrebex.core.common.jsbridge.model;

public class UserSchema {
    public String uid;
    public String name;
    public String mobile;
    public String email;
    public String virtualCellPhone;
    public String virtualCode;
    public String orgId;
    public String orgName;
    public boolean isLogin;
    /**
     * Here the department id is a long, while BranchSchema keeps departmentId as a String, so
     * moving a value between them needs a conversion.
     */
    public long departmentId;
    public String departName;

    public UserSchema(String uid, String name, String mobile, String email, String virtualCellPhone, String virtualCode, String orgId, String orgName, boolean isLogin, long departmentId, String departName) {
        this.uid = uid;
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.virtualCellPhone = virtualCellPhone;
        this.virtualCode = virtualCode;
        this.orgId = orgId;
        this.orgName = orgName;
        this.isLogin = isLogin;
        this.departmentId = departmentId;
        this.departName = departName;
    }
}
