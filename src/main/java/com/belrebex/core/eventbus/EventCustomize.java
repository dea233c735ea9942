package com.belrebex.core.eventbus;

/**
 * Customized content (banners, ads) was loaded; type -1 means reload.
 */
public class EventCustomize {
    public int type;

    public EventCustomize(int type) {
        this.type = type;
    }
}
