/*
 * Pairs a user id with a display name. The only constructor needs both values, and the setters let
 * either change later. No equals is defined, so two instances with the same id stay distinct in
 * collections.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class RelationUserVo implements Serializable {

    private String uid;
    private String name;

    public RelationUserVo(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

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
}
