/*
 * Carries a recent contact's address, display name and time, converting to and from the database
 * entity.
 */
package com.belrebex.mail.vo;

import com.belrebex.base.core.db.generator.RecentMailContact;

/**
 * An address written to lately, as shown in the recipient suggestions.
 */
public class RecentMailContactVo {
    private String address;
    private String personal;
    /**
     * time has no accessor of its own; it only travels through the two conversion methods below.
     */
    private long time;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    /**
     * Builds a new entity from the three fields on each call.
     */
    public RecentMailContact getRecentMailContactFromDb() {
        return new RecentMailContact(address, personal, time);
    }

    public void setRecentMailContactFromDb(RecentMailContact contact) {
        this.address = contact.getAddress();
        this.personal = contact.getPersonal();
        this.time = contact.getTime();
    }
}
