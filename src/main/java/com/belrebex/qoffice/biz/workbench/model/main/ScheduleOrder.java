/*
 * Holds two sort orders and an allIn flag; none has a setter, so the values are fixed at
 * construction.
 */
package com.belrebex.qoffice.biz.workbench.model.main;


public class ScheduleOrder {
    private int firstOrder;
    private int secondOrder;
    private boolean allIn;

    /** An item covering the whole team. */
    public ScheduleOrder(int firstOrder) {
        this.firstOrder = firstOrder;
        this.allIn = true;
    }

    /**
     * Leaves allIn false; the one-argument form leaves secondOrder at 0.
     */
    public ScheduleOrder(int firstOrder, int secondOrder) {
        this.firstOrder = firstOrder;
        this.secondOrder = secondOrder;
    }

    public int getFirstOrder() {
        return firstOrder;
    }

    public int getSecondOrder() {
        return secondOrder;
    }

    public boolean isAllIn() {
        return allIn;
    }


}
