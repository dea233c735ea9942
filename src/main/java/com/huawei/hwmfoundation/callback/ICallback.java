/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.huawei.hwmfoundation.callback;

public interface ICallback {
}
