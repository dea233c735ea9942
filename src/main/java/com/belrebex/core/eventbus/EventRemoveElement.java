/*
 * Carries one element id string, set by the constructor and given no setter.
 */
package com.belrebex.core.eventbus;

public class EventRemoveElement {
    private String elementId;

    public EventRemoveElement(String elementId) {
        this.elementId = elementId;
    }

    public String getElementId() {
        return elementId;
    }
}
