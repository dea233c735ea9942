package com.belrebex.core.eventbus;

/**
 * A team schedule's details were loaded.
 */
public class EventGetTeamDetail {
}
