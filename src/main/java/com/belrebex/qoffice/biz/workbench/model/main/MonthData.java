/*
 * Per-month calendar markers: which days have events, festival names keyed by day, and a map from
 * time values to working-day flags. The constructors store the given collections without copying,
 * so changes made through this object, such as clear, also show up in the caller's collections.
 */
package com.belrebex.qoffice.biz.workbench.model.main;

import android.support.v4.util.ArrayMap;

import java.util.Set;
import java.util.TreeMap;

public class MonthData {

    private Set<Integer> hasEventDay;

    private ArrayMap<Integer, String> festivals;

    private TreeMap<Long,Boolean> tipsMap;

    public MonthData() {

    }

    public MonthData(Set<Integer> hasEventDay, ArrayMap<Integer, String> festivals) {

        this.hasEventDay = hasEventDay;
        this.festivals = festivals;
    }

    public MonthData(Set<Integer> hasEventDay, ArrayMap<Integer, String> festivals, TreeMap<Long,Boolean> tipsMap) {

        this.hasEventDay = hasEventDay;
        this.festivals = festivals;
        this.tipsMap =tipsMap;
    }

    public Set<Integer> getHasEventDay() {
        return hasEventDay;
    }

    public void setHasEventDay(Set<Integer> hasEventDay) {
        this.hasEventDay = hasEventDay;
    }

    public ArrayMap<Integer, String> getFestivals() {
        return festivals;
    }

    public void setFestivals(ArrayMap<Integer, String> festivals) {
        this.festivals = festivals;
    }

    /**
     * tipsMap is left untouched here.
     */
    public void clear() {
        hasEventDay.clear();
        festivals.clear();
    }

    public String getFestival(int day) {
        return festivals.get(day);
    }

    public TreeMap<Long, Boolean> getTipsMap() {
        return tipsMap;
    }

    public void setTipsMap(TreeMap<Long, Boolean> tipsMap) {
        this.tipsMap = tipsMap;
    }

    /**
     * Gives a three-way answer: the stored flag, or null when there is no tips map or the time is
     * not a key. TreeMap.get matches only an exact long, so the caller must pass the same time
     * value that was used as the key.
     */
    public Boolean isWork(long time) {
        if (this.tipsMap == null) {
            return null;
        }

        return this.tipsMap.get(time);
    }
}
