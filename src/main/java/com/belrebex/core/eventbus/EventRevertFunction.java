/*
 * Holds one flag, byFrequence, fixed at construction and read through isByFrequence.
 */
package com.belrebex.core.eventbus;

/**
 * desc 恢复功能
 */

public class EventRevertFunction {
    private boolean byFrequence;


    public EventRevertFunction(boolean byFrequence) {
        this.byFrequence = byFrequence;
    }

    public boolean isByFrequence() {
        return byFrequence;
    }
}
