/*
 * Holds only a nullable Long id. AddressBookDao reads it, binds it and sets it from the row id
 * after an insert.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "ADDRESS_BOOK".
 */
public class AddressBook {

    private Long id;

    public AddressBook() {
    }

    public AddressBook(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
