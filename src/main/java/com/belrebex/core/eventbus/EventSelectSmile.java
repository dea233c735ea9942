package com.belrebex.core.eventbus;

/**
 * Turns the smiley picker on or off.
 */
public class EventSelectSmile {
    public boolean enable;
}
