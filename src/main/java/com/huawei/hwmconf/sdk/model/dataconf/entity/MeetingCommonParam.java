/*
 * Holds the kinds of update-parameter notification; UC_COMPONENT_STATUS_UPDATE has value 0.
 */
package com.huawei.hwmconf.sdk.model.dataconf.entity;

public class MeetingCommonParam {
    public enum UpdateParamMsgType {
        UC_COMPONENT_STATUS_UPDATE(0);

        private final int value;

        UpdateParamMsgType(int value) {
            this.value = value;
        }
    }

}
