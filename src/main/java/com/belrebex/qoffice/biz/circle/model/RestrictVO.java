/*
 * Holds one restriction entry with a user id, a department id and a display name. The type field
 * chooses between user and department. Nothing here checks that only the matching id is filled.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class RestrictVO implements Serializable {

    private int type;  //用户或部门
    private String uid;
    private long deptId;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
