package com.belrebex.core.eventbus;

/**
 * A message was revoked; the text shown in its place.
 */
public class EventRevokeText {
    public String revokeText;

    public EventRevokeText(String revokeText) {
        this.revokeText = revokeText;
    }
}
