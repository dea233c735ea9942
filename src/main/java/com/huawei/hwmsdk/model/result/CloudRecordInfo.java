/*
 * Pairs the current cloud recording state with a flag that records whether recording happened
 * during the meeting. Both setters chain.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CloudRecordState;

public class CloudRecordInfo {
    private CloudRecordState cloudRecordState;
    //会议中是否发生过录制
    private boolean isRecordOccureed;

    /**
     * The state and the flag are set independently, and nothing here keeps them consistent, so any
     * state value can sit beside either flag value.
     */
    public CloudRecordInfo setCloudRecordState(CloudRecordState cloudRecordState) {
        this.cloudRecordState = cloudRecordState;
        return this;
    }

    public CloudRecordState getCloudRecordState() {
        return cloudRecordState;
    }

    public CloudRecordInfo setIsRecordOccureed(boolean isRecordOccureed) {
        this.isRecordOccureed = isRecordOccureed;
        return this;
    }

    public boolean getIsRecordOccureed() {
        return isRecordOccureed;
    }
}
