/*
 * Holds a remark string tied to an orgId and a uid string, plus a nullable Long id, as plain
 * mutable fields behind getters and setters with no checks.
 */
package com.belrebex.base.core.db.entity;

/**
 * Entity mapped to table "REMARK_ENTITY".
 */
public class RemarkEntity {

    private Long id;
    private long orgId;
    private String remarkStr;
    private String uid;

    public RemarkEntity() {
    }

    /**
     * orgId comes before remarkStr and uid, and those two String parameters can be swapped without
     * a compile error, so match them by position.
     */
    public RemarkEntity(Long id, long orgId, String remarkStr, String uid) {
        this.id = id;
        this.orgId = orgId;
        this.remarkStr = remarkStr;
        this.uid = uid;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getOrgId() {
        return this.orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public String getRemarkStr() {
        return this.remarkStr;
    }

    public void setRemarkStr(String remarkStr) {
        this.remarkStr = remarkStr;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
