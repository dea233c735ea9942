package com.belrebex.qoffice.biz.reportform.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A department with the report types it can see.
 */
public class ReportDeptVo implements Serializable {

    private long deptId;
    private String deptName;
    private ArrayList<ReportTypeVo> typeList;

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

    public ArrayList<ReportTypeVo> getTypeList() {
        return typeList;
    }

    public void setTypeList(ArrayList<ReportTypeVo> typeList) {
        this.typeList = typeList;
    }

}
