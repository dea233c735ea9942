/*
 * Chains several search result contexts into one ResultIterator, yielding every id from the first
 * context, then the second, and so on.
 */
package com.belrebex.core.search.manager;

import com.belrebex.component.search.Context;
import com.belrebex.component.search.ResultIterator;

import java.util.List;

public class ContextListProxy implements ResultIterator {

    private List<Context> contextList;

    private int current;

    public ContextListProxy(List<Context> contextList) {
        this.contextList = contextList;
        this.current = 0;
    }

    /**
     * Advances past exhausted contexts, so next() reads from the one that last reported more
     * results; any exception ends the iteration.
     */
    @Override
    public boolean hasNext() {
        try {
            while (current < contextList.size()) {
                if (contextList.get(current).hasNext()) {
                    return true;
                } else {
                    current++;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public long next() {
        try {
            return contextList.get(current).next();
        } catch (Exception e) {
            // A read that throws yields -1 instead of an id.
            return -1;
        }
    }
}
