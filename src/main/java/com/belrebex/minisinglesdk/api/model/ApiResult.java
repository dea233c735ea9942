/*
 * Envelope fields shared by platform responses: success flag, status code and message. They are
 * exposed through getters only, with no setters.
 */
package com.belrebex.minisinglesdk.api.model;

import java.io.Serializable;

/**
 * 接口返回的公共部分：是否成功、状态码和提示
 */
public class ApiResult implements Serializable {
    private boolean success;
    private int code;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
