package com.belrebex.core.eventbus;

/**
 * Shows the prompt to change the phone number.
 */
public class EventShowChangePhone {
}
