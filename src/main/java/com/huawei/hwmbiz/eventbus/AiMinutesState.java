/*
 * Event holding one flag, fixed at construction, for the AI minutes switch.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 企业是否开启AI纪要
 */
public class AiMinutesState {
    private boolean enableAiConfRecord;

    public AiMinutesState(boolean enableAiConfRecord) {
        this.enableAiConfRecord = enableAiConfRecord;
    }
}
