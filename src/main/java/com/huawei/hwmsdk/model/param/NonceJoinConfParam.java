/*
 * Bundles a nonce string with a JoinConfByIdParam, which supplies the nickname, id, password and
 * media flags, plus a login client type.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LoginClientType;

/**
 * Parameters of the SDK request "nonce join conf param", handed to the native engine.
 */
public class NonceJoinConfParam {
    private String nonce;
    /**
     * Stored by reference, so edits to the wrapped JoinConfByIdParam after this call are visible
     * through getBaseJoinConfParam.
     */
    private JoinConfByIdParam baseJoinConfParam;
    private LoginClientType clientType;

    public NonceJoinConfParam setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public String getNonce() {
        return nonce;
    }

    public NonceJoinConfParam setBaseJoinConfParam(JoinConfByIdParam baseJoinConfParam) {
        this.baseJoinConfParam = baseJoinConfParam;
        return this;
    }

    public JoinConfByIdParam getBaseJoinConfParam() {
        return baseJoinConfParam;
    }

    public NonceJoinConfParam setClientType(LoginClientType clientType) {
        this.clientType = clientType;
        return this;
    }

    public LoginClientType getClientType() {
        return clientType;
    }
}
