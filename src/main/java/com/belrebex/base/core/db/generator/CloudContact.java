/*
 * Holds one contact row as plain fields with getters and setters and no logic. Every field is an
 * object type, so any of them can be null. A null contactId marks a contact not yet stored;
 * CloudContactDao fills it with the row id after insert.
 */
package com.belrebex.base.core.db.generator;

/**
 * Entity mapped to table "CLOUD_CONTACT".
 */
public class CloudContact {

    private Long contactId;
    private String name;
    private String number;
    private String email;
    private String location;
    private String company;
    private String job;
    private String sortKey;

    /**
     * Leaves every field null, including the key.
     */
    public CloudContact() {
    }

    /**
     * Parameter order matches the table's column order, which CloudContactDao.readEntity relies on
     * when it builds an instance from a cursor row.
     */
    public CloudContact(Long contactId, String name, String number, String email, String location, String company, String job, String sortKey) {
        this.contactId = contactId;
        this.name = name;
        this.number = number;
        this.email = email;
        this.location = location;
        this.company = company;
        this.job = job;
        this.sortKey = sortKey;
    }

    public Long getContactId() {
        return this.contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJob() {
        return this.job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSortKey() {
        return this.sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

}
