/*
 * Event carrying a login token string, set once and read through getToken.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 登录 token 通知
 */
public class TokenState {
    private String token;

    public TokenState(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

}
