package com.belrebex.qoffice.biz.rolodex.bean;

/**
 * A phone contact number read from the device: name, number and the contact's id.
 */
public class ContactInLocal {

    private String name;
    private String phoneNumber;
    private Long contactId;

    public ContactInLocal(String name, String phoneNumber, Long contactId) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.contactId = contactId;
    }
}
