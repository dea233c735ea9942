/*
 * Plain holder for a status code and an optional payload; the one-argument constructor leaves data
 * null.
 */
package com.belrebex.minisinglesdk.model;

/**
 * 回调 js 的统一结构 {code, data}
 */
public class ResponseData {
    public int code;
    public Object data;

    public ResponseData(int code) {
        this.code = code;
    }

    public ResponseData(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
