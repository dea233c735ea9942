package com.belrebex.core.eventbus;

/**
 * The activity list changed; lists reload.
 */
public class ActivityListChangeEvent {
}
