package com.huawei.hwmconf.sdk.model.dataconf.entity;

import com.huawei.media.data.ConfExtendAsParamMsg;

/**
 * Quality figures of the screen share shown in the meeting's quality panel: byte rate is a
 * number, the others are shown as text.
 */
public class DataQosInfo {
    private String codecVersion;

    private int byteRate;

    private String frameRate;

    private String resolution;

    public String getCodecVersion() {
        return codecVersion;
    }

    public int getByteRate() {
        return byteRate;
    }

    public String getFrameRate() {
        return frameRate;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * The engine's codec message gives the info; no message (no desktop share running) gives null,
     * which hides the share section of the panel. The message's figures are not read here, so they
     * stay unset.
     */
    public static DataQosInfo transform(ConfExtendAsParamMsg confExtendAsParamMsg) {
        if (confExtendAsParamMsg == null) {
            return null;
        }
        return new DataQosInfo();
    }

}
