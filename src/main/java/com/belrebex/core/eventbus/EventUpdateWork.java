package com.belrebex.core.eventbus;

/**
 * The work bench changed.
 */
public class EventUpdateWork {
}
