/*
 * Holds one row of MAIL_ADDRESS_TO_NAME for MailAddressToNameDao, with address as the text primary
 * key and personalname as the value stored for it.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "MAIL_ADDRESS_TO_NAME".
 */
public class MailAddressToName {

    private String address;
    private String personalname;

    public MailAddressToName() {
    }

    public MailAddressToName(String address, String personalname) {
        this.address = address;
        this.personalname = personalname;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPersonalname() {
        return this.personalname;
    }

    public void setPersonalname(String personalname) {
        this.personalname = personalname;
    }

}
