/*
 * A serializable reference to a task user by uid, with an optional display name. Identity rests on
 * the uid alone, so lists and sets of these compare people, not names.
 */
package com.belrebex.qoffice.biz.task.model;

import android.text.TextUtils;

import java.io.Serializable;

public class TaskUserVO implements Serializable {

    private String uid;
    private String name;

    public TaskUserVO() {
    }

    public TaskUserVO(String uid) {
        this.uid = uid;
    }

    public TaskUserVO(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    /**
     * Users are the same when their uid is the same; the name is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaskUserVO)) {
            return false;
        }
        // TextUtils.equals treats two null uids as equal, so two users built with the no-argument
        // constructor match each other.
        return TextUtils.equals(uid, ((TaskUserVO) o).uid);
    }

    @Override
    public int hashCode() {
        // This hashes only the uid, which matches equals. Users with one uid and different names
        // count as the same key.
        return uid == null ? 0 : uid.hashCode();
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
