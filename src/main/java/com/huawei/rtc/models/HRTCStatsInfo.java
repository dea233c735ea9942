/*
 * Holds freeze counters as longs: how many mild and severe freezes occurred, the total time of
 * each kind, and the total active time. Setters return this for chaining.
 */
package com.huawei.rtc.models;

/**
 * Hrtcstats info, exchanged with the RTC engine.
 */
public class HRTCStatsInfo {
    /**
     * Counts and times are kept apart and nothing here derives one from another; an average mild
     * freeze length is totalMildlyFrozenTime / mildlyFrozenCounts, computed by the caller, who
     * must guard against a count of 0.
     */
    private long mildlyFrozenCounts;
    private long severelyFrozenCounts;
    private long totalMildlyFrozenTime;
    private long totalSeverelyFrozenTime;
    /**
     * No check ties this total to the frozen totals.
     */
    private long totalActiveTime;

    public HRTCStatsInfo setMildlyFrozenCounts(long mildlyFrozenCounts) {
        this.mildlyFrozenCounts = mildlyFrozenCounts;
        return this;
    }

    public long getMildlyFrozenCounts() {
        return mildlyFrozenCounts;
    }

    public HRTCStatsInfo setSeverelyFrozenCounts(long severelyFrozenCounts) {
        this.severelyFrozenCounts = severelyFrozenCounts;
        return this;
    }

    public long getSeverelyFrozenCounts() {
        return severelyFrozenCounts;
    }

    public HRTCStatsInfo setTotalMildlyFrozenTime(long totalMildlyFrozenTime) {
        this.totalMildlyFrozenTime = totalMildlyFrozenTime;
        return this;
    }

    public long getTotalMildlyFrozenTime() {
        return totalMildlyFrozenTime;
    }

    public HRTCStatsInfo setTotalSeverelyFrozenTime(long totalSeverelyFrozenTime) {
        this.totalSeverelyFrozenTime = totalSeverelyFrozenTime;
        return this;
    }

    public long getTotalSeverelyFrozenTime() {
        return totalSeverelyFrozenTime;
    }

    public HRTCStatsInfo setTotalActiveTime(long totalActiveTime) {
        this.totalActiveTime = totalActiveTime;
        return this;
    }

    public long getTotalActiveTime() {
        return totalActiveTime;
    }
}
