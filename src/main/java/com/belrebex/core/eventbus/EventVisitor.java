package com.belrebex.core.eventbus;

/**
 * A visit changed.
 */
public class EventVisitor {
    public long visitDetailId;
    public int visitType;
}
