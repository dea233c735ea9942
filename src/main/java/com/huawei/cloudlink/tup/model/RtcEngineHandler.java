package com.huawei.cloudlink.tup.model;

import com.huawei.rtc.IHRTCEngineEventHandler;

/**
 * Handler of the RTC engine's events; the meeting layer follows them through its own callbacks,
 * so this one keeps the engine's defaults.
 */
public class RtcEngineHandler extends IHRTCEngineEventHandler {
}
