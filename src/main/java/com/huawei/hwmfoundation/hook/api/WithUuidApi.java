package com.huawei.hwmfoundation.hook.api;

/**
 * An API bound to one user: ApiFactory rebuilds it when asked for another uuid.
 */
public interface WithUuidApi {
    String getUuid();
}
