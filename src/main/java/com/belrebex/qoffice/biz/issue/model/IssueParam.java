/*
 * Holds a priority's id and name, filled from MeetingTopicPriorityInfo by IssueMapper; the class
 * is Serializable.
 */
package com.belrebex.qoffice.biz.issue.model;

import java.io.Serializable;

/**
 * 议题参数（优先级）
 */
public class IssueParam implements Serializable {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
