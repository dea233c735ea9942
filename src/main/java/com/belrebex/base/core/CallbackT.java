/*
 * Callback that receives a single value of type T.
 */
package com.belrebex.base.core;

public interface CallbackT<T> {
    void call(T t);
}
