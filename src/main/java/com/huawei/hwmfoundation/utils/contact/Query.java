/*
 * Builds a contact search by chaining include, hasPhoneNumber, whereContains and or; find then
 * reads every name, phone and e-mail row of the contacts provider, merges the rows into Contact
 * objects and keeps those that pass matches. A contact passes when it has a phone number if that
 * was asked for, when every whereContains value appears in some value of its field, and, if
 * alternatives were set, when at least one alternative query also matches it.
 */
package com.huawei.hwmfoundation.utils.contact;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A search of the address book. Conditions added with whereContains must all hold; the queries
 * given to or() are alternatives, of which one must hold.
 */
public class Query {
    private final Context context;

    private final List<Contact.Field> include = new ArrayList<>();

    /**
     * Keyed by field, so a second whereContains on the same field replaces the first; insertion
     * order fixes the order in which conditions are tested.
     */
    private final Map<Contact.Field, String> contains = new LinkedHashMap<>();

    private final List<Query> orQueries = new ArrayList<>();

    private boolean onlyWithPhoneNumber;

    Query(Context context) {
        this.context = context;
    }

    public Query include(Contact.Field... fields) {
        include.addAll(Arrays.asList(fields));
        return this;
    }

    public List<Contact.Field> getInclude() {
        return new ArrayList<>(include);
    }

    public Query hasPhoneNumber() {
        onlyWithPhoneNumber = true;
        return this;
    }

    public Query whereContains(Contact.Field field, String value) {
        contains.put(field, value);
        return this;
    }

    /**
     * Replaces any earlier alternatives instead of adding to them; an empty list removes the
     * alternative requirement.
     */
    public Query or(List<Query> queries) {
        orQueries.clear();
        orQueries.addAll(queries);
        return this;
    }

    public List<Contact> find() {
        List<Contact> result = new ArrayList<>();
        for (Contact contact : loadAll()) {
            if (matches(contact)) {
                result.add(contact);
            }
        }
        return result;
    }

    boolean matches(Contact contact) {
        if (onlyWithPhoneNumber && contact.getPhoneNumbers().isEmpty()) {
            return false;
        }
        for (Map.Entry<Contact.Field, String> entry : contains.entrySet()) {
            if (!anyContains(contact.valuesOf(entry.getKey()), entry.getValue())) {
                return false;
            }
        }
        if (orQueries.isEmpty()) {
            return true;
        }
        // Each alternative is tested with its own full matches, including its own phone-number
        // flag and nested alternatives.
        for (Query query : orQueries) {
            if (query.matches(contact)) {
                return true;
            }
        }
        return false;
    }

    private static boolean anyContains(List<String> values, String part) {
        // Case-insensitive substring test using Locale.ROOT, e.g. "ANN" matches "Joanna". A null
        // part becomes "" and so matches any non-null value, while null values never match.
        String lowerPart = part == null ? "" : part.toLowerCase(Locale.ROOT);
        for (String value : values) {
            if (value != null && value.toLowerCase(Locale.ROOT).contains(lowerPart)) {
                return true;
            }
        }
        return false;
    }

    private List<Contact> loadAll() {
        // LinkedHashMap keeps contacts in the order in which their first row arrives.
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        String[] projection = {
            ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.DATA1, ContactsContract.Data.DATA2, ContactsContract.Data.DATA3,
            ContactsContract.Data.DATA4
        };
        String selection = ContactsContract.Data.MIMETYPE + " IN (?, ?, ?)";
        String[] args = {
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
        };
        // Filtered on the three MIME types, so each row is a name, phone or e-mail item; a null
        // cursor gives an empty result.
        try (Cursor cursor = context.getContentResolver()
            .query(ContactsContract.Data.CONTENT_URI, projection, selection, args, null)) {
            if (cursor == null) {
                return new ArrayList<>();
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Contact contact = contacts.get(id);
                if (contact == null) {
                    contact = new Contact();
                    contact.id = id;
                    contacts.put(id, contact);
                }
                // Every data row of a contact carries the contact's display name, so each row
                // writes the same value.
                contact.displayName = cursor.getString(1);
                String mimeType = cursor.getString(2);
                if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    // For name rows, DATA2 and DATA3 (cursor columns 4 and 5) hold the given name
                    // and the family name.
                    contact.givenName = cursor.getString(4);
                    contact.familyName = cursor.getString(5);
                } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    // For phone rows, DATA1 is the number as entered and DATA4 (column 6) is its
                    // normalized form.
                    contact.phoneNumbers.add(new PhoneNumber(cursor.getString(3), cursor.getString(6)));
                } else {
                    // Given the selection, only e-mail rows reach this branch; DATA1 is the
                    // address.
                    contact.emails.add(new Email(cursor.getString(3)));
                }
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
