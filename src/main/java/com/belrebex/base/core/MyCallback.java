/*
 * Callback that receives one value of type T through processData.
 */
package com.belrebex.base.core;

public interface MyCallback<T> {
    void processData(T t);
}
