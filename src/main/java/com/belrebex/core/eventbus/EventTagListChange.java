package com.belrebex.core.eventbus;

/**
 * The tag list changed.
 */
public class EventTagListChange {
}
