/*
 * Carries a function type plus an app id and an order flag; the no-argument constructor leaves
 * functionType at 0.
 */
package com.belrebex.core.eventbus;

public class EventAppCenterLoad {

    public int functionType;
    public String appId;
    public boolean isOrdered;

    public EventAppCenterLoad(int type) {
        functionType = type;
    }

    public EventAppCenterLoad() {
    }

    /**
     * Sets appId and isOrdered together and leaves functionType as it was.
     */
    public void set(String id, boolean order) {
        appId = id;
        isOrdered = order;
    }
}
