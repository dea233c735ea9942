package com.belrebex.core.eventbus;

/**
 * A tool was long-pressed: edit mode starts.
 */
public class EventOnLongClick {
}
