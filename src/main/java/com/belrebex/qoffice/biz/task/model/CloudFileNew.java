/*
 * A serializable file reference with id, user, code, org and md5 fields, all kept as given with
 * plain getters and setters.
 */
package com.belrebex.qoffice.biz.task.model;

import java.io.Serializable;

public class CloudFileNew implements Serializable {

    private String nid;  //文件id
    private String uid;
    private String userId;
    private String code;
    private String orgId;
    /**
     * md5 is stored as given; nothing here computes or checks it.
     */
    private String md5;
    /**
     * type defaults to 0 when never set; only the value 1 is described.
     */
    private int type;  //1 按code取

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
