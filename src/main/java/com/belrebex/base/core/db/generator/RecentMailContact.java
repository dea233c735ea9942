/*
 * Holds one row of the RECENT_MAIL_CONTACT table, keyed by the address string rather than a
 * numeric id. RecentMailContactDao reads it through the three-argument constructor in column order
 * address, personal and time.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "RECENT_MAIL_CONTACT".
 */
public class RecentMailContact {

    /**
     * Primary key; it has to be set before insert because no value is generated for it.
     */
    private String address;
    private String personal;
    private long time;

    public RecentMailContact() {
    }

    public RecentMailContact(String address, String personal, long time) {
        this.address = address;
        this.personal = personal;
        this.time = time;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPersonal() {
        return this.personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
