package com.huawei.cloudlink.openapi.dependency;

/**
 * The host app's push channel.
 */
public interface IPushApi {
    void setPushSuccess(boolean success);

    void registerW3Push();

    void addUTPush();
}
