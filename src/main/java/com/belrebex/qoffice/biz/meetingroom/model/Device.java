/*
 * Names one device, with an optional id, and implements TagViewData so it can be shown as a tag.
 * The name-only constructor leaves id at 0; DeviceEditClickListener builds a device from the typed
 * name this way.
 */
package com.belrebex.qoffice.biz.meetingroom.model;

import com.belrebex.core.widget.tagview.TagViewData;

import java.io.Serializable;

public class Device implements Serializable, TagViewData {

    private long id;
    private String name;

    public Device() {
    }

    public Device(String name) {
        this.name = name;
    }

    public Device(long id, String name) {
        this.id = id;
        this.name = name;
    }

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
