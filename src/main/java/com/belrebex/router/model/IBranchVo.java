/*
 * Department record with an id, name, org id and tag, plus whatever Selectable declares.
 */
package com.belrebex.router.model;

/**
 * 通讯录部门信息
 */
public interface IBranchVo extends Selectable {
    String getTag();

    long getDepartmentId();

    String getName();

    void setName(String name);

    void setDepartmentId(long departmentId);

    long getOrgId();

    void setOrgId(long orgId);
}
