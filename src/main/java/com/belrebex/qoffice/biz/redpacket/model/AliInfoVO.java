/*
 * Serializable holder of the bound payment account, with a getter and setter per field.
 * RedPacketUtil saves it as JSON per user, and PacketRecordsActivity keeps the latest copy it
 * receives.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import java.io.Serializable;

/**
 * The Alipay account bound for red packets.
 */
public class AliInfoVO implements Serializable {

    /**
     * The account's id on the payment side; null until set.
     */
    private String buyerAccountId;
    private String avatar;
    private String nick;
    private String province;
    private String city;
    /**
     * The gender comes as a number and is 0 when never set; what each value means is not defined
     * here.
     */
    private int gender;

    public String getBuyerAccountId() {
        return buyerAccountId;
    }

    public void setBuyerAccountId(String buyerAccountId) {
        this.buyerAccountId = buyerAccountId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

}
