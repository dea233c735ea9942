package com.belrebex.core.eventbus;

/**
 * The frequent departments changed.
 */
public class EventFreqDepart {
}
