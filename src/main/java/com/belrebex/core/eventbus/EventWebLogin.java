package com.belrebex.core.eventbus;

/**
 * The login on the web changed.
 */
public class EventWebLogin {
    public boolean isLogin;
}
