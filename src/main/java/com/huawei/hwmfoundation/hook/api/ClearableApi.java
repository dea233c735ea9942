package com.huawei.hwmfoundation.hook.api;

/**
 * Marks an API that ApiFactory may release, for example at logout; onClear drops its state first.
 */
public interface ClearableApi {
    void onClear();
}
