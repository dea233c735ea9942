package com.huawei.cloudlink.openapi.dependency;

/**
 * The server certificate the host app trusts: where it is, and whether to verify the server.
 */
public interface IServerCaHandle {
    String getCaPath();

    boolean isVerified();
}
