package com.belrebex.core.eventbus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Schedules changed. Carries the schedule types whose lists must reload; without types every
 * list reloads.
 */
public class EventUpdateSchedule {

    private final Set<Integer> types;

    public EventUpdateSchedule() {
        this.types = Collections.emptySet();
    }

    public EventUpdateSchedule(Integer type) {
        this.types = Collections.singleton(type);
    }

    public EventUpdateSchedule(HashSet<Integer> types) {
        this.types = types;
    }

    public boolean isTarget(int type) {
        return types == null || types.isEmpty() || types.contains(type);
    }
}
