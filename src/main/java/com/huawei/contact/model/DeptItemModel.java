package com.huawei.contact.model;

/**
 * A department row of the contact lists: its code, name, member count, and whether the signed-in
 * user belongs to it. It sorts with the contacts by the department name.
 */
public class DeptItemModel extends ContactModel {
    private int deptContactCount;

    private boolean selfDept;

    public boolean isSelfDept() {
        return selfDept;
    }

    public void setSelfDept(boolean selfDept) {
        this.selfDept = selfDept;
    }

    public int getDeptContactCount() {
        return deptContactCount;
    }

    public void setDeptContactCount(int deptContactCount) {
        this.deptContactCount = deptContactCount;
    }
}
