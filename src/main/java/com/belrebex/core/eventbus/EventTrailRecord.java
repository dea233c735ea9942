package com.belrebex.core.eventbus;

/**
 * A work trail record changed.
 */
public class EventTrailRecord {
}
