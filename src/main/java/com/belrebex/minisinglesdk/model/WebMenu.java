/*
 * Exposes a menu item's name and action through getters only; nothing shown here assigns the
 * fields.
 */
package com.belrebex.minisinglesdk.model;

/**
 * 页面通过 menu 接口设置的右上角菜单项：名称和点击时执行的 url
 */
public class WebMenu {
    private String name;
    private String action;

    public String getName() {
        return name;
    }

    public String getAction() {
        return action;
    }
}
