package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginClientType;

public class SSOAuthInfo {
    private LoginClientType clientType;
    /**
     * authServerType is a free String rather than an enum, so any value is accepted and stored as
     * given.
     */
    private String authServerType;
    private String code;
    private String domain;

    public SSOAuthInfo setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public LoginClientType getClientType() {
        return clientType;
    }

    public SSOAuthInfo setCode(String code) {
        this.code = code;
        return this;
    }

    public String getCode() {
        return code;
    }

    public SSOAuthInfo setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public String getDomain() {
        return domain;
    }

    public SSOAuthInfo setAuthServerType(String authServerType) {
        this.authServerType = authServerType;
        return this;
    }

    public String getAuthServerType() {
        return authServerType;
    }
}
