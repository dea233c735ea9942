package com.belrebex.core.common.jsbridge;

/**
 * A result handed back once a job is done.
 */
public interface BizCallBack<T> {
    void call(T t);
}
