package com.belrebex.core.eventbus;

/**
 * Shows an ad image that opens action when tapped.
 */
public class EventShowAd {
    public String image;
    public String action;

    public EventShowAd(String image, String action) {
        this.image = image;
        this.action = action;
    }
}
