package com.huawei.hwmconf.presentation.model;

/**
 * Result of checking an image picked as a virtual background.
 */
public enum ImageCheckResult {
    RESULT_IMAGE_DELETED(0),
    RESULT_OK(1),
    RESULT_IMAGE_INVALID(2);

    private final int value;

    ImageCheckResult(int value) {
        this.value = value;
    }
}
