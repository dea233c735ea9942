/*
 * Identifies the other party of a call by name, number, account, UUID and third-party account id.
 * Each field is filled through its own setter and stays null until then.
 */
package com.huawei.hwmconf.sdk.model.call.entity;

public class PeerInfo {
    private String peerName;

    private String peerNumber;

    private String peerAccount;

    private String peerUuid;

    private String peerThirdAccountId;

    public PeerInfo() {
    }

    public void setPeerName(String peerName) {
        this.peerName = peerName;
    }

    public void setPeerNumber(String peerNumber) {
        this.peerNumber = peerNumber;
    }

    public void setPeerAccount(String peerAccount) {
        this.peerAccount = peerAccount;
    }

    public void setPeerUuid(String peerUuid) {
        this.peerUuid = peerUuid;
    }

    public void setPeerThirdAccountId(String peerThirdAccountId) {
        this.peerThirdAccountId = peerThirdAccountId;
    }

}
