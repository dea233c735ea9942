package com.belrebex.core.eventbus;

/**
 * The contacts search index is built.
 */
public class EventContactsIndexEnd {
}
