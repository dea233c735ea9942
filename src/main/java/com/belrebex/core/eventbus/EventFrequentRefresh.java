package com.belrebex.core.eventbus;

/**
 * The frequent contacts changed.
 */
public class EventFrequentRefresh {
}
