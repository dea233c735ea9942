package com.belrebex.core.common.jsbridge;

/**
 * Receives the result of an asynchronous bridge action; a handler may override either method,
 * since onCallback hands the result on to call.
 */
public abstract class CallbackHandler<T> {

    public void onCallback(T result) {
        call(result);
    }

    public void call(T result) {
    }
}
