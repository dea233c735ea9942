package com.belrebex.qoffice.biz.openaccount.model;

import java.util.List;

/**
 * A menu entry of an official account: action type 1 opens the content as a web page, 3 sends it as a message; an entry may hold sub-menus.
 */
public class AccountMenu {
    private String name;
    private int actionType;
    private String actionContent;
    private List<AccountMenu> subMenuList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    public List<AccountMenu> getSubMenuList() {
        return subMenuList;
    }

    public void setSubMenuList(List<AccountMenu> subMenuList) {
        this.subMenuList = subMenuList;
    }
}
