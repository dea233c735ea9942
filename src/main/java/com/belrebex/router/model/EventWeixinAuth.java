package com.belrebex.router.model;

/**
 * Result of a WeChat auth or payment, posted on the event bus.
 */
public class EventWeixinAuth {

    public String code;
    public String payInfo;

    public EventWeixinAuth(String code) {
        this.code = code;
    }
}
