package com.belrebex.core.eventbus;

/**
 * The admin information of the organisations was loaded.
 */
public class EventAdminInfo {
}
