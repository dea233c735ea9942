package com.huawei.hwmfoundation.utils.contact;

/**
 * An e-mail address of a contact.
 */
public class Email {
    private final String address;

    Email(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
