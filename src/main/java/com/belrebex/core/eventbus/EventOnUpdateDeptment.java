package com.belrebex.core.eventbus;

/**
 * A department was added, edited or removed.
 */
public class EventOnUpdateDeptment {
}
