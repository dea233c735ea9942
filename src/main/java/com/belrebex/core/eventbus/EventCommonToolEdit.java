package com.belrebex.core.eventbus;

/**
 * The common tools were edited.
 */
public class EventCommonToolEdit {
}
