/*
 * Listener notified through onDestroy, with no arguments.
 */
package com.belrebex.base.core;

public interface ViewLifeCycleListener {

    public void onDestroy();
}
