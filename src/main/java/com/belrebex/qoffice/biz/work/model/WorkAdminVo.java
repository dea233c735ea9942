/*
 * Serializable bean of an int id and three Strings (click action, name, icon), with plain getters
 * and setters and no logic; values are kept exactly as set.
 */
package com.belrebex.qoffice.biz.work.model;

import java.io.Serializable;

public class WorkAdminVo implements Serializable {
    private int workAdminId;
    private String clickAction;
    private String name;
    private String icon;

    public int getWorkAdminId() {
        return workAdminId;
    }

    public void setWorkAdminId(int workAdminId) {
        this.workAdminId = workAdminId;
    }

    public String getClickAction() {
        return clickAction;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
