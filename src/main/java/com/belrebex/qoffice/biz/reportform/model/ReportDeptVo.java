/*
 * A serializable holder that pairs a department id and name with a list of ReportTypeVo. It has no
 * logic.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.io.Serializable;
import java.util.List;

/**
 * A department with the report types it can see.
 */
public class ReportDeptVo implements Serializable {

    private long deptId;
    private String deptName;
    /**
     * The list is stored and returned as given, with no copy and no null check, so later changes
     * made by the caller show through.
     */
    private List<ReportTypeVo> typeList;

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

    public List<ReportTypeVo> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<ReportTypeVo> typeList) {
        this.typeList = typeList;
    }

}
