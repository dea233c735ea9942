/*
 * Maps the AI model type codes 1 and 2 to enum constants and back, each with a description.
 */
package com.huawei.hwmsdk.enums;

/**AI模型类型*/
public enum AiModelType {

    HWM_AI_MODEL_TYPE_AUDIO_AINR(1, " TODO "),

    /**
     * HWM_AI_MODEL_TYPE_AUDIO_VAD
     */
    HWM_AI_MODEL_TYPE_AUDIO_VAD(2, " TODO "),

    ;

    private int value;
    private String description;

    private AiModelType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan; any other code, such as 0 or 3, returns null.
     */
    public static AiModelType enumOf(int value) {
        for (AiModelType type : AiModelType.values()) {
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
