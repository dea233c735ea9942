package com.belrebex.core.common.jsbridge;

/**
 * Receives the result of an asynchronous bridge action.
 */
public interface CallbackHandler<T> {

    void onCallback(T result);
}
