package com.huawei.hwmbiz.eventbus;

public class TokenState {
    private String token;

    public TokenState(Object obj) {
        this.token = (String) obj;
    }

    public String getToken() {
        return token;
    }

}
