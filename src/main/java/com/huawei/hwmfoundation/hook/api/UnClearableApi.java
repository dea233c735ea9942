package com.huawei.hwmfoundation.hook.api;

/**
 * Marks an API that ApiFactory keeps for the whole process.
 */
public interface UnClearableApi {
}
