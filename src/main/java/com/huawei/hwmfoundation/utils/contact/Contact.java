/*
 * Holds one address-book contact as assembled by Query.loadAll, which fills the package-private
 * fields directly from contacts-provider rows. valuesOf exposes those values for each Field, so
 * Query.matches can test its text conditions against them.
 */
package com.huawei.hwmfoundation.utils.contact;

import java.util.ArrayList;
import java.util.List;

/**
 * One person of the phone's address book.
 */
public class Contact {
    /**
     * The values a query can include or match on.
     */
    public enum Field {
        ContactId,
        DisplayName,
        FamilyName,
        GivenName,
        PhoneNumber,
        PhoneNormalizedNumber,
        Email
    }

    /**
     * Contacts-provider contact id; Query.loadAll uses it as the key that merges the several data
     * rows of one person into one object.
     */
    long id;

    String displayName;

    String familyName;

    String givenName;

    /**
     * Filled by appending one entry for each phone row; the getter returns this same list, not a
     * copy.
     */
    final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    final List<Email> emails = new ArrayList<>();

    public long getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<Email> getEmails() {
        return emails;
    }

    /**
     * The values of the field, for matching.
     */
    List<String> valuesOf(Field field) {
        // Single-valued fields give a one-element list that may hold null. List fields give one
        // entry per number or address, so a contact with no e-mail yields an empty list for Email
        // and can never satisfy a condition on it.
        List<String> values = new ArrayList<>();
        switch (field) {
            case ContactId:
                values.add(String.valueOf(id));
                break;
            case DisplayName:
                values.add(displayName);
                break;
            case FamilyName:
                values.add(familyName);
                break;
            case GivenName:
                values.add(givenName);
                break;
            case PhoneNumber:
                for (PhoneNumber number : phoneNumbers) {
                    values.add(number.getNumber());
                }
                break;
            case PhoneNormalizedNumber:
                for (PhoneNumber number : phoneNumbers) {
                    values.add(number.getNormalizedNumber());
                }
                break;
            case Email:
                for (Email email : emails) {
                    values.add(email.getAddress());
                }
                break;
            default:
                break;
        }
        return values;
    }
}
