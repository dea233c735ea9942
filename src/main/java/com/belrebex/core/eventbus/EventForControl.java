/*
 * Carries one int type meant to be one of the six TYPE_ constants, numbered 1 through 6; the
 * constructor does not validate it.
 */
package com.belrebex.core.eventbus;

public class EventForControl {

    public final static int TYPE_CLOSE = 1;
    public final static int TYPE_REOPEN = 2;
    public final static int TYPE_BOARD_HAS_CLOSED = 3;
    public final static int TYPE_DOC_HAS_CLOSED = 4;
    public final static int TYPE_ONLINE_HAS_CLOSED = 5;
    public final static int TYPE_NOTIFY_TOOL_SHOW_HIDE = 6;

    public int type;

    public EventForControl(int type) {
        this.type = type;
    }
}
