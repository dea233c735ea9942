package com.belrebex.core.eventbus;

/**
 * The tools of the work bench changed.
 */
public class EventUpdateTools {
}
