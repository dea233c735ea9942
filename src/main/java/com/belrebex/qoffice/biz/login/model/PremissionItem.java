/*
 * Holds an id and a list of SubMenu entries. subMenu stays null until it is set, and nothing is
 * checked.
 */
package com.belrebex.qoffice.biz.login.model;

import java.util.List;

public class PremissionItem {
    private long id;
    private List<SubMenu> subMenu;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<SubMenu> getSubMenu() {
        return subMenu;
    }

    public void setSubMenu(List<SubMenu> subMenu) {
        this.subMenu = subMenu;
    }
}
