/*
 * Holds one upgrade entry; the constructor fixes every value, because the class has no setters.
 */
package com.belrebex.router.model;

/**
 * A planned server upgrade: its name, description and time window.
 */
public class BaasUpgradeConfigVo {

    private long id;
    private String name;
    private String descr;
    /**
     * The start and end values are stored as given, with no check of their order.
     */
    private long startTime;
    private long endTime;

    public BaasUpgradeConfigVo(long id, String name, String descr, long startTime, long endTime) {
        this.id = id;
        this.name = name;
        this.descr = descr;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescr() {
        return descr;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
