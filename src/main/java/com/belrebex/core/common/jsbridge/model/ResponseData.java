package com.belrebex.core.common.jsbridge.model;

/**
 * The common form of a call back into the page: {code, data}.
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
