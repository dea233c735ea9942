/*
 * Immutable pair of a return code and data, where only code 0 counts as success; the data is kept
 * as given whatever the code is.
 */
package com.belrebex.base.core.utils;

/**
 * RPC 调用结果: 返回码和数据, 返回码为0表示成功
 */
public class AceResult<T> {

    private final int code;
    private final T data;

    public AceResult(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
