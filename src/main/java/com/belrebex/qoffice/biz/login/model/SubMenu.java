/*
 * Holds one long id, zero until setId is called.
 */
package com.belrebex.qoffice.biz.login.model;

public class SubMenu {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
