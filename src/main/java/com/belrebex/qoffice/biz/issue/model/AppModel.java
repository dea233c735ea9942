/*
 * One app entry: a display name and the Runnable it runs. The constructor sets only these two, so
 * icon keeps its default of 0.
 */
package com.belrebex.qoffice.biz.issue.model;

/**
 * 议题首页的一个应用入口
 */
public class AppModel {

    private String name;
    private int icon;
    private Runnable action;

    public AppModel(String name, Runnable action) {
        this.name = name;
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public Runnable getAction() {
        return action;
    }
}
