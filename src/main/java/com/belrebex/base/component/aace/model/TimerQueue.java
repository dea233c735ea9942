/*
 * Keeps items with absolute due times in a LinkedHashMap. insert, remove and get are all
 * synchronized on the instance, so different threads can call them. Items are matched by equals
 * and hashCode.
 */
package com.belrebex.base.component.aace.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 定时队列：每项带到期时间，get取出已到期的项
 */
public class TimerQueue<T> {

    /** 加入一项，offTime毫秒后到期；已有的项改为新的到期时间 */
    public synchronized void insert(T item, int offTime) {
        // Removing first moves a re-inserted item to the end of the insertion order. get scans in
        // that order, not sorted by due time.
        items_.remove(item);
        // Example: at time 5000, insert(a, 1000) makes a due at 6000. A get at 6000 or later
        // returns a and removes it.
        items_.put(item, System.currentTimeMillis() + offTime);
    }

    public synchronized void remove(T item) {
        items_.remove(item);
    }

    /**
     * 取出已到期的项
     *
     * @param max 最多取出的个数，小于0表示不限
     * @return 已到期的项，没有时返回null
     */
    public synchronized ArrayList<T> get(int max) {
        long now = System.currentTimeMillis();
        ArrayList<T> result = null;
        Iterator<Map.Entry<T, Long>> it = items_.entrySet().iterator();
        // Items not yet due are passed over, so an early entry that is still pending doesn't hide
        // later entries that are due.
        while (it.hasNext() && (max < 0 || result == null || result.size() < max)) {
            Map.Entry<T, Long> entry = it.next();
            if (entry.getValue() <= now) {
                if (result == null) {
                    result = new ArrayList<T>();
                }
                result.add(entry.getKey());
                it.remove();
            }
        }
        return result;
    }

    protected LinkedHashMap<T, Long> items_ = new LinkedHashMap<T, Long>();
}
