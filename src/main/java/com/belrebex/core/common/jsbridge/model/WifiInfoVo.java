/*
 * Describes one Wi-Fi network. SSID and BSSID are fixed by the constructor, while capabilities and
 * signal strength are set afterwards and stay null and 0 until then.
 */
package com.belrebex.core.common.jsbridge.model;

/**
 * A Wi-Fi network handed to a page.
 */
public class WifiInfoVo {
    private String SSID;
    private String BSSID;
    private String capabilities;
    private int signalStrength;

    public WifiInfoVo(String SSID, String BSSID) {
        this.SSID = SSID;
        this.BSSID = BSSID;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }
}
