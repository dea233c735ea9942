/*
 * One department row for reminders: its id, its name and its users' names joined into one string,
 * as CollectUnDoneFragment builds it. The class is Serializable.
 */
package com.belrebex.qoffice.biz.issue.model;

import java.io.Serializable;

public class IssueDeptUser implements Serializable {

    private long deptId;
    private String deptName;
    private String userName;

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
