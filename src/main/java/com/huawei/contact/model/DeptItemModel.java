package com.huawei.contact.model;

public class DeptItemModel {
    private Object type;

    private String deptName;

    private String name;

    private int deptContactCount;

    private String deptCode;

    private boolean selfDept;

    public DeptItemModel() {
    }

    public boolean isSelfDept() {
        return selfDept;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getDeptContactCount() {
        return deptContactCount;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeptContactCount(int deptContactCount) {
        this.deptContactCount = deptContactCount;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setSelfDept(boolean selfDept) {
        this.selfDept = selfDept;
    }

}
