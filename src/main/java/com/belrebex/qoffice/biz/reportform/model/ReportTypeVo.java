/*
 * A serializable holder of an int id and a name, with no logic.
 */
package com.belrebex.qoffice.biz.reportform.model;

import java.io.Serializable;

/**
 * A report type.
 */
public class ReportTypeVo implements Serializable {

    private int typeId;
    private String typeName;

    /**
     * The no-argument constructor creates an empty object that the setters then fill.
     */
    public ReportTypeVo() {
    }

    public ReportTypeVo(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
