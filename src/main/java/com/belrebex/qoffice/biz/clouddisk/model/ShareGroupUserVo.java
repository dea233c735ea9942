/*
 * A serializable member entry with a uid, a display name and an int role code, each with a getter
 * and setter. SpaceSetting keeps its admin list as a list of these.
 */
package com.belrebex.qoffice.biz.clouddisk.model;

import java.io.Serializable;

/**
 * 共享空间成员
 */
public class ShareGroupUserVo implements Serializable {
    public String uid;
    public String name;
    public int type; //角色

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
