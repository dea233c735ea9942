/*
 * Stores the constructor's groupId argument as componentId, which only getComponentId reads.
 */
package com.belrebex.core.eventbus;

public class EventEditGroup {

    private String componentId;

    public EventEditGroup(String groupId) {
        componentId = groupId;
    }

    public String getComponentId() {
        return componentId;
    }
}
