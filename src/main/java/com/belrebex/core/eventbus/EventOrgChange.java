package com.belrebex.core.eventbus;

/**
 * The current organisation changed.
 */
public class EventOrgChange {
}
