/*
 * Groups a test state with separate uplink and downlink results, each of which is a
 * HRTCNetworkTestResultParam. Setters return this for chaining. Any part left unset stays null, so
 * readers must check each getter's result before using it.
 */
package com.huawei.rtc.models;

import com.huawei.rtc.utils.HRTCEnums.HRTCNetworkTestState;

/**
 * Hrtcnetwork test result, exchanged with the RTC engine.
 */
public class HRTCNetworkTestResult {
    private HRTCNetworkTestState networkTestState;
    /**
     * Null until set; do not assume both directions are present.
     */
    private HRTCNetworkTestResultParam upLinkResult;
    private HRTCNetworkTestResultParam downLinkResult;

    /**
     * The state is stored as given; nothing here checks that it agrees with which results are set.
     */
    public HRTCNetworkTestResult setNetworkTestState(HRTCNetworkTestState networkTestState) {
        this.networkTestState = networkTestState;
        return this;
    }

    public HRTCNetworkTestState getNetworkTestState() {
        return networkTestState;
    }

    public HRTCNetworkTestResult setUpLinkResult(HRTCNetworkTestResultParam upLinkResult) {
        this.upLinkResult = upLinkResult;
        return this;
    }

    public HRTCNetworkTestResultParam getUpLinkResult() {
        return upLinkResult;
    }

    public HRTCNetworkTestResult setDownLinkResult(HRTCNetworkTestResultParam downLinkResult) {
        this.downLinkResult = downLinkResult;
        return this;
    }

    public HRTCNetworkTestResultParam getDownLinkResult() {
        return downLinkResult;
    }
}
