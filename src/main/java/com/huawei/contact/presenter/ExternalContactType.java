package com.huawei.contact.presenter;

/**
 * The kind of an external contact, as stored in a contact's externalType string: "1" is an
 * external contact of the enterprise directory (the user cannot edit or delete it); the user's own
 * external contacts have type "0".
 */
public enum ExternalContactType {
    EXTERNAL_CONTACT_TYPE_ENTERPRISE("1");

    private final String type;

    ExternalContactType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
