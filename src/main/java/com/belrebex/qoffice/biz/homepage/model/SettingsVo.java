/*
 * Carries one long id with its getter and setter; the id reads 0 until it is set.
 */
package com.belrebex.qoffice.biz.homepage.model;

public class SettingsVo {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
