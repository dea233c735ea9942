package com.huawei.hwmconf.presentation.model;

public enum ImageCheckResult {
    RESULT_IMAGE_DELETED(0),
    RESULT_OK(1);

    private final int value;

    ImageCheckResult(int value) {
        this.value = value;
    }
}
