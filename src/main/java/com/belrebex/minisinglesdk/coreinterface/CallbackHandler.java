/*
 * Single-method callback delivering one result of type T to its receiver.
 */
package com.belrebex.minisinglesdk.coreinterface;

public interface CallbackHandler<T> {

    void onCallback(T result);

}
