/*
 * Callback with no argument and no result.
 */
package com.belrebex.base.core;

public interface Callback {
    void call();
}
