/*
 * Carries no data: the event's class alone identifies it.
 */
package com.belrebex.router.model;

public class EventLoginFinish {
    public EventLoginFinish(){}
}
