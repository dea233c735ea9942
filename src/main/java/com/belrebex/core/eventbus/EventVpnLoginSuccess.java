/*
 * Built with either a code or a message; the message constructor leaves code at 0, so isSuccess
 * and needCode both return false for it.
 */
package com.belrebex.core.eventbus;

public class EventVpnLoginSuccess {
    public int code;
    public String msg;

    public EventVpnLoginSuccess(int code) {
        this.code = code;
    }

    public EventVpnLoginSuccess(String msg) {
        this.msg = msg;
    }

    /**
     * True only when code is exactly 200; needCode is true only when code is exactly 1.
     */
    public boolean isSuccess() {
        return this.code == 200;
    }

    public boolean needCode() {
        return this.code == 1;
    }
}
