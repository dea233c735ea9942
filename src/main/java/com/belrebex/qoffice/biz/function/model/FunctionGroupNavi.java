/*
 * Serializable entry of the group navigator, holding a name, a sequence number and whether it is
 * the selected entry. It holds state only, through plain getters and setters.
 */
package com.belrebex.qoffice.biz.function.model;

import java.io.Serializable;

public class FunctionGroupNavi implements Serializable {
    private int sequence;
    private String name;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
