package com.belrebex.core.eventbus;

/**
 * A team schedule was modified.
 */
public class EventModifyTeam {
}
