/*
 * Holds one hobby tag: its display name and an integer index. The getters and setters are plain
 * and check neither value.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class HobbyTagVO implements Serializable {

    private int index;
    private String name;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
