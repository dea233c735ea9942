package com.belrebex.core.eventbus;

/**
 * The user's roles in the organisations changed.
 */
public class EventUpdateOrgRole {
}
