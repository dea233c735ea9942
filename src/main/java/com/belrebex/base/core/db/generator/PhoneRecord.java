/*
 * Holds one row of the PHONE_RECORD table, whose only column is the nullable Long id key.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "PHONE_RECORD".
 */
public class PhoneRecord {

    private Long id;

    public PhoneRecord() {
    }

    public PhoneRecord(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
