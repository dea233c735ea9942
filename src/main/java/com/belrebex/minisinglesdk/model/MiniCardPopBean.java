/*
 * Serializable popup description with a title and an action list that starts empty, not null.
 */
package com.belrebex.minisinglesdk.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MiniCardPopBean implements Serializable {
    public String title;
    public ArrayList<PopActionBean> items;

    public MiniCardPopBean() {
        this.items = new ArrayList<>();
    }
}
