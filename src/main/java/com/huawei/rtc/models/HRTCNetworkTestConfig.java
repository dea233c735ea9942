/*
 * Carries the parameters of a network test: user and room id, ctime, signature, which directions
 * to test and the expected bitrate for each direction. Setters return this for chaining. The
 * booleans start false and the ints start at 0, so each test direction stays off until its flag is
 * set.
 */
package com.huawei.rtc.models;

/**
 * Hrtcnetwork test config, exchanged with the RTC engine.
 */
public class HRTCNetworkTestConfig {
    private String userId;
    private String roomId;
    /**
     * An int here, while HRTCUserInfo keeps its ctime as a long.
     */
    private int ctime;
    /**
     * Stored as given; this class neither builds nor checks it.
     */
    private String signature;
    /**
     * Both flags start false and are independent, so a config can enable one direction, both or
     * neither.
     */
    private boolean enableUplinkTest;
    private boolean enableDownlinkTest;
    /**
     * The expected bitrates stay 0 unless set, and nothing here links them to the enable flags,
     * e.g. enableUplinkTest true with expectedUplinkBitrate 0 is kept as is.
     */
    private int expectedUplinkBitrate;
    private int expectedDownlinkBitrate;

    /**
     * Chained use: new
     * HRTCNetworkTestConfig().setUserId(u).setRoomId(r).setEnableUplinkTest(true).
     */
    public HRTCNetworkTestConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public HRTCNetworkTestConfig setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public HRTCNetworkTestConfig setCtime(int ctime) {
        this.ctime = ctime;
        return this;
    }

    public int getCtime() {
        return ctime;
    }

    public HRTCNetworkTestConfig setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public HRTCNetworkTestConfig setEnableUplinkTest(boolean enableUplinkTest) {
        this.enableUplinkTest = enableUplinkTest;
        return this;
    }

    public boolean getEnableUplinkTest() {
        return enableUplinkTest;
    }

    public HRTCNetworkTestConfig setEnableDownlinkTest(boolean enableDownlinkTest) {
        this.enableDownlinkTest = enableDownlinkTest;
        return this;
    }

    public boolean getEnableDownlinkTest() {
        return enableDownlinkTest;
    }

    public HRTCNetworkTestConfig setExpectedUplinkBitrate(int expectedUplinkBitrate) {
        this.expectedUplinkBitrate = expectedUplinkBitrate;
        return this;
    }

    public int getExpectedUplinkBitrate() {
        return expectedUplinkBitrate;
    }

    public HRTCNetworkTestConfig setExpectedDownlinkBitrate(int expectedDownlinkBitrate) {
        this.expectedDownlinkBitrate = expectedDownlinkBitrate;
        return this;
    }

    public int getExpectedDownlinkBitrate() {
        return expectedDownlinkBitrate;
    }
}
