/*
 * Iteration contract over a sequence of long identities.
 */
package com.belrebex.component.search;

public interface ResultIterator {
    public boolean hasNext();
    public long next();
}
