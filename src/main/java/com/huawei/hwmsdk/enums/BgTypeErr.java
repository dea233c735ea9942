/*
 * Lists the virtual background codes 0 to 9 as constants and maps an integer code back to its
 * constant. According to their comments, the constants cover wrong image or model input and the
 * loading states of the segmentation model.
 */
package com.huawei.hwmsdk.enums;

/* 虚拟背景类型 */
public enum BgTypeErr {
    /**
     * 虚拟背景错误码：设置虚拟背景路径错误
     */
    BG_ERROR_IMG_PATH(0, "TODO"),

    /**
     * 虚拟背景错误码：设置虚拟背景文件类型错误
     */
    BG_ERROR_IMG_TYPE(1, "TODO"),

    /**
     * 虚拟背景错误码：设置虚拟背景文件大小超过限制
     */
    BG_ERROR_IMG_SIZE(2, "TODO"),

    /**
     * 虚拟背景错误码：设置虚拟分割模型路径错误
     */
    BG_ERROR_SEGMENT_PATH(3, "TODO"),

    /**
     * 虚拟背景错误码：加载虚拟分割模型错误
     */
    BG_ERROR_LOADING_SEGMENT_PROCESS(4, "TODO"),

    /**
     * 虚拟背景错误码：加载虚拟分割模型错误
     */
    BG_ERROR_RELOADING_SEGMENT(5, "TODO"),

    /**
     * 虚拟背景错误码：只有加载完分割模型才会收到该状态
     */
    BG_STATUS_LOADING_MODEL_SUCCESS(6, "TODO"),

    /**
     * 虚拟背景错误码：加载分割模型超时,该状态是异步回调
     */
    BG_STATUS_LOADING_MODEL_OVERTIME(7, "TODO"),

    /**
     * 虚拟背景错误码：加载分割模型失败,该状态是异步回调
     */
    BG_STATUS_LOADING_MODEL_FAILED(8, "TODO"),

    /**
     * 虚拟背景错误码：加载分割模型中
     */
    BG_STATUS_LOADING_MODEL(9, "TODO"),
    /**
     * Codes run from 0 to 9 without gaps, in declaration order; each must stay distinct for enumOf
     * to find the right constant.
     */
    ;

    private int value;
    private String description;

    private BgTypeErr(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns null for any code outside 0 to 9, so an unlisted code cannot be told apart from an
     * error-free result unless the caller checks.
     */
    public static BgTypeErr enumOf(int value) {
        for (BgTypeErr type : BgTypeErr.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
