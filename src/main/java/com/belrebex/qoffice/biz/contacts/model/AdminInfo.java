/*
 * Holds one org admin record with plain getters and setters, and exposes it through
 * AdminInfoInterface. No field has a default value, so every getter returns null until its setter
 * has run.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.router.model.AdminInfoInterface;

import java.util.List;

/**
 * An org admin: uid, name, mobile, roles and the departments the admin manages.
 */
public class AdminInfo implements AdminInfoInterface {

    private String uid;
    private String userName;
    private String mobile;
    /**
     * Kept by reference, along with deptIds. The setter stores the caller's list itself, so later
     * changes the caller makes to that list show through the getter.
     */
    private List<Integer> roles;
    private List<Long> deptIds;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<Integer> getRoles() {
        return roles;
    }

    public void setRoles(List<Integer> roles) {
        this.roles = roles;
    }

    public List<Long> getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(List<Long> deptIds) {
        this.deptIds = deptIds;
    }
}
