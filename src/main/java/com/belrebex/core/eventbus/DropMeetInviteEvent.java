package com.belrebex.core.eventbus;

/**
 * A meeting invite being edited was dropped.
 */
public class DropMeetInviteEvent {
}
