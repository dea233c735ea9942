package com.belrebex.core.eventbus;

/**
 * Asks the web page to reload, or to open url when one is set.
 */
public class EventRefresh {
    public String url;
}
