package com.belrebex.core.eventbus;

/**
 * The app came to the foreground; portal data is refreshed without saving.
 */
public class EventEntryForegroundNotSave {
}
