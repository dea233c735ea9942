package com.belrebex.core.eventbus;

/**
 * The app came to the foreground.
 */
public class EventEntryForeground {
}
