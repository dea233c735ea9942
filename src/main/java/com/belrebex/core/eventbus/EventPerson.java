package com.belrebex.core.eventbus;

/**
 * A person's details changed.
 */
public class EventPerson {
}
