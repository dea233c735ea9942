package com.belrebex.core.eventbus;

/**
 * Shows the urgent-message prompt.
 */
public class EventShowBida {
}
