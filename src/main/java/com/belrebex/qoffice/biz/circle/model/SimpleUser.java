/*
 * Holds a user's id and name as a light reference. Identity rests on the id alone: equals and
 * hashCode ignore the name. A list's contains or remove therefore finds a user by id even when the
 * name differs or is missing.
 */
package com.belrebex.qoffice.biz.circle.model;

import android.text.TextUtils;

import java.io.Serializable;

public class SimpleUser implements Serializable {

    private String userId;
    private String name;

    public SimpleUser() {
    }

    public SimpleUser(String userId) {
        this.userId = userId;
    }

    public SimpleUser(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimpleUser)) {
            return false;
        }
        // TextUtils.equals treats two null ids as equal, which matches the hash of 0 that hashCode
        // gives for a null id.
        return TextUtils.equals(userId, ((SimpleUser) o).userId);
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
