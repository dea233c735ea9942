/*
 * Immutable pair of a contact's phone number as stored and its normalized form, both read from one
 * phone data row by Query.loadAll.
 */
package com.huawei.hwmfoundation.utils.contact;

/**
 * A phone number of a contact.
 */
public class PhoneNumber {
    private final String number;

    private final String normalizedNumber;

    PhoneNumber(String number, String normalizedNumber) {
        this.number = number;
        this.normalizedNumber = normalizedNumber;
    }

    public String getNumber() {
        return number;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }
}
