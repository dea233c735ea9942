/*
 * Stores the constructor's elementId as eleId, which getEleId returns unchanged.
 */
package com.belrebex.core.eventbus;

public class EventLoadMiniCard {
    private String eleId;

    public EventLoadMiniCard(String elementId) {
        this.eleId = elementId;
    }

    public String getEleId() {
        return eleId;
    }
}
