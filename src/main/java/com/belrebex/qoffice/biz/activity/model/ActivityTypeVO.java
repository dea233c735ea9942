package com.belrebex.qoffice.biz.activity.model;

import java.io.Serializable;

/**
 * A kind of activity, offered in the create and filter screens.
 */
public class ActivityTypeVO implements Serializable {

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
